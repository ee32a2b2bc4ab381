// Stand-in for the cloud platform SDK's alarm model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CAlarm {
    public F2CEntityType resourceType;
    public String alarmId;
    public long createTime;
    public String resourceId;
    public String description;
    public String level;

    public void setResourceType(F2CEntityType resourceType) { this.resourceType = resourceType; }
    public void setAlarmId(String alarmId) { this.alarmId = alarmId; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public void setDescription(String description) { this.description = description; }
    public void setLevel(String level) { this.level = level; }
}
