/*
 * Immutable settings block with an enabled flag read from the JSON key "enable", plus a title and
 * a subtitle. The no-argument constructor goes through the mask constructor with every bit set.
 * That makes the defaults enabled = true and empty strings, even though it passes false.
 */
package com.evroria.vpn.domain.model.streaming;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreamingModeClientConfig {

    /**
     * Gson reads this from "enable"; title and subtitle use their field names as keys.
     */
    @SerializedName("enable")
    private final boolean enabled;

    private final String title;

    private final String subtitle;

    /**
     * Mask 7 is bits 1, 2 and 4, so all three arguments are replaced: the result is (true, "",
     * "").
     */
    public StreamingModeClientConfig() {
        this(false, null, null, 7, null);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * title and subtitle throw when null, so direct construction never yields null text.
     */
    public StreamingModeClientConfig(boolean enabled, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    // Each set bit in mask replaces that argument with its default value.
    public StreamingModeClientConfig(boolean enabled, String title, String subtitle, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the passed enabled and subtitle and sets title to "".
        this((mask & 1) != 0 ? true : enabled, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : subtitle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamingModeClientConfig)) {
            return false;
        } else {
            StreamingModeClientConfig config = (StreamingModeClientConfig) other;
            if (this.enabled != config.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, config.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subtitle, config.subtitle);
            }
        }
    }

    @Override
    public int hashCode() {
        // title and subtitle are dereferenced directly; a field left null by reflection-based
        // reading would throw here.
        int result = Boolean.hashCode(this.enabled);
        result = result
                * 31
                + this.title.hashCode();
        return result
                * 31
                + this.subtitle.hashCode();
    }

    @Override
    public String toString() {
        boolean enabled = this.enabled;
        String title = this.title;
        String subtitle = this.subtitle;
        return "StreamingModeClientConfig(enabled=" + enabled + ", title=" + title + ", subtitle=" + subtitle + ")";
    }
}
