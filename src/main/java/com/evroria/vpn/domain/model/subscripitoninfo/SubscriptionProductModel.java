/*
 * Identifies a product by an integer id and a slug string, and gives both fields value equality,
 * hashing and a readable form.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionProductModel {

   private int id;

   private String slug;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionProductModel)) {
         return false;
      } else {
         SubscriptionProductModel model = (SubscriptionProductModel)other;
         if (this.id != model.id) {
            return false;
         } else {
            // Equal only when the ids match and the slugs are either both null or equal strings.
            return Intrinsics.areEqual(this.slug, model.slug);
         }
      }
   }

   @Override
   public int hashCode() {
      int id = this.id;
      // id 2 with slug hash s gives s + 62, the usual 31 * id + slugHash shape.
      return this.slug.hashCode() + id * 31;
   }

   @Override
   public String toString() {
      int id = this.id;
      String slug = this.slug;
      StringBuilder builder = new StringBuilder();
      builder.append("SubscriptionProductModel(id=");
      builder.append(id);
      builder.append(", slug=");
      builder.append(slug);
      builder.append(')');
      return builder.toString();
   }
}
