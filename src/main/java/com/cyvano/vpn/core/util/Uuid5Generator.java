/*
 * Derives a name-based UUID from a string. The UTF-8 bytes are hashed with SHA-256, the first 16
 * of the 32 digest bytes become the two 64-bit halves, and then the version and variant bits are
 * overwritten. The same name yields the same UUID on every call.
 */
package com.cyvano.vpn.core.util;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Generate A UuidV5 with a SHA256 Digest
 *
 */
public class Uuid5Generator {

    private UUID generateSha256Uuid(byte[] name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }

        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            return buildUuid(sha256.digest(name), 5);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }


    private UUID buildUuid(byte[] hash, int version) {
        // Bytes 0-7 form the high half and bytes 8-15 the low half; digest bytes 16-31 are
        // dropped.
        long msb = readLong(hash, 0, ByteOrder.BIG_ENDIAN);
        long lsb = readLong(hash, 8, ByteOrder.BIG_ENDIAN);

        // Bits 12-15 hold the version nibble, so version 5 makes the 13th hex digit of the UUID
        // string a 5.
        msb &= ~0xF000L; // Nullify the version
        msb |= ((long) version) << 12;

        // The top two bits of the low half become binary 10; for example, a first byte of 0xFF
        // becomes 0xBF.
        lsb &= ~(0xC000L << 48); // Nullify the IETF variant
        lsb |= 0x8000L << 48; // Set the pre-specified IETF variant

        return new UUID(msb, lsb);
    }

    private long readLong(byte[] data, int offset, ByteOrder order) {
        long result = 0;

        if (order == ByteOrder.BIG_ENDIAN) {
            for (int i = offset; i < offset + 8; i++) {
                result <<= 8;
                // The & 0xFF stops sign extension: without it, byte 0x80 would OR in 0xFFFFFF80
                // and set every higher bit.
                result |= (data[i] & 0xFF);
            }
        } else {
            for (int i = offset + 7; i >= offset; i--) {
                result <<= 8;
                result |= (data[i] & 0xFF);
            }
        }

        return result;

    }

    public UUID generate(String name) {
        // A null name throws at getBytes, before the null check in generateSha256Uuid is reached.
        return generateSha256Uuid(name.getBytes(Charset.forName("UTF-8")));
    }


}
