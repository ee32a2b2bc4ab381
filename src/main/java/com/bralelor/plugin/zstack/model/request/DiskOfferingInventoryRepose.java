/*
 * Extends the SDK disk offering inventory with one extra string id, kept alongside every inherited
 * field and read or written only through its own getter and setter.
 */
package com.bralelor.plugin.zstack.model.request;

import org.zstack.sdk.DiskOfferingInventory;

public class DiskOfferingInventoryRepose extends DiskOfferingInventory {
    private String diskOfferingInventoryId;

    public String getDiskOfferingInventoryId() {
        return diskOfferingInventoryId;
    }

    public void setDiskOfferingInventoryId(String diskOfferingInventoryId) {
        this.diskOfferingInventoryId = diskOfferingInventoryId;
    }
}
