// Replacement for the ZStack Java SDK (not served by any registry here): the host inventory, with the
// public fields and the getters the plug-in reads.
package org.zstack.sdk;

public class HostInventory {
    public String uuid;
    public String name;
    public String managementIp;
    public String hypervisorType;
    public String state;
    public Integer cpuNum;
    public Long totalMemoryCapacity;
    public Long availableMemoryCapacity;
    public Long totalCpuCapacity;
    public Long availableCpuCapacity;

    public String getUuid() { return uuid; }
    public String getName() { return name; }
    public String getManagementIp() { return managementIp; }
    public String getHypervisorType() { return hypervisorType; }
    public String getState() { return state; }
    public Integer getCpuNum() { return cpuNum; }
    public Long getTotalMemoryCapacity() { return totalMemoryCapacity; }
    public Long getAvailableMemoryCapacity() { return availableMemoryCapacity; }
    public Long getTotalCpuCapacity() { return totalCpuCapacity; }
    public Long getAvailableCpuCapacity() { return availableCpuCapacity; }
}
