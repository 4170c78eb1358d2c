package com.evroria.vpn.util

import android.os.Bundle

/**
 * A bundle's keys and values as text for the log, e.g. "{a=1, b=x}"; "null" without a bundle.
 */
object BundleUtils {
    fun describe(bundle: Bundle?): String =
        bundle?.keySet()?.joinToString(", ", "{", "}") { "$it=${bundle.get(it)}" } ?: "null"
}
