/*
 * Concrete VpnDataTransferred holding four long counters: down, up, downDiff and upDiff. Values
 * arrive through the nested Builder, whose build() checks that every field was set before calling
 * the private constructor. The class adds value equality, a matching hashCode and a readable
 * toString.
 */
package com.cyvano.vpn.module.common.api;

final class AutoValue_VpnDataTransferred extends VpnDataTransferred {

    private final long down;

    private final long up;

    private final long downDiff;

    private final long upDiff;

    private AutoValue_VpnDataTransferred(
            long down,
            long up,
            long downDiff,
            long upDiff) {
        this.down = down;
        this.up = up;
        this.downDiff = downDiff;
        this.upDiff = upDiff;
    }

    @Override
    public long getDown() {
        return down;
    }

    @Override
    public long getUp() {
        return up;
    }

    @Override
    public long getDownDiff() {
        return downDiff;
    }

    @Override
    public long getUpDiff() {
        return upDiff;
    }

    @Override
    public String toString() {
        return "VpnDataTransferred{"
                + "down=" + down + ", "
                + "up=" + up + ", "
                + "downDiff=" + downDiff + ", "
                + "upDiff=" + upDiff
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the four getters, so any VpnDataTransferred with the same four
        // values counts as equal, not just instances of this class.
        if (o instanceof VpnDataTransferred) {
            VpnDataTransferred that = (VpnDataTransferred) o;
            return (this.down == that.getDown())
                    && (this.up == that.getUp())
                    && (this.downDiff == that.getDownDiff())
                    && (this.upDiff == that.getUpDiff());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each step multiplies the running hash by the prime 1000003, then XORs in one field
        // folded from 64 to 32 bits, and the compound ^= narrows the result back to int. For
        // example, a field of 0x1_0000_0002 folds to 0x1_0000_0003, and only its low bits, 3, are
        // mixed in.
        h$ *= 1000003;
        h$ ^= (down >>> 32) ^ down;
        h$ *= 1000003;
        h$ ^= (up >>> 32) ^ up;
        h$ *= 1000003;
        h$ ^= (downDiff >>> 32) ^ downDiff;
        h$ *= 1000003;
        h$ ^= (upDiff >>> 32) ^ upDiff;
        return h$;
    }

    static final class Builder extends VpnDataTransferred.Builder {
        /**
         * The fields are boxed Longs so that null marks one never set, which lets build() tell an
         * explicit zero from a missing value.
         */
        private Long down;
        private Long up;
        private Long downDiff;
        private Long upDiff;

        Builder() {
        }

        @Override
        public VpnDataTransferred.Builder setDown(long down) {
            this.down = down;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder setUp(long up) {
            this.up = up;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder setDownDiff(long downDiff) {
            this.downDiff = downDiff;
            return this;
        }

        @Override
        public VpnDataTransferred.Builder setUpDiff(long upDiff) {
            this.upDiff = upDiff;
            return this;
        }

        @Override
        public VpnDataTransferred build() {
            // Any unset field fails the build, and every missing name is listed. With only down
            // and up set, the message reads "Missing required properties: downDiff upDiff".
            if (this.down == null || this.up == null || this.downDiff == null || this.upDiff == null) {
                StringBuilder missing = new StringBuilder();
                if (this.down == null) {
                    missing.append(" down");
                }
                if (this.up == null) {
                    missing.append(" up");
                }
                if (this.downDiff == null) {
                    missing.append(" downDiff");
                }
                if (this.upDiff == null) {
                    missing.append(" upDiff");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_VpnDataTransferred(
                    this.down,
                    this.up,
                    this.downDiff,
                    this.upDiff);
        }
    }
}
