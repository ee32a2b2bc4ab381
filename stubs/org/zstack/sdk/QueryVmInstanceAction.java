// Replacement for the ZStack Java SDK (not served by any registry here): queries VMs by their
// "field=value" conditions, a page at a time.
package org.zstack.sdk;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Puts replyWithCount, optional start and limit, and one URL-encoded q per condition into a
 * vm-instances GET, then decodes its error or its result.
 */
public class QueryVmInstanceAction {
    public static class Result {
        public ErrorCode error;
        public QueryVmInstanceResult value;
    }

    public List<String> conditions;
    public Integer start;
    public Integer limit;
    public boolean replyWithCount;
    public String sessionId;

    public Result call() {
        StringBuilder path = new StringBuilder("vm-instances?replyWithCount=").append(replyWithCount);
        if (start != null) {
            path.append("&start=").append(start);
        }
        if (limit != null) {
            path.append("&limit=").append(limit);
        }
        try {
            for (String condition : conditions) {
                path.append("&q=").append(URLEncoder.encode(condition, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        JsonObject answer = ZSClient.send("GET", path.toString(), sessionId, null);
        Result res = new Result();
        res.error = ZSClient.GSON.fromJson(answer.get("error"), ErrorCode.class);
        if (res.error == null) {
            res.value = ZSClient.GSON.fromJson(answer, QueryVmInstanceResult.class);
        }
        return res;
    }
}
