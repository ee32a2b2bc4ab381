/*
 * Holds the instance id for a remote console call along with the inherited credential and zone.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.GetRemoteConsoleRequest;

public class GetVncRequest extends ZStackBaseRequest {
    //实例Id
    private String instanceId;

    public GetVncRequest() {

    }

    /**
     * Null input leaves every field unset; otherwise the console request's resource id becomes the
     * instance id. Only zone gets the region id here, unlike the base constructor, which also sets
     * the inherited region id.
     */
    public GetVncRequest(GetRemoteConsoleRequest req) {
        if (req != null){
            setCredential(req.getCredential());
            setZone(req.getRegionId());
            this.instanceId = req.getResourceId();
        }

    }


    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }
}
