/*
 * Value holder pairing an autorenewal flag with an integer success value, and giving both fields
 * equality, hashing and text output.
 */
package com.evroria.vpn.domain.model.subscripitoninfo;

public final class AutorenewalModel {

   private boolean autorenewal;

   private int success;

   /**
    * Only the flag has a getter; success is read only by equals, hashCode and toString.
    */
   public final boolean getAutorenewal() {
      return this.autorenewal;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof AutorenewalModel) {
         AutorenewalModel model = (AutorenewalModel)other;
         if (this.autorenewal != model.autorenewal) {
            return false;
         } else {
            return this.success == model.success;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so true with success 1 hashes to
      // 1231 * 31 + 1 = 38162.
      return Boolean.hashCode(this.autorenewal) * 31 + this.success;
   }

   @Override
   public String toString() {
      boolean autorenewal = this.autorenewal;
      int success = this.success;
      StringBuilder builder = new StringBuilder();
      builder.append("AutorenewalModel(autorenewal=");
      builder.append(autorenewal);
      builder.append(", success=");
      builder.append(success);
      builder.append(')');
      return builder.toString();
   }
}
