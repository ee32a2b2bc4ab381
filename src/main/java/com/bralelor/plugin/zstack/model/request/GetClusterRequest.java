/*
 * Carries one cluster uuid over the inherited credential and zone; the Request constructor fills
 * those through the base, and the uuid comes only from its setter.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.Request;

public class GetClusterRequest extends ZStackBaseRequest {
    // cluster uuid
    private String uuid;


    public GetClusterRequest() {

    }

    public GetClusterRequest(Request req) {
        super(req);
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
