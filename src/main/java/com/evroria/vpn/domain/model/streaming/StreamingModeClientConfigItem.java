/*
 * Pairs a StreamingModeClientConfig with a name and description. Getters exist for the config and
 * name only. equals is null-aware, but hashCode needs all three fields present.
 */
package com.evroria.vpn.domain.model.streaming;

import kotlin.jvm.internal.Intrinsics;

public final class StreamingModeClientConfigItem {

    /**
     * No constructor or setter is shown, so these fields get their values only by reflection.
     */
    private StreamingModeClientConfig value;

    private String name;

    private String description;

    public final StreamingModeClientConfig getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamingModeClientConfigItem)) {
            return false;
        } else {
            StreamingModeClientConfigItem item = (StreamingModeClientConfigItem) other;
            // Delegates to StreamingModeClientConfig.equals, which compares enabled, title and
            // subtitle.
            if (!Intrinsics.areEqual(this.value, item.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.description, item.description);
            }
        }
    }

    @Override
    public int hashCode() {
        // Throws when value, name or description is null.
        int result = this.value.hashCode();
        result = result
                * 31
                + this.name.hashCode();
        return result
                * 31
                + this.description.hashCode();
    }

    @Override
    public String toString() {
        StreamingModeClientConfig value = this.value;
        String name = this.name;
        String description = this.description;
        return "StreamingModeClientConfigItem(value=" + value + ", name=" + name + ", description=" + description + ")";
    }
}
