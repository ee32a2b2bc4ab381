// Replacement for the ZStack Java SDK (not served by any registry here): the primary storage
// inventory, with the public fields and the getters the plug-in reads.
package org.zstack.sdk;

import java.sql.Timestamp;

public class PrimaryStorageInventory {
    public String name;
    public String type;
    public String state;
    public Long totalCapacity;
    public Long availableCapacity;
    public Timestamp lastOpDate;

    public String getName() { return name; }
    public String getType() { return type; }
    public String getState() { return state; }
    public Long getTotalCapacity() { return totalCapacity; }
    public Long getAvailableCapacity() { return availableCapacity; }
    public Timestamp getLastOpDate() { return lastOpDate; }
}
