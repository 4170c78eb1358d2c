/*
 * Declares a Retrofit GET call for the user's plan limits and the Gson-mapped shape of its JSON
 * reply. The path is a caller-given endpoint, and the caller supplies the full Authorization
 * header value. The reply carries the current plan id, an unlimited flag, overall bandwidth
 * figures, a list of plans and a list of bandwidth buckets. The gateway links entries in both
 * lists to the top-level plan id through their map_id.
 */
package com.cyvano.vpn.sdk.tier.data.datasource;

import com.google.gson.annotations.SerializedName;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import java.util.List;

import io.reactivex.Single;

public interface UserLimitsDataSource {
    /**
     * With encoded = true the limitsEndpoint value is not URL-encoded again, so a value such as
     * a/b stays two path segments instead of becoming a%2Fb.
     */
    @GET("{limits_endpoint}")
    Single<GetUserPlanLimitsResponse> getUserPlanLimits(
            @Header("Authorization") String authorization,
            @Path(value = "limits_endpoint", encoded = true) String limitsEndpoint
    );

    /**
     * Gson fills these fields from the JSON keys named in SerializedName. A key missing from the
     * reply leaves primitives at 0 or false and leaves the boxed and List fields null, which is
     * why the gateway null-checks the plans, the buckets and the dates.
     */
    final class GetUserPlanLimitsResponse {
        /**
         * Id of the user's current plan; each Plans.planId is compared with it to find the entry
         * that describes that plan.
         */
        @SerializedName("map_id")
        private int planId;
        @SerializedName("is_unlimited")
        private boolean isUnlimited;
        @SerializedName("last_update_date")
        private long lastUpdateDate;
        /**
         * Boxed so that an absent value stays null. It is read as seconds since the epoch, since
         * the gateway multiplies it by 1000 when converting it to a Date.
         */
        @SerializedName("subscription_end_date")
        private Long subscriptionEndDate;
        @SerializedName("bandwidth_gb_max")
        private double bandwidthGbMax;
        @SerializedName("bandwidth_gb_used")
        private double bandwidthGbUsed;

        @SerializedName("plans")
        private List<Plans> currentPlans;
        @SerializedName("bandwidth_buckets")
        private List<BandwidthPlans> bandwidthBucket;

        /**
         * One bandwidth allowance, tied to a plan through planId. The gateway reads only the auto
         * refill time of the first bucket whose planId matches the current plan.
         */
        public static final class BandwidthPlans {
            @SerializedName("map_id")
            private int planId;
            @SerializedName("started_at")
            private int startedAt;
            @SerializedName("expires_at")
            private long expiresAt;
            @SerializedName("gb_max")
            private double gbMax;
            @SerializedName("gb_used")
            private double gbUsed;
            @SerializedName("auto_refill_at")
            private long autoRefillAt;

            public final int getPlanId() {
                return planId;
            }

            public final long getAutoRefillAt() {
                return autoRefillAt;
            }
        }

        /**
         * One plan entry. The gateway keeps the entry whose planId equals the response's top-level
         * planId and builds a Tier from its name, duration and expiry.
         */
        public static final class Plans {
            @SerializedName("map_id")
            private int planId;
            @SerializedName("name")
            private String name;
            @SerializedName("short_desc")
            private String description;
            @SerializedName("price")
            private double price;
            @SerializedName("code")
            private String code;
            @SerializedName("is_pending")
            private boolean isPending;
            @SerializedName("bandwidth_gb")
            private Double bandwidthGB;
            @SerializedName("interval_days")
            private Integer durationInDays;
            @SerializedName("expires_at")
            private Long expiresAt;

            public final int getPlanId() {
                return planId;
            }

            public final String getName() {
                return name;
            }

            /**
             * Null when the reply has no interval_days; the unlimited branch then uses 0 days.
             */
            public final Integer getDurationInDays() {
                return durationInDays;
            }

            public final Long getExpiresAt() {
                return expiresAt;
            }
        }

        public final int getPlanId() {
            return planId;
        }

        public final boolean isUnlimited() {
            return isUnlimited;
        }

        public final List<Plans> getCurrentPlans() {
            return currentPlans;
        }

        public final List<BandwidthPlans> getBandwidthBucket() {
            return bandwidthBucket;
        }

        public final Long getSubscriptionEndDate() {
            return subscriptionEndDate;
        }

        public final double getBandwidthGbMax() {
            return bandwidthGbMax;
        }

        public final double getBandwidthGbUsed() {
            return bandwidthGbUsed;
        }

        /**
         * Prints only top-level scalar fields other than the plan id; the plan and bucket lists
         * are left out.
         */
        @Override
        public String toString() {
            return "GetUserPlanLimitsResponse(" +
                    "isUnlimited=" + isUnlimited + ", " +
                    "lastUpdateDate=" + lastUpdateDate +  ", " +
                    "subscriptionEndDate=" + subscriptionEndDate + ", " +
                    "bandwidthGbMax=" + bandwidthGbMax + ", " +
                    "bandwidthGbUsed=" + bandwidthGbUsed +
            ")";
        }
    }
}
