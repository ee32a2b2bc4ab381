/*
 * Adds one layer-2 network uuid to the inherited credential and zone; only the implicit no-arg
 * constructor exists.
 */
package com.bralelor.plugin.zstack.model.request;

public class GetL3NetworkRequest extends ZStackBaseRequest{
    //二层网络uuid
    private String l2NetworkUuid;

    public String getL2NetworkUuid() {
        return l2NetworkUuid;
    }

    public void setL2NetworkUuid(String l2NetworkUuid) {
        this.l2NetworkUuid = l2NetworkUuid;
    }
}
