/*
 * Wraps a subscription response: an optional active SubscriptionInfoModel under
 * active_subscription, a nullable success code, and an integer subscription_type, all mapped from
 * JSON by Gson. Only the active subscription and the type have getters. success is used only by
 * equals, hashCode and toString. Equality and hashing cover all three fields.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionModel {

   @SerializedName("active_subscription")
   private SubscriptionInfoModel activeSubscription;

   /**
    * Boxed, so it may be null; equals, hashCode and toString each handle that case.
    */
   private Integer success;

   @SerializedName("subscription_type")
   private int subscriptionType;

   /**
    * May return null, so callers need to check it before reading any expiry data from it.
    */
   public final SubscriptionInfoModel getActiveSubscription() {
      return this.activeSubscription;
   }

   public final int getSubscriptionType() {
      return this.subscriptionType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionModel)) {
         return false;
      } else {
         SubscriptionModel model = (SubscriptionModel)other;
         if (!Intrinsics.areEqual(this.activeSubscription, model.activeSubscription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.success, model.success)) {
            return false;
         } else {
            return this.subscriptionType == model.subscriptionType;
         }
      }
   }

   @Override
   public int hashCode() {
      SubscriptionInfoModel activeSubscription = this.activeSubscription;
      int successHash = 0;
      int activeSubscriptionHash;
      if (activeSubscription == null) {
         activeSubscriptionHash = 0;
      } else {
         activeSubscriptionHash = activeSubscription.hashCode();
      }

      int result = activeSubscriptionHash * 31;
      Integer success = this.success;
      if (success != null) {
         successHash = success.hashCode();
      }

      // With no active subscription, success 1 and type 2, the hash is (0 * 31 + 1) * 31 + 2 = 33.
      return (result + successHash) * 31 + this.subscriptionType;
   }

   @Override
   public String toString() {
      SubscriptionInfoModel activeSubscription = this.activeSubscription;
      Integer success = this.success;
      int subscriptionType = this.subscriptionType;
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionModel(activeSubscription=");
      builder.append(activeSubscription);
      builder.append(", success=");
      builder.append(success);
      builder.append(", subscriptionType=");
      builder.append(subscriptionType);
      builder.append(')');
      return builder.toString();
   }
}
