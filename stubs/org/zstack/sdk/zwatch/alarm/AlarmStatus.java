// Replacement for the ZStack Java SDK (not served by any registry here): an alarm's status.
package org.zstack.sdk.zwatch.alarm;

public enum AlarmStatus {
    OK, Alarm, InsufficientData
}
