/*
 * Maps each support or legal page key to its fixed web address, which is read through URL.
 */
package com.evroria.vpn.fragments.settings

enum class SettingsURL {
    CUSTOMER_SUPPORT,
    PRIVACY_POLICY,
    TERMS_OF_SERVICE,
    KNOWLEDGE_BASE,
    STREAMING_RULES;

    /**
     * Computed on each access; a new constant needs a branch here, or the when no longer compiles.
     */
    val URL: String
        get() = when (this) {
            CUSTOMER_SUPPORT -> "https://www.vendor.example/support/live-chat/general/"
            PRIVACY_POLICY -> "https://www.vendor.example/legal/apps/vpn-privacy-policy"
            TERMS_OF_SERVICE -> "https://www.vendor.example/legal/apps/vpn-tos/"
            KNOWLEDGE_BASE -> "https://www.vendor.example/support/knowledgebase/article/permissions/"
            STREAMING_RULES -> "https://www.vendor.example/support/knowledgebase/article/streaming-mode/#stream_rules"
        }
}
