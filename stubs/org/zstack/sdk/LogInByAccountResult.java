// Replacement for the ZStack Java SDK (not served by any registry here): a login's answer.
package org.zstack.sdk;

public class LogInByAccountResult {
    public SessionInventory inventory;

    public SessionInventory getInventory() { return inventory; }
}
