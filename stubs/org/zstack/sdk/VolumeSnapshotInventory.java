// Replacement for the ZStack Java SDK (not served by any registry here): the volume snapshot
// inventory, with the public fields and the getters the plug-in reads.
package org.zstack.sdk;

import java.sql.Timestamp;

public class VolumeSnapshotInventory {
    public String uuid;
    public String name;
    public String status;
    public Timestamp createDate;

    public String getUuid() { return uuid; }
    public String getName() { return name; }
    public String getStatus() { return status; }
    public Timestamp getCreateDate() { return createDate; }
}
