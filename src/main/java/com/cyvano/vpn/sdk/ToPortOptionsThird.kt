package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnPortOptions

/**
 * [Function1] maps a list of [Int] into a [List] of [VpnPortOptions]
 */
internal object ToPortOptionsThird : Function1<List<Int>, List<VpnPortOptions>> {

    override fun invoke(ports: List<Int>): List<VpnPortOptions> {
        // Output has exactly one entry per input port, in input order.
        return ports.map { port -> VpnPortOptions(port) }
    }
}
