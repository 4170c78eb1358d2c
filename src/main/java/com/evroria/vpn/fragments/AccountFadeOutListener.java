/*
 * When the blur overlay's 300 ms fade-out ends, hides it as INVISIBLE and then invokes the
 * optional callback. ExpireSoonFragment checks for INVISIBLE to fade the overlay in again, and
 * uses the callback to pop and run follow-up actions.
 */
package com.evroria.vpn.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AccountFadeOutListener extends AnimatorListenerAdapter {
    final View view;
    final Function0<Unit> callback;

    AccountFadeOutListener(View view, Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.INVISIBLE);
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
