// Stand-in for the cloud platform SDK's event model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CEvent {
    public String eventType;
    public String level;
    public long createTimestamp;
    public String message;

    public void setEventType(String eventType) { this.eventType = eventType; }
    public void setLevel(String level) { this.level = level; }
    public void setCreateTimestamp(long createTimestamp) { this.createTimestamp = createTimestamp; }
    public void setMessage(String message) { this.message = message; }
}
