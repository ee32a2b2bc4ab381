// Replacement for the ZStack Java SDK (not served by any registry here): the alarm inventory, with
// the public fields and the getters the plug-in reads.
package org.zstack.sdk.zwatch.alarm;

import java.sql.Timestamp;

public class AlarmInventory {
    public String uuid;
    public String name;
    public String namespace;
    public String metricName;
    public AlarmStatus status;
    public Timestamp createDate;

    public String getName() { return name; }
    public String getNamespace() { return namespace; }
    public String getMetricName() { return metricName; }
    public Timestamp getCreateDate() { return createDate; }
}
