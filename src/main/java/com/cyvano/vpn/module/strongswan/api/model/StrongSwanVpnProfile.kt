/*
 * Holds strongSwan profile settings as an immutable value that can travel in a Bundle or Intent
 * through Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order: the seven strings, mtu, port, bririRa, vpnType, dns, routes, domains. Nullable
 * ints and the set are each preceded by an int flag, 0 for null and 1 for present, because Parcel
 * has no null marker for primitives.
 */
package com.cyvano.vpn.module.strongswan.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.SortedSet
import java.util.TreeSet

/**
 * bririRa is a SortedSet, so its iteration order when written is its sort order; it is read back
 * into a TreeSet, which keeps the same order.
 */
data class StrongSwanVpnProfile(
    val hostName: String? = null,
    val username: String? = null,
    val password: String? = null,

    val certificateAlias: String? = null,
    val userCertificateAlias: String? = null,

    val remoteId: String? = null,
    val localId: String? = null,

    val mtu: Int? = null,
    val port: Int? = null,

    val bririRa: SortedSet<String>? = null,
    val vpnType: StrongSwanVpnType = StrongSwanVpnType.IKEV2_EAP,

    val dns: String? = null,
    val routes: String? = null,
    val domains: List<String>? = null,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hostName)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(certificateAlias)
        parcel.writeString(userCertificateAlias)
        parcel.writeString(remoteId)
        parcel.writeString(localId)

        // Example: mtu 1400 writes 1 then 1400, while null writes only 0, so the reader reads the
        // value only after a nonzero flag.
        if (mtu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mtu)
        }

        if (port == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(port)
        }

        if (bririRa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the elements so the reader knows how many strings follow, e.g.
            // {"a","b"} writes 1, 2, "a", "b".
            parcel.writeInt(bririRa.count())
            for (split in bririRa) {
                parcel.writeString(split)
            }
        }

        // vpnType writes its own data, which StrongSwanVpnType.CREATOR must read back from this
        // same position.
        vpnType.writeToParcel(parcel, flags)
        parcel.writeString(dns)
        parcel.writeString(routes)
        // A null list is written with a marker that createStringArrayList turns back into null.
        parcel.writeStringList(domains)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StrongSwanVpnProfile> {
            override fun createFromParcel(parcel: Parcel): StrongSwanVpnProfile {
                val hostName = parcel.readString()
                val username = parcel.readString()
                val password = parcel.readString()
                val certificateAlias = parcel.readString()
                val userCertificateAlias = parcel.readString()
                val remoteId = parcel.readString()
                val localId = parcel.readString()

                val mtuPresent = parcel.readInt()
                val mtu = if (mtuPresent == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val port = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                var bririRa: TreeSet<String>? = null
                val hasTunneling = parcel.readInt() != 0
                if (hasTunneling) {
                    val tunnelingCount = parcel.readInt()
                    bririRa = TreeSet()
                    for (i in 0 until tunnelingCount) {
                        // The non-null assertion throws if a null element string is read.
                        bririRa.add(parcel.readString()!!)
                    }
                }

                val vpnType = StrongSwanVpnType.CREATOR.createFromParcel(parcel)

                // Kotlin evaluates arguments in written order, so dns, routes and domains are read
                // after vpnType, matching the write order.
                return StrongSwanVpnProfile(
                    hostName,
                    username,
                    password,
                    certificateAlias,
                    userCertificateAlias,
                    remoteId,
                    localId,
                    mtu,
                    port,
                    bririRa,
                    vpnType,
                    dns = parcel.readString(),
                    routes = parcel.readString(),
                    domains = parcel.createStringArrayList()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<StrongSwanVpnProfile>(size)
        }
    }
}
