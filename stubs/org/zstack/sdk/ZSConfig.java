// Replacement for the ZStack Java SDK (not served by any registry here): the client configuration
// that ZSClient.configure takes.
package org.zstack.sdk;

import java.util.concurrent.TimeUnit;

public class ZSConfig {
    String hostname;
    int port;
    String contextPath;
    long readTimeoutMillis;

    public static class Builder {
        private final ZSConfig config = new ZSConfig();

        public Builder setHostname(String hostname) { config.hostname = hostname; return this; }
        public Builder setPort(int port) { config.port = port; return this; }
        public Builder setContextPath(String contextPath) { config.contextPath = contextPath; return this; }
        public Builder setReadTimeout(long time, TimeUnit unit) { config.readTimeoutMillis = unit.toMillis(time); return this; }
        // Taken and ignored: one synchronous HTTP call has no write or polling timeout to apply.
        public Builder setWriteTimeout(long time, TimeUnit unit) { return this; }
        public Builder setDefaultPollingTimeout(long time, TimeUnit unit) { return this; }
        public ZSConfig build() { return config; }
    }
}
