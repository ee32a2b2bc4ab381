// Replacement for the ZStack Java SDK (not served by any registry here): the cluster inventory.
package org.zstack.sdk;

public class ClusterInventory {
    public String name;

    public String getName() { return name; }
}
