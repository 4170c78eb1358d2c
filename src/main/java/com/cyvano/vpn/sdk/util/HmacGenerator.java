/*
 * Computes an HMAC-SHA256 signature of a text body under a text key, both encoded as UTF-8, and
 * returns it as lowercase hex. sign checks both arguments for null, hmacSha256 runs a JCA Mac over
 * the bytes, and toHex turns each result byte into two characters. A new Mac is made for each
 * call, so calls share no state.
 */
package com.cyvano.vpn.sdk.util;

import static com.cyvano.vpn.sdk.util.HmacGeneratorKt.HASHING_ALGORITHM;
import static com.cyvano.vpn.sdk.util.HmacGeneratorKt.HEX_ALPHABET;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.internal.Util;

/**
 * HMAC-SHA256 signer that returns the signature as a lowercase hex string.
 */
public final class HmacGenerator {
    public final String sign(String signingKey, String body) {
        Intrinsics.checkNotNullParameter(signingKey, "signingKey");
        Intrinsics.checkNotNullParameter(body, "body");
        byte[] signatureBytes = hmacSha256(signingKey.getBytes(Charsets.UTF_8), body.getBytes(Charsets.UTF_8));
        return toHex(signatureBytes);
    }

    private final byte[] hmacSha256(byte[] keyBytes, byte[] message) {
        try {
            Mac mac = Mac.getInstance(HASHING_ALGORITHM);
            mac.init(new SecretKeySpec(keyBytes, HASHING_ALGORITHM));
            byte[] doFinal = mac.doFinal(message);
            Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
            return doFinal;
        } catch (Throwable thrown) {
            // A missing algorithm or a rejected key reaches the caller as the original exception,
            // not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private final String toHex(byte[] bytes) {
        char[] hexChars = HEX_ALPHABET.toCharArray();
        Intrinsics.checkNotNullExpressionValue(hexChars, "toCharArray(...)");
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking to 0..255 keeps negative bytes from indexing outside the 16-character
            // alphabet; for example -1 becomes 255, whose two halves are 15 and 15, giving "ff".
            int b = Util.and(bytes[i], 255);
            out[i * 2] = hexChars[b >>> 4];
            out[i * 2 + 1] = hexChars[b & 0x0F];
        }
        return new String(out);
    }

    // Rethrows checked exceptions from the JCA calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
