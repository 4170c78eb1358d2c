/*
 * Holds a price as an integer amount plus a currency string, and gives both fields value equality,
 * hashing and a readable form.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCurrentPeriodPriceModel {

   private int amount;

   private String currency;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionCurrentPeriodPriceModel)) {
         return false;
      } else {
         SubscriptionCurrentPeriodPriceModel model = (SubscriptionCurrentPeriodPriceModel)other;
         if (this.amount != model.amount) {
            return false;
         } else {
            // Intrinsics.areEqual treats two null currencies as equal and otherwise uses
            // String.equals, so the amounts must match first and then the currency text must match
            // exactly, case included.
            return Intrinsics.areEqual(this.currency, model.currency);
         }
      }
   }

   @Override
   public int hashCode() {
      int amount = this.amount;
      // Amount 500 with currency hash h gives h + 15500, which is the usual 31 * amount +
      // currencyHash shape.
      return this.currency.hashCode() + amount * 31;
   }

   @Override
   public String toString() {
      int amount = this.amount;
      String currency = this.currency;
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionCurrentPeriodPriceModel(amount=");
      builder.append(amount);
      builder.append(", currency=");
      builder.append(currency);
      builder.append(')');
      return builder.toString();
   }
}
