/*
 * Bundles the five fixed strings for one PKCE login: authorization and token endpoints, client id,
 * redirect URI and the callback scheme. Instances are immutable and compared by value over all
 * five fields; the result handler receives one and forwards it, together with the code and
 * verifier, into the code-for-token exchange.
 */
package com.evroria.vpn.domain.model.spaceshipauth;

import kotlin.jvm.internal.Intrinsics;

public final class OAuth2PKCEParameters {
   private final String authorizeUrl;
   /**
    * Has no getter; outside this class it only matters through equals, hashCode and toString.
    */
   private final String callbackURLScheme;
   private final String clientId;
   private final String redirectUri;
   private final String tokenUrl;

   /**
    * Every argument is null-checked in order before any assignment, so a null stops construction
    * with the name of the first null parameter.
    */
   public OAuth2PKCEParameters(String authorizeUrl, String tokenUrl, String clientId, String redirectUri, String callbackURLScheme) {
      Intrinsics.checkNotNullParameter(authorizeUrl, "authorizeUrl");
      Intrinsics.checkNotNullParameter(tokenUrl, "tokenUrl");
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
      Intrinsics.checkNotNullParameter(callbackURLScheme, "callbackURLScheme");
      this.authorizeUrl = authorizeUrl;
      this.tokenUrl = tokenUrl;
      this.clientId = clientId;
      this.redirectUri = redirectUri;
      this.callbackURLScheme = callbackURLScheme;
   }

   public final String getAuthorizeUrl() {
      return this.authorizeUrl;
   }

   public final String getClientId() {
      return this.clientId;
   }

   public final String getRedirectUri() {
      return this.redirectUri;
   }

   public final String getTokenUrl() {
      return this.tokenUrl;
   }

   @Override
   public boolean equals(Object other) {
      // Two instances differing only in callback scheme are unequal, even though that field cannot
      // be read from outside.
      if (this == other) {
         return true;
      } else if (!(other instanceof OAuth2PKCEParameters)) {
         return false;
      } else {
         OAuth2PKCEParameters parameters = (OAuth2PKCEParameters)other;
         if (!Intrinsics.areEqual(this.authorizeUrl, parameters.authorizeUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tokenUrl, parameters.tokenUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientId, parameters.clientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.redirectUri, parameters.redirectUri)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.callbackURLScheme, parameters.callbackURLScheme);
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the five string hashes in declaration order with factor 31, over exactly the fields
      // equals compares, so equal instances hash alike.
      return (((this.authorizeUrl.hashCode() * 31 + this.tokenUrl.hashCode()) * 31 + this.clientId.hashCode()) * 31 + this.redirectUri.hashCode()) * 31 + this.callbackURLScheme.hashCode();
   }

   @Override
   public String toString() {
      String authorizeUrl = this.authorizeUrl;
      String tokenUrl = this.tokenUrl;
      String clientId = this.clientId;
      String redirectUri = this.redirectUri;
      String callbackURLScheme = this.callbackURLScheme;
      StringBuilder builder = new StringBuilder();
      builder.append("OAuth2PKCEParameters(authorizeUrl=");
      builder.append(authorizeUrl);
      builder.append(", tokenUrl=");
      builder.append(tokenUrl);
      builder.append(", clientId=");
      builder.append(clientId);
      builder.append(", redirectUri=");
      builder.append(redirectUri);
      builder.append(", callbackURLScheme=");
      builder.append(callbackURLScheme);
      builder.append(")");
      return builder.toString();
   }
}
