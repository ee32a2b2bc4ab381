// Stand-in for the cloud platform SDK's request (the host's SDK is not available here).
package com.bralelor.sdk.model;

public class Request {
    private String credential;
    private String regionId;

    public String getCredential() { return credential; }
    public void setCredential(String credential) { this.credential = credential; }
    public String getRegionId() { return regionId; }
    public void setRegionId(String regionId) { this.regionId = regionId; }
}
