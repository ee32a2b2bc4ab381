/*
 * Carries one instance id over the inherited credential and zone; the Request constructor fills
 * those through the base, and the instance id comes only from its setter.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.Request;

public class GetInstanceRequest extends ZStackBaseRequest {
    //实例Id
    private String instanceId;

    public GetInstanceRequest() {

    }

    public GetInstanceRequest(Request req) {
        super(req);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
