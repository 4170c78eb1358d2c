/*
 * When the overlay fade-out ends, sets the view INVISIBLE and then runs the optional callback.
 * Follow-up work thus waits for the 300 ms fade, and fadeInIfHidden later looks for INVISIBLE.
 */
package app.feedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import functions.Callback2;

import checks.NullChecks;

public final class FadeOutListener extends AnimatorListenerAdapter {
    final Callback2 callback;
    final View view;

    FadeOutListener(View view, Callback2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NullChecks.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.INVISIBLE);
        Callback2 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
