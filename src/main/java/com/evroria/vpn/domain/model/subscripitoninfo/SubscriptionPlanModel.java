/*
 * Describes a subscription plan by id, slug, an ISO 8601 period string and an optional params
 * string; in the JSON the period comes under period_iso_8601. Only the period has a getter, while
 * equality, hashing and toString cover all four fields.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlanModel {

   private int id;

   private String slug;

   @SerializedName("period_iso_8601")
   private String periodISO8601;

   private String params;

   /**
    * Returns the raw text, not a parsed duration; any reading of the period is left to the caller.
    */
   public final String getPeriodISO8601() {
      return this.periodISO8601;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionPlanModel)) {
         return false;
      } else {
         SubscriptionPlanModel model = (SubscriptionPlanModel)other;
         if (this.id != model.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.slug, model.slug)) {
            return false;
         } else if (!Intrinsics.areEqual(this.periodISO8601, model.periodISO8601)) {
            return false;
         } else {
            // params is compared null-safely, so two null params count as equal.
            return Intrinsics.areEqual(this.params, model.params);
         }
      }
   }

   @Override
   public int hashCode() {
      int id = this.id;
      int slugHash = this.slug.hashCode();
      int periodHash = this.periodISO8601.hashCode();
      String params = this.params;
      int paramsHash;
      if (params == null) {
         paramsHash = 0;
      } else {
         paramsHash = params.hashCode();
      }

      // id 1, slug hash s, period hash p and null params give ((31 + s) * 31 + p) * 31 + 0.
      return ((id * 31 + slugHash) * 31 + periodHash) * 31 + paramsHash;
   }

   @Override
   public String toString() {
      int id = this.id;
      String slug = this.slug;
      String periodISO8601 = this.periodISO8601;
      String params = this.params;
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionPlanModel(id=");
      builder.append(id);
      builder.append(", slug=");
      builder.append(slug);
      builder.append(", periodISO8601=");
      builder.append(periodISO8601);
      builder.append(", params=");
      builder.append(params);
      builder.append(')');
      return builder.toString();
   }
}
