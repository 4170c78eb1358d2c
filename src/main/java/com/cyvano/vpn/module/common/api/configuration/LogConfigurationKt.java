/*
 * Sets the tag that the shared AppLogger instance uses for log output.
 */
package com.cyvano.vpn.module.common.api.configuration;

import com.cyvano.log.AppLogger;

public final class LogConfigurationKt {
    public static final void setLogTag(String tag) {
        AppLogger.INSTANCE.setTag(tag);
    }
}
