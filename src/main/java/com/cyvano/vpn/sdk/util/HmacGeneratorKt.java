/*
 * Holds the JCA algorithm name and hex digits used by HmacGenerator.
 */
package com.cyvano.vpn.sdk.util;

public final class HmacGeneratorKt {
	public static final String HASHING_ALGORITHM = "HmacSHA256";
	public static final String HEX_ALPHABET = "0123456789abcdef";
}
