/*
 * Models one subscription record whose snake_case JSON keys map onto fields through Gson's
 * @SerializedName, and derives views of its expiry from the expiresAt string. parseExpiresAt turns
 * that string into a Date. daysUntilExpiry, isExpiringToday and formatExpiresAt each parse it
 * again on every call, and return -1, false or null when it is absent or does not match the
 * pattern. isExpiringSoon builds on daysUntilExpiry. equals and hashCode cover all sixteen fields,
 * so the mutable autorenewal flag affects both.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SubscriptionInfoModel {

   private int id;

   private String name;

   private SubscriptionProductModel product;

   private String status;

   private SubscriptionPlanModel plan;

   @SerializedName("new_plan")
   private String newPlan;

   private boolean autorenewal;

   @SerializedName("current_period_start")
   private String currentPeriodStart;

   @SerializedName("current_period_end")
   private String currentPeriodEnd;

   @SerializedName("trial_end")
   private String trialEnd;

   @SerializedName("cancelled_at")
   private String cancelledAt;

   @SerializedName("created_at")
   private String createdAt;

   @SerializedName("updated_at")
   private String updatedAt;

   @SerializedName("expires_at")
   private String expiresAt;

   /**
    * Boxed, so it can hold null as well as true or false; equals, hashCode and toString each
    * handle the null case.
    */
   private Boolean paused;

   @SerializedName("current_period_price")
   private SubscriptionCurrentPeriodPriceModel currentPeriodPrice;

   /**
    * Expects exactly yyyy-MM-dd'T'HH:mm:ss.SSS'Z', milliseconds included, and returns null on a
    * ParseException instead of throwing. The quoted Z is matched as a literal, not read as a zone,
    * and no time zone is set on the formatter, so the time is read in the JVM default zone.
    */
   private final Date parseExpiresAt(String value) {
      // A new formatter on each call means no SimpleDateFormat instance, which is not thread-safe,
      // is shared between callers.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

      try {
         Date date = format.parse(value);
         return date;
      } catch (ParseException e) {
         return null;
      }
   }

   public final boolean getAutorenewal() {
      return this.autorenewal;
   }

   // Whole days left until expiry, rounded up; -1 when the expiry date is missing or unparsable.
   public final int daysUntilExpiry() {
      String expiresAt = this.expiresAt;
      if (expiresAt != null) {
         Date expiry = this.parseExpiresAt(expiresAt);
         if (expiry != null) {
            Date now = new Date();
            // 8.64E7 is the number of milliseconds in a day. An expiry 36 hours ahead gives 1.5,
            // which rounds up to 2; one 12 hours past gives -0.5, which ceil turns into 0.
            return (int)Math.ceil((double)(expiry.getTime() - now.getTime()) / 8.64E7);
         }
      }

      return -1;
   }

   public final boolean isExpiringSoon() {
      // Under this threshold, 7 days or fewer counts as soon; expiries already past and the -1
      // result for a missing or unparsable date also meet it.
      return this.daysUntilExpiry() < 8;
   }

   public final boolean isExpiringToday() {
      String expiresAt = this.expiresAt;
      if (expiresAt != null) {
         Date expiry = this.parseExpiresAt(expiresAt);
         if (expiry != null) {
            Date now = new Date();
            // Both dates go through the same day-only formatter in the default zone, so this
            // checks for the same calendar day: an expiry earlier today that has already passed
            // still counts.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return Intrinsics.areEqual(format.format(expiry), format.format(now));
         }
      }

      return false;
   }

   public final SubscriptionPlanModel getPlan() {
      return this.plan;
   }

   public final String formatExpiresAt() {
      String expiresAt = this.expiresAt;
      if (expiresAt != null) {
         Date expiry = this.parseExpiresAt(expiresAt);
         if (expiry != null) {
            // Renders the parsed date day first with slashes in the default locale; the null
            // return below covers the same missing or unparsable cases that make daysUntilExpiry
            // return -1.
            return (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())).format(expiry);
         }
      }

      return null;
   }

   /**
    * autorenewal is part of equals and hashCode, so changing it on an instance already used as a
    * HashMap key or HashSet element leaves that instance filed under its old hash.
    */
   public final void setAutorenewal(boolean autorenewal) {
      this.autorenewal = autorenewal;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionInfoModel)) {
         return false;
      } else {
         SubscriptionInfoModel model = (SubscriptionInfoModel)other;
         // Fields are compared in declaration order, primitives by value and objects through the
         // null-safe Intrinsics.areEqual; the first mismatch returns false.
         if (this.id != model.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.product, model.product)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, model.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plan, model.plan)) {
            return false;
         } else if (!Intrinsics.areEqual(this.newPlan, model.newPlan)) {
            return false;
         } else if (this.autorenewal != model.autorenewal) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentPeriodStart, model.currentPeriodStart)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentPeriodEnd, model.currentPeriodEnd)) {
            return false;
         } else if (!Intrinsics.areEqual(this.trialEnd, model.trialEnd)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cancelledAt, model.cancelledAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, model.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, model.updatedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expiresAt, model.expiresAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paused, model.paused)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.currentPeriodPrice, model.currentPeriodPrice);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds in the same fields as equals, in the same order, multiplying the running value by 31
      // before each addition; each reference field from plan onward adds 0 when null.
      int result = ((this.id * 31 + this.name.hashCode()) * 31 + this.product.hashCode()) * 31 + this.status.hashCode();
      result = result * 31 + (this.plan == null ? 0 : this.plan.hashCode());
      result = result * 31 + (this.newPlan == null ? 0 : this.newPlan.hashCode());
      result = result * 31 + Boolean.hashCode(this.autorenewal);
      result = result * 31 + (this.currentPeriodStart == null ? 0 : this.currentPeriodStart.hashCode());
      result = result * 31 + (this.currentPeriodEnd == null ? 0 : this.currentPeriodEnd.hashCode());
      result = result * 31 + (this.trialEnd == null ? 0 : this.trialEnd.hashCode());
      result = result * 31 + (this.cancelledAt == null ? 0 : this.cancelledAt.hashCode());
      result = result * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
      result = result * 31 + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
      result = result * 31 + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
      result = result * 31 + (this.paused == null ? 0 : this.paused.hashCode());
      result = result * 31 + (this.currentPeriodPrice == null ? 0 : this.currentPeriodPrice.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // Copies the fields into locals, then appends each as name=value in declaration order;
      // StringBuilder prints null references as "null".
      int id = this.id;
      String name = this.name;
      SubscriptionProductModel product = this.product;
      String status = this.status;
      SubscriptionPlanModel plan = this.plan;
      String newPlan = this.newPlan;
      boolean autorenewal = this.autorenewal;
      String currentPeriodStart = this.currentPeriodStart;
      String currentPeriodEnd = this.currentPeriodEnd;
      String trialEnd = this.trialEnd;
      String cancelledAt = this.cancelledAt;
      String createdAt = this.createdAt;
      String updatedAt = this.updatedAt;
      String expiresAt = this.expiresAt;
      Boolean paused = this.paused;
      SubscriptionCurrentPeriodPriceModel currentPeriodPrice = this.currentPeriodPrice;
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionInfoModel(id=");
      builder.append(id);
      builder.append(", name=");
      builder.append(name);
      builder.append(", product=");
      builder.append(product);
      builder.append(", status=");
      builder.append(status);
      builder.append(", plan=");
      builder.append(plan);
      builder.append(", newPlan=");
      builder.append(newPlan);
      builder.append(", autorenewal=");
      builder.append(autorenewal);
      builder.append(", currentPeriodStart=");
      builder.append(currentPeriodStart);
      builder.append(", currentPeriodEnd=");
      builder.append(currentPeriodEnd);
      builder.append(", trialEnd=");
      builder.append(trialEnd);
      builder.append(", cancelledAt=");
      builder.append(cancelledAt);
      builder.append(", createdAt=");
      builder.append(createdAt);
      builder.append(", updatedAt=");
      builder.append(updatedAt);
      builder.append(", expiresAt=");
      builder.append(expiresAt);
      builder.append(", paused=");
      builder.append(paused);
      builder.append(", currentPeriodPrice=");
      builder.append(currentPeriodPrice);
      builder.append(')');
      return builder.toString();
   }
}
