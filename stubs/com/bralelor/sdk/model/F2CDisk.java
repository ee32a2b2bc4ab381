// Stand-in for the cloud platform SDK's disk model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CDisk {
    public long created;
    public String description;
    public String diskId;
    public String diskName;
    public String instanceUuid;
    public String diskType;
    public String device;
    public String region;
    public long size;
    public String status;
    public String zone;

    public void setCreated(long created) { this.created = created; }
    public void setDescription(String description) { this.description = description; }
    public void setDiskId(String diskId) { this.diskId = diskId; }
    public void setDiskName(String diskName) { this.diskName = diskName; }
    public void setInstanceUuid(String instanceUuid) { this.instanceUuid = instanceUuid; }
    public void setDiskType(String diskType) { this.diskType = diskType; }
    public void setDevice(String device) { this.device = device; }
    public void setRegion(String region) { this.region = region; }
    public void setSize(long size) { this.size = size; }
    public void setStatus(String status) { this.status = status; }
    public void setZone(String zone) { this.zone = zone; }
}
