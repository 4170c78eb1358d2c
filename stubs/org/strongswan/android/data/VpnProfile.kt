/*
 * Stand-in for strongSwan's org.strongswan.android.data.VpnProfile (the strongSwan Android app library,
 * not on Maven Central): the IKEv2 profile StrongSwanConfiguration fills in, with only the properties
 * the project's code sets or reads.
 */
package org.strongswan.android.data

import java.util.SortedSet
import java.util.UUID

class VpnProfile {
    enum class SelectedAppsHandling { SELECTED_APPS_EXCLUDE }

    @get:JvmName("getUUID")
    val uuid: UUID = UUID.randomUUID()
    var version = 0
    var vpnType: VpnType? = null
    var gateway: String? = null
    var remote: String? = null
    var port: Int? = null
    var mtu: Int? = null
    var username: String? = null
    var password: String? = null
    var certificateAlias: String? = null
    var userCertificateAlias: String? = null
    var remoteIdentifier: String? = null
    var localIdentifier: String? = null
    var dnsServers: String? = null
    var routes: String? = null
    var excludedApps: SelectedAppsHandling? = null
    var includedApps: SortedSet<String>? = null
    var searchDomains: List<String>? = null

    /** The split-tunnelled apps as one space-separated string, as the connect bundle carries them. */
    val bririRa: String?
        get() = includedApps?.joinToString(" ")

    /** The search domains as one space-separated string, as the connect bundle carries them. */
    val domains: String?
        get() = searchDomains?.joinToString(" ")
}
