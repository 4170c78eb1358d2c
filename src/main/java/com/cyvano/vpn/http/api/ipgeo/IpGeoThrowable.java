/*
 * Error type for failed ip-geo calls, carrying the parsed ResponseError through
 * BaseErrorThrowable.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.error.BaseErrorThrowable;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

public final class IpGeoThrowable extends BaseErrorThrowable {
    public IpGeoThrowable(ResponseError responseError) {
        super(responseError);
    }
}
