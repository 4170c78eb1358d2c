/*
 * Models OpenVPN authentication as a base class with two nested variants: certificate material, or
 * a user and password pair. CredentialsOpenVpnAuth rejects a null user or password at construction
 * and never changes them afterwards.
 */
package com.cyvano.vpn.module.openvpn.api.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class OpenVpnAuth {
	public static final class CertificateOpenVpnAuth extends OpenVpnAuth {
		private List<String> additionalCerts;
		private String ca;
		private String cert;
		private String crlFilePath;
		private String key;

		public final List<String> getAdditionalCerts() {
			return this.additionalCerts;
		}

		public final String getCa() {
			return this.ca;
		}

		public final String getCert() {
			return this.cert;
		}

		public final String getCrlFilePath() {
			return this.crlFilePath;
		}

		public final String getKey() {
			return this.key;
		}

		/**
		 * Sets none of the certificate fields, and this class has no setters, so every getter
		 * returns null on an instance built by this constructor.
		 */
		protected CertificateOpenVpnAuth() {
			super(null);
		}
	}

	public static final class CredentialsOpenVpnAuth extends OpenVpnAuth {
		private final String user;
		private final String password;

		public final String getPassword() {
			return this.password;
		}

		public final String getUser() {
			return this.user;
		}

		public CredentialsOpenVpnAuth(String user, String password) {
			super(null);
			Intrinsics.checkNotNullParameter(user, "user");
			Intrinsics.checkNotNullParameter(password, "password");
			this.user = user;
			this.password = password;
		}
	}

	/**
	 * Entry that the nested subclasses call with a null marker; it only delegates to the private
	 * constructor.
	 */
	public OpenVpnAuth(DefaultConstructorMarker marker) {
		this();
	}

	private OpenVpnAuth() {
	}
}
