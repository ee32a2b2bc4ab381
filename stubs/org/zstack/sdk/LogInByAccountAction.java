// Replacement for the ZStack Java SDK (not served by any registry here): logs in to the API with an
// account name and the SHA-512 hex of its password.
package org.zstack.sdk;

import com.google.gson.JsonObject;

import java.util.Collections;

public class LogInByAccountAction {
    public static class Result {
        public ErrorCode error;
        public LogInByAccountResult value;
    }

    public String accountName;
    public String password;

    public Result call() {
        JsonObject answer = ZSClient.send("PUT", "accounts/login", null, Collections.singletonMap("logInByAccount", this));
        Result res = new Result();
        res.error = ZSClient.GSON.fromJson(answer.get("error"), ErrorCode.class);
        if (res.error == null) {
            res.value = ZSClient.GSON.fromJson(answer, LogInByAccountResult.class);
        }
        return res;
    }
}
