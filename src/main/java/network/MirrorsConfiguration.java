package network;

import java.util.List;

import e3.h_2;
import e3.m_2;

public final class MirrorsConfiguration implements NetworkConfiguration {
    private final List httpBreakingCodes;
    private final List mirrors;

    public MirrorsConfiguration(List mirrors, List httpBreakingCodes) {
        m_2.g(mirrors, "mirrors");
        m_2.g(httpBreakingCodes, "httpBreakingCodes");
        // The lists are stored as given, not copied. Later changes by the caller show in equals,
        // hashCode and the getters.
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
        if (m_2.b(this.mirrors, mirrorsConfiguration.mirrors) && m_2.b(this.httpBreakingCodes, mirrorsConfiguration.httpBreakingCodes)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Consistent with equals because both lists take part: mirrors hash times 31 plus the
        // codes hash.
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
    public MirrorsConfiguration(List mirrors, List httpBreakingCodes, int defaultsMask, h_2 marker) {
        // Bit 1 replaces mirrors with Q2.o_2.k() and bit 2 replaces the codes with
        // RetryStatusCodes. Mask 3 replaces both, and mask 0 keeps the passed lists.
        this((defaultsMask & 1) != 0 ? Q2.o_2.k() : mirrors, (defaultsMask & 2) != 0 ? RetryStatusCodes.getRetryCodes() : httpBreakingCodes);
    }
}
