/*
 * Adds a cluster uuid and a host resource id to the inherited credential and zone. With only the
 * implicit no-arg constructor, credential and zone must be set through inherited setters.
 */
package com.bralelor.plugin.zstack.model.request;

public class GetHostsRequest extends ZStackBaseRequest {
    //cluster uuid
    private String clusterUuid;
    //host uuid
    private String resourceId;

    public String getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
