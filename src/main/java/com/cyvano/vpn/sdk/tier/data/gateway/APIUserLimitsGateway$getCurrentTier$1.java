package com.cyvano.vpn.sdk.tier.data.gateway;

import functions.Mapper;

import runtime.Lambda;

/**
 * Sends a failed call's throwable through the gateway's ApiThrowableMapper chain.
 */
final class APIUserLimitsGateway$getCurrentTier$1 extends Lambda implements Mapper {
	APIUserLimitsGateway gateway;

	public final Throwable mapThrowable(Throwable it) {
		return gateway.mapThrowable(it);
	}

	@Override
	public Object map(Object p1) {
		return mapThrowable((Throwable)p1);
	}

	protected APIUserLimitsGateway$getCurrentTier$1() {
		super(0);
	}
}
