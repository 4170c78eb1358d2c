/*
 * Round-rect outline that runs the radius past the view's bottom: height 120 with radius 24 gives
 * a bottom of 144. Only the top corners therefore look rounded. A null outline is ignored.
 */
package com.evroria.vpn.fragments;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AccountOutlineProvider extends ViewOutlineProvider {
    final float radius;

    AccountOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            Intrinsics.checkNotNull(view);
            outline.setRoundRect(0, 0, view.getWidth(), (int) ((float) view.getHeight() + this.radius), this.radius);
        }
    }
}
