/*
 * Gives the authentication flow one checked exception type with a fixed set of nested cases. The
 * base constructor is private, so nested subclasses chain through the marker constructor passing
 * null; cases without data are shared singletons, while the token-request cases carry a cause or a
 * reason string.
 */
package com.evroria.vpn.domain.model.spaceshipauth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OAuth2PKCEAuthenticatorError extends Exception {
   private OAuth2PKCEAuthenticatorError() {
   }

   public OAuth2PKCEAuthenticatorError(DefaultConstructorMarker marker) {
      this();
   }

   public static final class AuthRequestFailed extends OAuth2PKCEAuthenticatorError {
      private Throwable error;

      protected AuthRequestFailed() {
         super(null);
      }
   }

   public static final class AuthorizeResponseNoCode extends OAuth2PKCEAuthenticatorError {
      /**
       * Built once when the class loads, so its stack trace records that moment rather than any
       * later throw site; compare these cases by type, not by trace.
       */
      public static final OAuth2PKCEAuthenticatorError.AuthorizeResponseNoCode INSTANCE = new OAuth2PKCEAuthenticatorError.AuthorizeResponseNoCode();

      private AuthorizeResponseNoCode() {
         super(null);
      }
   }

   public static final class AuthorizeResponseNoUrl extends OAuth2PKCEAuthenticatorError {
      public static final OAuth2PKCEAuthenticatorError.AuthorizeResponseNoUrl INSTANCE = new OAuth2PKCEAuthenticatorError.AuthorizeResponseNoUrl();

      private AuthorizeResponseNoUrl() {
         super(null);
      }
   }

   public static final class TokenRequestFailed extends OAuth2PKCEAuthenticatorError {
      /**
       * Kept in this field instead of being passed to Exception, so getCause() returns null for
       * this case.
       */
      private final Throwable error;

      public TokenRequestFailed(Throwable error) {
         super(null);
         Intrinsics.checkNotNullParameter(error, "error");
         this.error = error;
      }
   }

   public static final class TokenResponseInvalidData extends OAuth2PKCEAuthenticatorError {
      /**
       * Explanation of why the token reply was rejected; it is not passed on, so getMessage()
       * returns null.
       */
      private final String reason;

      public TokenResponseInvalidData(String reason) {
         super(null);
         Intrinsics.checkNotNullParameter(reason, "reason");
         this.reason = reason;
      }
   }

   public static final class TokenResponseNoData extends OAuth2PKCEAuthenticatorError {
      public static final OAuth2PKCEAuthenticatorError.TokenResponseNoData INSTANCE = new OAuth2PKCEAuthenticatorError.TokenResponseNoData();

      private TokenResponseNoData() {
         super(null);
      }
   }
}
