/*
 * Holds one token endpoint reply as six immutable values: the access, id and refresh tokens, the
 * scope, the token type and a lifetime in seconds. Every string field is checked non-null at
 * construction, so equals, hashCode and toString can dereference them without guards.
 * SpaceshipAuthTokenInfo consumes it through the getters, copying the tokens and turning
 * expires_in into an absolute deadline.
 */
package com.evroria.vpn.domain.model.spaceshipauth;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResponse {
   private final String access_token;
   /**
    * Lifetime in seconds as received; it stays unadjusted here, and the safety margin is applied
    * only when a SpaceshipAuthTokenInfo is built from this reply.
    */
   private final int expires_in;
   private final String id_token;
   private final String refresh_token;
   private final String scope;
   private final String token_type;

   /**
    * Parameters arrive in a different order from the field declarations (refresh, scope, id,
    * expires, access, type), so positional callers must follow this signature; each string is
    * checked before any field is set, and a null stops construction with that parameter's name.
    */
   public AccessTokenResponse(String refreshToken, String scope, String idToken, int expiresIn, String accessToken, String tokenType) {
      Intrinsics.checkNotNullParameter(refreshToken, "refresh_token");
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(idToken, "id_token");
      Intrinsics.checkNotNullParameter(accessToken, "access_token");
      Intrinsics.checkNotNullParameter(tokenType, "token_type");
      this.refresh_token = refreshToken;
      this.scope = scope;
      this.id_token = idToken;
      this.expires_in = expiresIn;
      this.access_token = accessToken;
      this.token_type = tokenType;
   }

   public final String getAccessToken() {
      return this.access_token;
   }

   public final int getExpiresIn() {
      return this.expires_in;
   }

   public final String getIdToken() {
      return this.id_token;
   }

   public final String getRefreshToken() {
      return this.refresh_token;
   }

   public final String getTokenType() {
      return this.token_type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessTokenResponse)) {
         return false;
      } else {
         AccessTokenResponse response = (AccessTokenResponse)other;
         if (!Intrinsics.areEqual(this.refresh_token, response.refresh_token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scope, response.scope)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id_token, response.id_token)) {
            return false;
         } else if (this.expires_in != response.expires_in) {
            return false;
         } else if (!Intrinsics.areEqual(this.access_token, response.access_token)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.token_type, response.token_type);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in constructor order with the factor 31, so swapping two equal-typed
      // strings changes the hash; expires_in enters as its raw int and any overflow simply wraps.
      return ((((this.refresh_token.hashCode() * 31 + this.scope.hashCode()) * 31 + this.id_token.hashCode()) * 31 + this.expires_in) * 31 + this.access_token.hashCode()) * 31 + this.token_type.hashCode();
   }

   @Override
   public String toString() {
      // Prints every field in constructor order, including all three tokens in full.
      String refreshToken = this.refresh_token;
      String scope = this.scope;
      String idToken = this.id_token;
      int expiresIn = this.expires_in;
      String accessToken = this.access_token;
      String tokenType = this.token_type;
      StringBuilder builder = new StringBuilder();
      builder.append("AccessTokenResponse(refresh_token=");
      builder.append(refreshToken);
      builder.append(", scope=");
      builder.append(scope);
      builder.append(", id_token=");
      builder.append(idToken);
      builder.append(", expires_in=");
      builder.append(expiresIn);
      builder.append(", access_token=");
      builder.append(accessToken);
      builder.append(", token_type=");
      builder.append(tokenType);
      builder.append(")");
      return builder.toString();
   }
}
