// Replacement for the ZStack Java SDK (not served by any registry here): a login session.
package org.zstack.sdk;

import java.sql.Timestamp;

public class SessionInventory {
    public String uuid;
    public Timestamp createDate;
    public Timestamp expiredDate;

    public String getUuid() { return uuid; }
}
