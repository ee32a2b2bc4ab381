import com.bralelor.plugin.zstack.model.request.GetInstanceRequest;
import com.bralelor.plugin.zstack.utils.ZStackUtils;
import com.bralelor.sdk.model.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

import org.zstack.sdk.HostInventory;
import org.zstack.sdk.QueryVmInstanceAction;
import org.zstack.sdk.VmInstanceInventory;

/**
 * README example, run against the ZStack API stand-in: ZStackExample <port> <password>. Logs in as
 * admin, prints every VM as the platform's instance, and the first host of the stand-in's data file
 * with its VMs counted.
 */
public class ZStackExample {
    public static void main(String[] args) throws Exception {
        JsonObject credential = new JsonObject();
        credential.addProperty("accountName", "admin");
        credential.addProperty("password", args[1]);
        credential.addProperty("endPoint", "127.0.0.1");
        credential.addProperty("port", Integer.parseInt(args[0]));
        Request platformRequest = new Request();
        platformRequest.setCredential(credential.toString());
        platformRequest.setRegionId("zone-1");
        // GetInstanceRequest reads the credential JSON set above, and getZStackSessionId logs in
        // with it; a refused log-in ends main with a PluginException.
        String sessionId = new GetInstanceRequest(platformRequest).getZStackSessionId();

        QueryVmInstanceAction query = new QueryVmInstanceAction();
        query.sessionId = sessionId;
        // asList is called with no arguments, so the query carries no conditions.
        query.conditions = ZStackUtils.asList();
        QueryVmInstanceAction.Result res = query.call();
        ZStackUtils.handleErrorMsg(res.error);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        for (VmInstanceInventory vm : res.value.getInventories()) {
            System.out.println(gson.toJson(ZStackUtils.toF2CInstance(vm)));
        }
        // The path is relative to the working directory, so the example has to be run from the
        // project root.
        try (Reader reader = new FileReader("stubs/zstack-api-data.json")) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            // Gson fills HostInventory's public fields from the first object in the file's "hosts"
            // array.
            HostInventory host = gson.fromJson(data.getAsJsonArray("hosts").get(0), HostInventory.class);
            System.out.println(gson.toJson(ZStackUtils.toF2CHost(null, host, sessionId)));
        }
    }
}
