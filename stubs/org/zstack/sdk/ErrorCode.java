// Replacement for the ZStack Java SDK (not served by any registry here): the error a refused or
// failed API call returns.
package org.zstack.sdk;

public class ErrorCode {
    public String description;
    public String details;

    public String getDetails() { return details; }
}
