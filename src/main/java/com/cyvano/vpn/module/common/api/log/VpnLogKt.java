/*
 * Holds the MODULE_TAG string constant and nothing else.
 */
package com.cyvano.vpn.module.common.api.log;

public final class VpnLogKt {
	public final static String MODULE_TAG = "[VPN MODULE] -";
}
