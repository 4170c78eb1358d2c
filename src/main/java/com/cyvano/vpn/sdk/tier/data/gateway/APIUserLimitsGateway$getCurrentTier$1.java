/*
 * Function adapter handed to the error-mapping step of getCurrentTier; it forwards each error to
 * the gateway's mapThrowable. The gateway field must be set before invoke runs.
 */
package com.cyvano.vpn.sdk.tier.data.gateway;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class APIUserLimitsGateway$getCurrentTier$1 extends Lambda implements Function1 {
	APIUserLimitsGateway gateway;

	public final Throwable mapThrowable(Throwable it) {
		return gateway.mapThrowable(it);
	}

	@Override
	public Object invoke(Object p1) {
		return mapThrowable((Throwable)p1);
	}

	protected APIUserLimitsGateway$getCurrentTier$1() {
		super(0);
	}
}
