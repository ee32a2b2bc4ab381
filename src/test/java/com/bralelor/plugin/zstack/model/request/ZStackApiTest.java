/*
 * Starts a ZStackApiServer from the JSON data file, extended in memory with 150 generated VMs on
 * one host, and tests log-in and host mapping against it through the plug-in's request and utility
 * classes. The server is shared: it is started once before all tests and stopped after them.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.plugin.zstack.utils.ZStackUtils;
import com.bralelor.sdk.PluginException;
import com.bralelor.sdk.model.F2CHost;
import com.bralelor.sdk.model.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.zstack.sdk.HostInventory;
import org.zstack.sdk.QueryVmInstanceAction;
import zstackapi.ZStackApiServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ZStackApiTest {
    private static ZStackApiServer server;

    @BeforeAll
    static void startApi() throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader("stubs/zstack-api-data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // 150 VMs on one host, every third one stopped
        for (int i = 0; i < 150; i++) {
            JsonObject vm = new JsonObject();
            vm.addProperty("uuid", "big-" + i);
            vm.addProperty("hostUuid", "host-big");
            vm.addProperty("state", i % 3 == 0 ? "Stopped" : "Running");
            // 150 VMs at 2 cores each gives the 300 asserted as vmCpuCores.
            vm.addProperty("cpuNum", 2);
            // Only the parsed JsonObject is extended; the file on disk is left as it is.
            data.getAsJsonArray("vms").add(vm);
        }
        server = new ZStackApiServer(0, data);
    }

    @AfterAll
    static void stopApi() {
        server.stop();
    }

    /**
     * The password is concatenated into the JSON without escaping, so it must not contain a quote.
     * GetClusterRequest serves only as a concrete ZStackBaseRequest for logging in.
     */
    private static ZStackBaseRequest request(String password) {
        Request req = new Request();
        req.setCredential("{\"accountName\":\"admin\",\"password\":\"" + password
                + "\",\"endPoint\":\"127.0.0.1\",\"port\":" + server.getPort() + "}");
        return new GetClusterRequest(req);
    }

    @Test
    void logInGivesAnIssuedSessionOrTheApisRefusal() throws PluginException {
        QueryVmInstanceAction query = new QueryVmInstanceAction();
        query.sessionId = request("password").getZStackSessionId();
        // The test relies on the data file holding a VM with uuid vm-1 named web-1.
        query.conditions = ZStackUtils.asList("uuid=vm-1");
        QueryVmInstanceAction.Result res = query.call();
        assertNull(res.error);
        assertEquals("web-1", res.value.getInventories().get(0).getName());

        // A wrong password surfaces as a PluginException that carries the API's refusal text.
        PluginException refused = assertThrows(PluginException.class, () -> request("wrong").getZStackSessionId());
        assertTrue(refused.getMessage().contains("password is wrong"), refused.getMessage());
    }

    @Test
    void hostCountsItsVmsPageByPage() throws PluginException {
        HostInventory host = new HostInventory();
        // host-big matches the hostUuid given to all 150 generated VMs, so the mapping counts
        // exactly those.
        host.uuid = "host-big";
        host.cpuNum = 8;
        host.totalCpuCapacity = 16000L;
        host.availableCpuCapacity = 4000L;
        host.totalMemoryCapacity = 64L << 30;
        host.availableMemoryCapacity = 16L << 30;
        // The session id lets toF2CHost query the host's VMs from the server.
        F2CHost f2cHost = ZStackUtils.toF2CHost(null, host, request("password").getZStackSessionId());
        assertEquals(100, f2cHost.vmRunning);
        assertEquals(50, f2cHost.vmStopped);
        assertEquals(150, f2cHost.vmTotal);
        assertEquals(300, f2cHost.vmCpuCores);
        // Totals in bytes become MB. 64 GiB gives 65536. Allocated memory is total minus
        // available: 64 − 16 = 48 GiB, which is 49152. Allocated CPU is 16000 − 4000 = 12000 MHz,
        // and per core it is 16000 / 8 = 2000.
        assertEquals(65536, f2cHost.memoryTotal);
        assertEquals(49152, f2cHost.memoryAllocated);
        assertEquals(12000, f2cHost.cpuMHzAllocated);
        assertEquals(2000, f2cHost.cpuMHzPerOneCore);

        // A session the server never issued makes the VM query fail, and the error text names that
        // session.
        PluginException refused = assertThrows(PluginException.class, () -> ZStackUtils.toF2CHost(null, host, "unknown"));
        assertTrue(refused.getMessage().contains("session[uuid:unknown]"), refused.getMessage());
    }
}
