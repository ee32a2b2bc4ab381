// Replacement for the ZStack Java SDK (not served by any registry here): an event's emergency level.
package org.zstack.sdk.zwatch.datatype;

public enum EmergencyLevel {
    Emergent, Important, Normal
}
