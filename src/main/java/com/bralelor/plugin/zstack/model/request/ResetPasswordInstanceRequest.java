/*
 * Holds the instance id plus an account name and a password for a password reset, over the
 * inherited credential and zone. The RebootOSRequest constructor fills only the instance id,
 * credential and zone; account and password have to be set through their setters afterward.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.RebootOSRequest;

public class ResetPasswordInstanceRequest extends ZStackBaseRequest {
    //实例Id
    private String instanceId;

    // 密码
    private String sfPassword;

    // 用户名
    private String account;

    public ResetPasswordInstanceRequest() {

    }

    /**
     * A null input leaves every field unset. Otherwise only zone gets the region id; the inherited
     * region id is left unset, unlike the base Request constructor.
     */
    public ResetPasswordInstanceRequest(RebootOSRequest req) {
        if (req != null) {
            setCredential(req.getCredential());
            setZone(req.getRegionId());
            this.instanceId = req.getInstanceId();
        }
    }


    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getSfPassword() {
        return sfPassword;
    }

    public void setSfPassword(String sfPassword) {
        this.sfPassword = sfPassword;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
