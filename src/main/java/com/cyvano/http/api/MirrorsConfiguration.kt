package com.cyvano.http.api

import java.net.URL

/**
 * Configuration holding a list of mirrors and a list of HTTP codes that are treated
 * as breaking.
 */
data class MirrorsConfiguration(
        val mirrors: List<URL> = emptyList(),
        val httpBreakingCodes: List<Int> = DEFAULT_BREAKING_HTTP_CODES
): Configuration
