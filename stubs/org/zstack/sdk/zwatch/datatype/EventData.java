// Replacement for the ZStack Java SDK (not served by any registry here): an event, with the public
// fields and the getters the plug-in reads.
package org.zstack.sdk.zwatch.datatype;

import java.util.Map;

public class EventData {
    public String name;
    public String namespace;
    public EmergencyLevel emergencyLevel;
    public Map<String, String> labels;
    public Long time;

    public String getNamespace() { return namespace; }
    public EmergencyLevel getEmergencyLevel() { return emergencyLevel; }
}
