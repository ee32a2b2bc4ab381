/*
 * Sends plug-in info messages to an SLF4J logger named after LogUtil.
 */
package com.bralelor.plugin.zstack.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    private static final Logger log = LoggerFactory.getLogger(LogUtil.class);

    public static void info(String message) {
        log.info(message);
    }
}
