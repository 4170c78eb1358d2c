/*
 * Fade-in listener for ExpireSoonFragment's blur overlay that sets the view VISIBLE when the
 * animation starts, so the rise from alpha 0 to 0.5 is shown.
 */
package com.evroria.vpn.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AccountFadeInListener extends AnimatorListenerAdapter {
    final View view;

    AccountFadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationStart(animation);
        this.view.setVisibility(View.VISIBLE);
    }
}
