/* Stand-in for strongSwan's org.strongswan.android.data.VpnType: the IKEv2 authentication kinds StrongSwanConfiguration maps to. */
package org.strongswan.android.data

enum class VpnType { IKEV2_EAP, IKEV2_CERT, IKEV2_CERT_EAP, IKEV2_EAP_TLS, IKEV2_BYOD_EAP }
