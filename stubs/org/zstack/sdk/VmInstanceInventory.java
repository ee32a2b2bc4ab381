// Replacement for the ZStack Java SDK (not served by any registry here): the VM inventory, with the
// public fields and the getters the plug-in reads.
package org.zstack.sdk;

import java.sql.Timestamp;
import java.util.List;

public class VmInstanceInventory {
    public String uuid;
    public String name;
    public String description;
    public String hostUuid;
    public String lastHostUuid;
    public String state;
    public String platform;
    public Integer cpuNum;
    public Long memorySize;
    public Timestamp createDate;
    public List<VmNicInventory> vmNics;
    public List<VolumeInventory> allVolumes;

    public String getUuid() { return uuid; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getHostUuid() { return hostUuid; }
    public String getLastHostUuid() { return lastHostUuid; }
    public String getState() { return state; }
    public String getPlatform() { return platform; }
    public Integer getCpuNum() { return cpuNum; }
    public Long getMemorySize() { return memorySize; }
    public Timestamp getCreateDate() { return createDate; }
    public List<VmNicInventory> getVmNics() { return vmNics; }
    public List<VolumeInventory> getAllVolumes() { return allVolumes; }
}
