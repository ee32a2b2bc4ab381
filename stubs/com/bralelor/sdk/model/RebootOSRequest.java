// Stand-in for the cloud platform SDK's reboot request (the host's SDK is not available here).
package com.bralelor.sdk.model;

public class RebootOSRequest extends Request {
    private String instanceId;

    public String getInstanceId() { return instanceId; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
}
