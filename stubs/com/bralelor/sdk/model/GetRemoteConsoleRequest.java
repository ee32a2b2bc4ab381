// Stand-in for the cloud platform SDK's remote console request (the host's SDK is not available here).
package com.bralelor.sdk.model;

public class GetRemoteConsoleRequest extends Request {
    private String resourceId;

    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
}
