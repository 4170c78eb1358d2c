package network;

import java.util.List;

public abstract class RetryStatusCodes {
    /**
     * Default httpBreakingCodes for MirrorsConfiguration: 401, 429 and 403.
     */
    private static final List retryCodes = Q2.o_2.m(new Integer[]{401, 429, 403});

    public static final List getRetryCodes() {
        return retryCodes;
    }
}
