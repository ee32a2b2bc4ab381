// Replacement for the ZStack Java SDK (not served by any registry here): a VM query's answer.
package org.zstack.sdk;

import java.util.List;

public class QueryVmInstanceResult {
    public List<VmInstanceInventory> inventories;
    public Long total;

    public List<VmInstanceInventory> getInventories() { return inventories; }
    public Long getTotal() { return total; }
}
