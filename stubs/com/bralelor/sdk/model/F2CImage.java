// Stand-in for the cloud platform SDK's image model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

public class F2CImage {
    public long created;
    public String description;
    public String id;
    public String name;
    public String os;
    public String region;
    public long size;

    public void setCreated(long created) { this.created = created; }
    public void setDescription(String description) { this.description = description; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setOs(String os) { this.os = os; }
    public void setRegion(String region) { this.region = region; }
    public void setSize(long size) { this.size = size; }
}
