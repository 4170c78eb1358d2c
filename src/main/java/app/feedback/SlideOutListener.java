/*
 * Listens to the confirmation layout's slide back to translationY 0. When it ends, the layout
 * becomes GONE and V0 is called on the FragmentManager from X() if the host from s() is a
 * MainActivity. The other callbacks are empty; a cancelled Animator still reports onAnimationEnd,
 * so GONE is reached then too.
 */
package app.feedback;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;

import com.evroria.vpn.MainActivity;

public final class SlideOutListener implements Animator.AnimatorListener {
    final ConstraintLayout layout;
    final ConnectedSsidFragment fragment;

    public SlideOutListener(ConstraintLayout layout, ConnectedSsidFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator it) {
    }

    @Override
    public void onAnimationEnd(Animator it) {
        this.layout.setVisibility(View.GONE);
        j_2 activity = this.fragment.s();
        j_2 mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        FragmentManager manager = mainActivity != null ? mainActivity.X() : null;
        if (manager != null) {
            manager.V0();
        }
    }

    @Override
    public void onAnimationCancel(Animator it) {
    }

    @Override
    public void onAnimationRepeat(Animator it) {
    }
}
