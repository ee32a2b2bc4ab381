/*
 * Checks what ZStackBaseRequest and its subclasses take from the platform's request types. The
 * credential JSON gives the account, password, endpoint and port, and the platform region ends up
 * in getZone. For the instance request it also stays in getRegionId, while the VNC and
 * reset-password requests leave getRegionId null. The instance id comes from resourceId or
 * instanceId. The port falls back to 8080.
 */
package com.bralelor.plugin.zstack.model.request;

import com.bralelor.sdk.model.GetRemoteConsoleRequest;
import com.bralelor.sdk.model.RebootOSRequest;
import com.bralelor.sdk.model.Request;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ZStackBaseRequestTest {
    /**
     * The same credential JSON is used for all three request types so their parsed fields can be
     * compared.
     */
    private static final String CREDENTIAL = "{\"accountName\":\"admin\",\"password\":\"pw\",\"endPoint\":\"127.0.0.1\",\"port\":8089}";

    @Test
    void requestsCarryTheCredentialRegionAndInstance() {
        Request req = new Request();
        req.setCredential(CREDENTIAL);
        req.setRegionId("zone-1");
        GetInstanceRequest instance = new GetInstanceRequest(req);
        assertEquals("zone-1", instance.getRegionId());
        assertEquals("zone-1", instance.getZone());
        assertEquals("admin", instance.getAccountName());
        assertEquals("pw", instance.getPassword());
        assertEquals("127.0.0.1", instance.getEndPoint());
        assertEquals(8089, instance.getPort());

        GetRemoteConsoleRequest console = new GetRemoteConsoleRequest();
        console.setCredential(CREDENTIAL);
        console.setRegionId("zone-2");
        console.setResourceId("vm-1");
        // GetVncRequest takes its instance id from the console request's resourceId.
        GetVncRequest vnc = new GetVncRequest(console);
        assertNull(vnc.getRegionId());
        assertEquals("zone-2", vnc.getZone());
        assertEquals("vm-1", vnc.getInstanceId());
        assertEquals("127.0.0.1", vnc.getEndPoint());
        assertEquals(8089, vnc.getPort());

        RebootOSRequest reboot = new RebootOSRequest();
        reboot.setCredential(CREDENTIAL);
        reboot.setRegionId("zone-3");
        reboot.setInstanceId("vm-2");
        // ResetPasswordInstanceRequest is built from a RebootOSRequest and takes its instanceId.
        ResetPasswordInstanceRequest reset = new ResetPasswordInstanceRequest(reboot);
        assertNull(reset.getRegionId());
        assertEquals("zone-3", reset.getZone());
        assertEquals("vm-2", reset.getInstanceId());
        assertEquals("admin", reset.getAccountName());
    }

    @Test
    void portIs8080WhenMissingOrUnreadable() {
        // With no credential at all, a credential without a port, or text that is not JSON,
        // getPort gives 8080 rather than throwing.
        ZStackBaseRequest request = new ZStackBaseRequest();
        assertEquals(8080, request.getPort());
        request.setCredential("{\"accountName\":\"admin\"}");
        assertEquals(8080, request.getPort());
        ZStackBaseRequest unreadable = new ZStackBaseRequest();
        unreadable.setCredential("not a credential");
        assertEquals(8080, unreadable.getPort());
    }
}
