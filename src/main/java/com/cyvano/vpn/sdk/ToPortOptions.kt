package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnPortOptions

/**
 * [Function1] maps a list of [Int] into a [List] of [VpnPortOptions]
 */
internal object ToPortOptions : Function1<List<Int>, List<VpnPortOptions>> {

    override fun invoke(ports: List<Int>): List<VpnPortOptions> {
        // Keeps order and duplicates; an empty list yields an empty list.
        return ports.map { port -> VpnPortOptions(port) }
    }
}
