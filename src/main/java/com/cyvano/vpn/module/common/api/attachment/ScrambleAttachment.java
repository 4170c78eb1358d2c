/*
 * Builds one "scramble" configuration row from a scramble type and an optional word. It renders
 * the rows back as newline-separated text.
 */
package com.cyvano.vpn.module.common.api.attachment;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ScrambleAttachment extends ConfigurationAttachment {
    public static final String OBFUSCATE = "obfuscate";
    public static final String REVERSE = "reverse";
    public static final String XORPTRPOS = "xorptrpos";
    public static final String XORMASK = "xormask";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrambleType {
    }

    @SuppressWarnings("ConstantConditions")
    public ScrambleAttachment(@ScrambleType String type, String word) {
        switch (type) {
            case XORMASK:
            case OBFUSCATE:
                if (TextUtils.isEmpty(word)) {
                    throw new NullPointerException("Required scramble word is empty");
                }

                addRow("scramble obfuscate " + word);
                break;
            case XORPTRPOS:
            case REVERSE:
                addRow("scramble " + type);
                break;
            default:
                throw new IllegalArgumentException("Unknown scramble type " + type);
        }
    }

    @Override
    public String render() {
        StringBuilder builder = new StringBuilder();
        // The cast is needed because getRows returns a raw List.
        for (String row : (List<String>) getRows()) {
            // The delimiter comes before each row, so the single row "scramble reverse" renders as
            // "\nscramble reverse", and no rows render as "". The leading blank line is dropped
            // again by putRow when the text is merged.
            builder.append(CONFIGURATION_ROW_DELIMITER);
            builder.append(row);
        }

        return builder.toString();
    }
}
