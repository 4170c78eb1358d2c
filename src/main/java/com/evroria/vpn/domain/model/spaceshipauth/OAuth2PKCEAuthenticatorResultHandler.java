package com.evroria.vpn.domain.model.spaceshipauth;

import kotlin.coroutines.Continuation;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The pending state lives in static fields, so only one flow can be pending per process. A second
 * storePending replaces the first continuation, and this handler resumes the replaced one with a failure.
 */
public final class OAuth2PKCEAuthenticatorResultHandler {
   public static final OAuth2PKCEAuthenticatorResultHandler INSTANCE = new OAuth2PKCEAuthenticatorResultHandler();
   private static String codeVerifier;
   private static Continuation continuation;

   private OAuth2PKCEAuthenticatorResultHandler() {
   }

   public final void deliverResult(String code, Exception error, Context context, OAuth2PKCEParameters parameters) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(parameters, "parameters");
      Continuation pending = continuation;
      if (pending == null) {
         return;
      }
      // Cleared before resuming so a repeated delivery returns early above. The continuation is
      // resumed at most once.
      continuation = null;
      // The code is exchanged only when both a code and a stored verifier exist. Otherwise the
      // flow fails with the given error, or a generic one if the error is null.
      if (code != null && codeVerifier != null) {
         OAuth2PKCEAuthenticator authenticator = new OAuth2PKCEAuthenticator(context);
         String verifier = codeVerifier;
         Intrinsics.checkNotNull(verifier);
         authenticator.exchangeAuthCodeForAccessToken(code, verifier, parameters, pending);
      } else {
         // Resume successfully with a failed inner result carrying the error
         OAuth2PKCEAuthenticatorKt.resumeWithFailure(pending, error != null ? (Throwable)error : (Throwable)(new Exception("Unknown authentication error")));
      }
   }

   /**
    * Must run before the callback reaches deliverResult, or delivery does nothing. The verifier is
    * never cleared and stays until the next call.
    */
   public final void storePending(Continuation continuation, String codeVerifier) {
      Intrinsics.checkNotNullParameter(continuation, "continuation");
      Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
      Continuation previous = OAuth2PKCEAuthenticatorResultHandler.continuation;
      OAuth2PKCEAuthenticatorResultHandler.continuation = continuation;
      OAuth2PKCEAuthenticatorResultHandler.codeVerifier = codeVerifier;
      if (previous != null && previous != continuation) {
         OAuth2PKCEAuthenticatorKt.resumeWithFailure(previous, new Exception("Authentication replaced by a new request"));
      }
   }
}
