package com.zalvonix.util;

import org.slf4j.Logger;

public final class LoggerUtil {
    private LoggerUtil(){}

    /**
     * Debug line in slf4j "{}" format; the arguments are only formatted when debug is on.
     */
    public static void d(Logger log, String format, Object... args) {
        if (log.isDebugEnabled()) {
            log.debug(format, args);
        }
    }
}
