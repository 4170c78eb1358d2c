package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnPortOptions

/**
 * [Function1] maps a list of [Int] into a [List] of [VpnPortOptions]
 */
internal object ToPortOptionsSecond : Function1<List<Int>, List<VpnPortOptions>> {

    override fun invoke(ports: List<Int>): List<VpnPortOptions> {
        // One VpnPortOptions per port, same order; same mapping as ToPortOptions.
        return ports.map { port -> VpnPortOptions(port) }
    }
}
