/*
 * NetworkConfiguration that holds a list of mirrors and a list of HTTP status codes, with
 * equality, hashing and text form all taken from both lists. A second constructor can swap in a
 * default for either list, an empty mirror list or RetryStatusCodes, depending on a mask.
 */
package network;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorsConfiguration implements NetworkConfiguration {
    private final List httpBreakingCodes;
    private final List mirrors;

    public MirrorsConfiguration(List mirrors, List httpBreakingCodes) {
        Intrinsics.checkNotNullParameter(mirrors, "mirrors");
        Intrinsics.checkNotNullParameter(httpBreakingCodes, "httpBreakingCodes");
        this.mirrors = mirrors;
        this.httpBreakingCodes = httpBreakingCodes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MirrorsConfiguration)) {
            return false;
        }
        MirrorsConfiguration mirrorsConfiguration = (MirrorsConfiguration) obj;
        // Two instances are equal only when both pairs of lists are equal through List.equals, so
        // element order matters.
        if (Intrinsics.areEqual(this.mirrors, mirrorsConfiguration.mirrors) && Intrinsics.areEqual(this.httpBreakingCodes, mirrorsConfiguration.httpBreakingCodes)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the usual 31-based combination. For example, empty mirrors and empty codes give 1 *
        // 31 + 1 = 32, because an empty List hashes to 1.
        return (this.mirrors.hashCode() * 31) + this.httpBreakingCodes.hashCode();
    }

    public final List getHttpBreakingCodes() {
        return this.httpBreakingCodes;
    }

    public final List getMirrors() {
        return this.mirrors;
    }

    public String toString() {
        return "MirrorsConfiguration(mirrors=" + this.mirrors + ", httpBreakingCodes=" + this.httpBreakingCodes + ")";
    }

    // Default-arguments constructor: bit 0 and bit 1 of the mask select the defaults.
    public MirrorsConfiguration(List mirrors, List httpBreakingCodes, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 replaces mirrors with an empty list and bit 2 replaces the codes with
        // RetryStatusCodes. Mask 3 replaces both, and mask 0 keeps the passed lists.
        this((defaultsMask & 1) != 0 ? CollectionsKt.emptyList() : mirrors, (defaultsMask & 2) != 0 ? RetryStatusCodes.getRetryCodes() : httpBreakingCodes);
    }
}
