/*
 * Converts one DataUsageRecord into the SDK's VpnDataUsage by passing it to the VpnDataUsage
 * constructor.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.data.DataUsageRecord
import com.cyvano.vpn.sdk.model.VpnDataUsage

internal object ToVpnDataUsage : Function1<DataUsageRecord, VpnDataUsage> {
    override fun invoke(record: DataUsageRecord): VpnDataUsage {
        return VpnDataUsage(record)
    }
}
