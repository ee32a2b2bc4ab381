// Stand-in for the cloud platform SDK's datastore model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CDataStore {
    public long capacity;
    public String dataStoreId;
    public String dataStoreName;
    public long freeSpace;
    public long lastUpdate;
    public String status;
    public String type;

    public void setCapacity(long capacity) { this.capacity = capacity; }
    public void setDataStoreId(String dataStoreId) { this.dataStoreId = dataStoreId; }
    public void setDataStoreName(String dataStoreName) { this.dataStoreName = dataStoreName; }
    public void setFreeSpace(long freeSpace) { this.freeSpace = freeSpace; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
    public void setStatus(String status) { this.status = status; }
    public void setType(String type) { this.type = type; }
}
