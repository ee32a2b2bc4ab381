// Stand-in for the cloud platform SDK's plug-in exception (the host's SDK is not available here).
package com.bralelor.sdk;

public class PluginException extends Exception {
    public PluginException(String message) { super(message); }
    public PluginException(String message, Throwable cause) { super(message, cause); }
    public PluginException(Throwable cause) { super(cause); }
}
