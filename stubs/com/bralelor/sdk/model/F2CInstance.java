// Stand-in for the cloud platform SDK's instance model (the host's SDK is not available here):
// public fields, and the setters the plug-in calls.
package com.bralelor.sdk.model;

import java.util.Date;
import java.util.List;

public class F2CInstance {
    public int cpu;
    public Date created;
    public long createTime;
    public String description;
    public String host;
    public String instanceId;
    public String resourceId;
    public String instanceUUID;
    public String instanceStatus;
    public String instanceType;
    public String instanceTypeDescription;
    public String localIP;
    public List<String> ipArray;
    public int memory;
    public String name;
    public String os;
    public List<String> volumes;
    public int disk;

    public void setCpu(int cpu) { this.cpu = cpu; }
    public void setCreated(Date created) { this.created = created; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public void setDescription(String description) { this.description = description; }
    public void setHost(String host) { this.host = host; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public void setInstanceUUID(String instanceUUID) { this.instanceUUID = instanceUUID; }
    public void setInstanceStatus(String instanceStatus) { this.instanceStatus = instanceStatus; }
    public void setInstanceType(String instanceType) { this.instanceType = instanceType; }
    public void setInstanceTypeDescription(String instanceTypeDescription) { this.instanceTypeDescription = instanceTypeDescription; }
    public void setLocalIP(String localIP) { this.localIP = localIP; }
    public void setIpArray(List<String> ipArray) { this.ipArray = ipArray; }
    public void setMemory(int memory) { this.memory = memory; }
    public void setName(String name) { this.name = name; }
    public void setOs(String os) { this.os = os; }
    public void setVolumes(List<String> volumes) { this.volumes = volumes; }
    public void setDisk(int disk) { this.disk = disk; }
}
