/*
 * Fetches the user's plan limits over HTTP and exposes the current plan as a domain Tier.
 * getCurrentTier chains three steps: the call with a bearer header, a flatMap that selects the
 * current plan and builds the Tier, and an error step. The error step sends failures through an
 * ApiThrowableMapper built from the injected Gson. Epoch-second timestamps from the reply become
 * Date values, and missing ones become EmptyDate.
 */
package com.cyvano.vpn.sdk.tier.data.gateway;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.data.failure.map.ApiThrowableMapper;
import com.cyvano.vpn.sdk.tier.data.failure.map.ThrowableMapper;
import com.cyvano.vpn.sdk.tier.data.util.RxJavaExtensionsKt;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.model.EmptyDate;
import com.cyvano.vpn.sdk.tier.domain.model.Tier;
import com.google.gson.Gson;

import java.util.Date;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class APIUserLimitsGateway implements ExternalUserLimitsGateway, ThrowableMapper {
    private final UserLimitsDataSource purchaseApi;
    private final String limitsEndpoint;
    private final AuthInfo authInfo;

    private final ApiThrowableMapper delegate;

    public APIUserLimitsGateway(final UserLimitsDataSource purchaseApi, final String limitsEndpoint, final AuthInfo authInfo, final Gson gson) {
        this.purchaseApi = purchaseApi;
        this.limitsEndpoint = limitsEndpoint;
        this.authInfo = authInfo;
        this.delegate = new ApiThrowableMapper(gson);
    }

    /**
     * Fetches the user's limits with the stored access token and turns the current plan into a
     * Tier; errors go through mapThrowable.
     */
    @Override
    public Single<Tier> getCurrentTier() {
        // The token is read when getCurrentTier is called, not when the Single is subscribed. A
        // token refreshed later is therefore not picked up by a Single that was already built.
        Single<UserLimitsDataSource.GetUserPlanLimitsResponse> userPlanLimits = this.purchaseApi.getUserPlanLimits("Bearer " + this.authInfo.getAccessToken(), this.limitsEndpoint);
        APIUserLimitsGateway$getCurrentTier$2 currentTier = new APIUserLimitsGateway$getCurrentTier$2();
        // Both helper objects receive the gateway through a field after construction, and it must
        // be set before they are invoked.
        currentTier.gateway = this;
        Single<Tier> tier = userPlanLimits.flatMap(obj -> (SingleSource<Tier>) currentTier.invoke(obj));
        APIUserLimitsGateway$getCurrentTier$1 throwableMapper = new APIUserLimitsGateway$getCurrentTier$1();
        throwableMapper.gateway = this;
        return RxJavaExtensionsKt.onErrorMapThrowable(tier, throwableMapper);
    }

    public Throwable mapThrowable(Throwable throwable) {
        return delegate.mapThrowable(throwable);
    }

    // Lets the getCurrentTier lambda classes reach the private toDate
    public static final Date epochSecondsToDate(APIUserLimitsGateway gateway, Long epochSeconds) {
        return gateway.toDate(epochSeconds);
    }

    private Date toDate(final Long epochSeconds) {
        if (epochSeconds != null) {
            // Converts seconds to milliseconds; for example, 1500 becomes new Date(1500000). The
            // Long is unboxed and multiplied as a long.
            return new Date(epochSeconds * 1000);
        }

        return new EmptyDate();
    }
}
