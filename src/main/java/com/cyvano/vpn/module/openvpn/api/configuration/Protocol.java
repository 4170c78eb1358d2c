/*
 * Transport protocol as an abstract class with two singletons, TCP.INSTANCE and UDP.INSTANCE,
 * whose getName gives "tcp" or "udp". equals is not overridden, so compare instances by identity
 * or by name.
 */
package com.cyvano.vpn.module.openvpn.api.configuration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Protocol {
	private final String name;

	public Protocol(String name, DefaultConstructorMarker marker) {
		this(name);
	}

	public final String getName() {
		return this.name;
	}

	public static final class TCP extends Protocol {
		public static final Protocol.TCP INSTANCE = new Protocol.TCP();

		private TCP() {
			super("tcp", null);
		}
	}

	public static final class UDP extends Protocol {
		public static final Protocol.UDP INSTANCE = new Protocol.UDP();

		private UDP() {
			super("udp", null);
		}
	}

	private Protocol(String name) {
		this.name = name;
	}
}
