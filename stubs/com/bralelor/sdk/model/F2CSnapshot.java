// Stand-in for the cloud platform SDK's snapshot model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CSnapshot {
    public long createTime;
    public String name;
    public String snapshotId;
    public String state;

    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public void setName(String name) { this.name = name; }
    public void setSnapshotId(String snapshotId) { this.snapshotId = snapshotId; }
    public void setState(String state) { this.state = state; }
}
