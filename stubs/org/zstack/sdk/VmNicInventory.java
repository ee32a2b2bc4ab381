// Replacement for the ZStack Java SDK (not served by any registry here): a VM's NIC.
package org.zstack.sdk;

public class VmNicInventory {
    public String ip;

    public String getIp() { return ip; }
}
