/*
 * Holds the fixed status list 401, 429, 403, in that order, which MirrorsConfiguration uses as its
 * default breaking codes.
 */
package network;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RetryStatusCodes {
    private static final List retryCodes = CollectionsKt.listOf(new Integer[]{401, 429, 403});

    public static final List getRetryCodes() {
        return retryCodes;
    }
}
