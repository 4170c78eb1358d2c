/*
 * Stand-in for strongSwan's org.strongswan.android.data.VpnProfileDataSource (an SQLite store in the real
 * library): the saved profiles, looked up by UUID when the charon service starts one. Kept for the life of
 * the process.
 */
package org.strongswan.android.data

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VpnProfileDataSource(context: Context) {

    fun open(): VpnProfileDataSource = this

    fun close() {}

    fun getVpnProfile(uuid: UUID): VpnProfile? = profiles[uuid]

    fun insert(profile: VpnProfile): VpnProfile {
        profiles[profile.uuid] = profile
        return profile
    }

    fun update(profile: VpnProfile): Boolean = profiles.replace(profile.uuid, profile) != null

    private companion object {
        val profiles = ConcurrentHashMap<UUID, VpnProfile>()
    }
}
