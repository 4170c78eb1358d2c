/*
 * Turns a token reply into a stored session with an absolute expiry time in epoch milliseconds and
 * answers whether that time has passed. The convenience constructor subtracts a fixed margin from
 * the server lifetime before adding it to the current clock, while the full constructor restores
 * saved values unchanged. expiresAt is the only mutable field, and it takes part in equals and
 * hashCode.
 */
package com.evroria.vpn.domain.model.spaceshipauth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class SpaceshipAuthTokenInfo {
   /**
    * Margin in seconds taken off the lifetime so a token counts as expired before the server's own
    * deadline.
    */
   private static final int EXPIRATION_BUFFER_S = 350;
   public static final SpaceshipAuthTokenInfo.Companion Companion = new SpaceshipAuthTokenInfo.Companion((DefaultConstructorMarker)null);
   private final String accessToken;
   private long expiresAt;
   private final int expiresIn;
   private final String idToken;
   private final String refreshToken;
   private final String tokenType;

   public SpaceshipAuthTokenInfo(String refreshToken, String accessToken, String idToken, String tokenType, int expiresIn, long expiresAt) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(idToken, "idToken");
      Intrinsics.checkNotNullParameter(tokenType, "tokenType");
      this.refreshToken = refreshToken;
      this.accessToken = accessToken;
      this.idToken = idToken;
      this.tokenType = tokenType;
      this.expiresIn = expiresIn;
      this.expiresAt = expiresAt;
   }

   // Expiry is moved forward by EXPIRATION_BUFFER_S seconds, never before now
   public SpaceshipAuthTokenInfo(AccessTokenResponse response) {
      // Example: expires_in 3600 gives 3600 - 350 = 3250 s, so expiresAt is now + 3,250,000 ms;
      // expires_in 300 gives -50, clamped to 0, so expiresAt equals now and isExpired is true at
      // once. The 1000L factor makes the product long, so large lifetimes cannot overflow int. The
      // raw expires_in is still stored unchanged.
      this(response.getRefreshToken(), response.getAccessToken(), response.getIdToken(), response.getTokenType(), response.getExpiresIn(), RangesKt.coerceAtLeast(response.getExpiresIn() - EXPIRATION_BUFFER_S, 0) * 1000L + System.currentTimeMillis());
   }

   public final long getExpiresAt() {
      return this.expiresAt;
   }

   public final int getExpiresIn() {
      return this.expiresIn;
   }

   public final String getIdToken() {
      return this.idToken;
   }

   public final String getRefreshToken() {
      return this.refreshToken;
   }

   public final boolean isExpired() {
      boolean expired;
      // Uses >=, so a token whose deadline equals the current millisecond already counts as
      // expired.
      if (System.currentTimeMillis() >= this.expiresAt) {
         expired = true;
      } else {
         expired = false;
      }

      return expired;
   }

   /**
    * Changing this alters equals and hashCode, so do not mutate an instance while it sits in a
    * hash-based collection.
    */
   public final void setExpiresAt(long expiresAt) {
      this.expiresAt = expiresAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpaceshipAuthTokenInfo)) {
         return false;
      } else {
         SpaceshipAuthTokenInfo info = (SpaceshipAuthTokenInfo)other;
         if (!Intrinsics.areEqual(this.refreshToken, info.refreshToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accessToken, info.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.idToken, info.idToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tokenType, info.tokenType)) {
            return false;
         } else if (this.expiresIn != info.expiresIn) {
            return false;
         } else {
            return this.expiresAt == info.expiresAt;
         }
      }
   }

   @Override
   public int hashCode() {
      return ((((this.refreshToken.hashCode() * 31 + this.accessToken.hashCode()) * 31 + this.idToken.hashCode()) * 31 + this.tokenType.hashCode()) * 31 + this.expiresIn) * 31 + Long.hashCode(this.expiresAt);
   }

   @Override
   public String toString() {
      return "SpaceshipAuthTokenInfo(refreshToken=" + this.refreshToken + ", accessToken=" + this.accessToken + ", idToken=" + this.idToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", expiresAt=" + this.expiresAt + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
