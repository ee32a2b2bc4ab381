// Replacement for the ZStack Java SDK (not served by any registry here): the volume inventory, with
// the public fields and the getters the plug-in reads.
package org.zstack.sdk;

import java.sql.Timestamp;

public class VolumeInventory {
    public String uuid;
    public String name;
    public String description;
    public String vmInstanceUuid;
    public String type;
    public String installPath;
    public String status;
    public Long size;
    public Timestamp createDate;

    public String getUuid() { return uuid; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getVmInstanceUuid() { return vmInstanceUuid; }
    public String getStatus() { return status; }
    public Long getSize() { return size; }
    public Timestamp getCreateDate() { return createDate; }
}
