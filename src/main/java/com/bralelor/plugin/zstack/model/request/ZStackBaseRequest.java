/*
 * Shared base for the request objects: it keeps the raw credential string, a zone and the last
 * session id, and turns the credential into login settings. The credential JSON is parsed once
 * into a cached object that the account, password, endpoint and port getters all read. Getting a
 * session configures the process-wide ZStack client when account, password and endpoint are all
 * non-blank, then logs in and stores the returned session uuid.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.plugin.zstack.utils.LogUtil;
import com.bralelor.plugin.zstack.utils.ZStackCredential;
import com.bralelor.plugin.zstack.utils.ZStackUtils;
import com.bralelor.sdk.PluginException;
import com.bralelor.sdk.model.Request;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.zstack.sdk.LogInByAccountAction;
import org.zstack.sdk.ZSClient;
import org.zstack.sdk.ZSConfig;

public class ZStackBaseRequest extends Request {

    // ZStack默认API端口
    private static final int DEFAULT_API_PORT = 8080;

    /**
     * Filled lazily on first credential read; later credential changes are not re-parsed once this
     * is non-null.
     */
    private ZStackCredential zStackCredential;

    private String zone;

    /**
     * Overwritten on every successful login; a fresh login runs on each session request rather
     * than reusing this value.
     */
    private String sessionId;

    public ZStackBaseRequest() {

    }

    /**
     * The region id is copied twice, into the inherited region id and into zone, so both read the
     * same value afterward.
     */
    public ZStackBaseRequest(Request req) {
        setCredential(req.getCredential());
        setRegionId(req.getRegionId());
        this.zone = req.getRegionId();
    }


    /**
     * Gson returns null for a null credential string, so the cache stays empty and is retried on
     * the next call.
     */
    public ZStackCredential getZStackCredential() {
        if (zStackCredential == null) {
            zStackCredential = new Gson().fromJson(getCredential(), ZStackCredential.class);
        }
        return zStackCredential;
    }

    /**
     * Reads all four settings first, so a bad credential surfaces before any network call.
     */
    public String getZStackSessionId() throws PluginException {
        String accountName = getAccountName();
        String password = getPassword();
        String endpoint = getEndPoint();
        int port = getPort();
        ZSConfig.Builder zBuilder = new ZSConfig.Builder();
        // If any of the three is blank, configuration is skipped and the login below still runs
        // against whatever client settings already exist; for example, a blank endpoint reuses an
        // earlier request's host.
        if (accountName != null && accountName.trim().length() > 0
                && password != null && password.trim().length() > 0
                && endpoint != null && endpoint.trim().length() > 0) {
            zBuilder.setContextPath("zstack");
            zBuilder.setHostname(endpoint);
            zBuilder.setPort(port);
            zBuilder.setReadTimeout(20, TimeUnit.SECONDS);
            zBuilder.setWriteTimeout(20, TimeUnit.SECONDS);
            zBuilder.setDefaultPollingTimeout(5, TimeUnit.MINUTES);
            // ZSClient configuration is static, so this call changes the target for every request
            // in the process, not just this one.
            ZSClient.configure(zBuilder.build());
        }
        LogInByAccountAction logInByAccountAction = new LogInByAccountAction();
        logInByAccountAction.accountName = accountName;
        // The password is passed to ZStackUtils.SHA with the algorithm name "SHA-512" before being
        // sent to the login action.
        logInByAccountAction.password = ZStackUtils.SHA(password, "SHA-512");

        LogInByAccountAction.Result logInByAccountActionRes = logInByAccountAction.call();
        // The error is handled before the result value is dereferenced to read the session
        // inventory.
        ZStackUtils.handleErrorMsg(logInByAccountActionRes.error);
        sessionId = logInByAccountActionRes.value.getInventory().getUuid();
        LogUtil.info("session createDate ::" + logInByAccountActionRes.value.getInventory().createDate);
        LogUtil.info("session expiredDate ::" + logInByAccountActionRes.value.getInventory().expiredDate);
        return sessionId;
    }

    /**
     * Reassigns the cache from the lazy getter; the same pattern appears in the next two getters,
     * each returning null when no credential parsed.
     */
    public String getPassword() {
        zStackCredential = getZStackCredential();
        if (zStackCredential != null) {
            return zStackCredential.getPassword();
        }
        return null;
    }

    public String getAccountName() {
        zStackCredential = getZStackCredential();
        if (zStackCredential != null) {
            return zStackCredential.getAccountName();
        }
        return null;
    }

    public String getEndPoint() {
        zStackCredential = getZStackCredential();
        if (zStackCredential != null) {
            return zStackCredential.getEndPoint();
        }
        return null;
    }

    /**
     * 从API连接配置取出的端口号
     */
    public int getPort() {
        // Both parsing and reading the port sit inside the try, so a malformed credential string
        // that makes Gson throw also yields 8080.
        try {
            zStackCredential = getZStackCredential();
            // No credential means no configured port, so the default 8080 is returned.
            if (zStackCredential == null) {
                return DEFAULT_API_PORT;
            }
            return zStackCredential.getPort();
        } catch (Exception e) {
            return DEFAULT_API_PORT;
        }
    }

    /**
     * Holds the region id when built from a Request, and can be set independently of the inherited
     * region id afterward.
     */
    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
