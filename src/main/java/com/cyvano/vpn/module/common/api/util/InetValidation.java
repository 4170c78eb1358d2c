package com.cyvano.vpn.module.common.api.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InetValidation {
	public static final Companion Companion = new Companion(null);

	public final static boolean isValidDomain(String str) {
		return InetValidation.Companion.matchesDomain(str);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}

		public final boolean matchesDomain(String str) {
			// Needs one or more labels of 1–63 letters, digits or hyphens, none starting or ending
			// with a hyphen, then a 2–6 letter final label. matches() requires the whole string:
			// "example.com" passes; "localhost" and "example.c0m" fail.
			Pattern p = Pattern.compile("^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}");
			Intrinsics.checkNotNullExpressionValue(p, "compile(regex)");

			if (str == null) {
				return false;
			}

			Matcher m = p.matcher(str);
			Intrinsics.checkNotNullExpressionValue(m, "p.matcher(str)");
			return m.matches();
		}

		public final boolean isIpAddress(String str) {
			Intrinsics.checkNotNullParameter(str, "address");

			// Empty input returns false here because InetAddress.getByName("") would return the
			// loopback address.
			if (str.length() == 0) {
				return false;
			}
			// Only address literals (digits and dots, or IPv6 with colons) go on to getByName, which
			// would resolve a host name over the network.
			if (!str.matches("[0-9.]+") && str.indexOf(':') < 0) {
				return false;
			}

			try {
				// getByName parses a literal without a lookup; malformed input returns false.
				InetAddress ip = InetAddress.getByName(str);
				Intrinsics.checkNotNullExpressionValue(ip, "getByName(address)");
				if (ip instanceof Inet4Address || ip instanceof Inet6Address) {
					return true;
				}
				return false;
			} catch (UnknownHostException e) {
				return false;
			}
		}
	}
}
