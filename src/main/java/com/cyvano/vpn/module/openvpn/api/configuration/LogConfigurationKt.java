/*
 * Forwards a logging tag to the shared AppLogger instance; a null tag throws before the logger is
 * touched.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import kotlin.jvm.internal.Intrinsics;

import com.cyvano.log.AppLogger;

public final class LogConfigurationKt {
	public static final void setLogTag(String str) {
		Intrinsics.checkNotNullParameter(str, "tag");
		AppLogger.INSTANCE.setTag(str);
	}
}
