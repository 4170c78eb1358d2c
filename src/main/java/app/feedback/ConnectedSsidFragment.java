/*
 * Shows a prompt card for the Wi-Fi network named by ssid and handles its four tap targets.
 * onCreateView stores a ListItemBinding, and onViewCreated wires the clicks, sets the title and
 * rounds the card. U0 fades the overlay back in when it is INVISIBLE, and G0 clears the binding.
 * Close and overlay taps fade the overlay out and then call V0 through popBackStackAndRun; the
 * action button does the same and then navigates in MainActivity. The trust button appends the
 * SSID to the trusted Wi-Fi list, fades out, and slides a confirmation layout that is slid back
 * and set GONE 3 s later.
 */
package app.feedback;

import collections.ListUtilsKt;

import core.VoidResult;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;

import app.ui.binding.ListItemBinding;

import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SettingsStore;

import functions.Callback2;

import checks.NullChecks;

import java.util.ArrayList;

public final class ConnectedSsidFragment extends Fragment {
    /**
     * Non-null from onCreateView until G0. Every helper reads it again and returns without
     * touching views once it is null.
     */
    private ListItemBinding binding;
    /**
     * Network name shown under the title and added to the trusted list; the constructor rejects
     * null through NullChecks.
     */
    private final String ssid;

    public ConnectedSsidFragment(String ssid) {
        NullChecks.checkNotNullParameter(ssid, "ssid");
        this.ssid = ssid;
    }

    /**
     * Animates the overlay to alpha 0.1 over 300 ms, and FadeOutListener then sets it INVISIBLE
     * and runs onComplete. When binding or the overlay is null nothing animates, so onComplete
     * never runs and the caller's follow-up steps are skipped.
     */
    private final void fadeOut(Callback2 onComplete) {
        ListItemBinding current = this.binding;
        if (current != null) {
            View overlay = current.overlay;
            if (overlay != null) {
                overlay.animate().alpha(0.1F).setDuration(300L).setListener(new FadeOutListener(overlay, onComplete));
            }
        }
    }

    /**
     * Slides confirmationLayout from its current translationY back to 0 over 500 ms.
     * SlideOutListener then sets it GONE and calls V0 on the FragmentManager from MainActivity. In
     * this code it is reached through hideLayoutDelayed, 3 s after the confirmation slide ends.
     */
    private final void slideLayoutIntoView() {
        ListItemBinding current = this.binding;
        if (current != null) {
            ConstraintLayout layout = current.confirmationLayout;
            if (layout != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", new float[]{0.0F});
                animator.setDuration(500L);
                NullChecks.checkNotNull(animator);
                animator.addListener(new SlideOutListener(layout, this));
                animator.start();
            }
        }
    }

    /**
     * Static entry point so HideRunnable, another class, can reach the private slide; the delay
     * itself comes from postDelayed in showLayoutThenAutoDismiss.
     */
    public static final void hideLayoutDelayed(ConnectedSsidFragment fragment) {
        fragment.slideLayoutIntoView();
    }

    /**
     * Moves promptPanel down by its height plus 40 px over 500 ms. For example, a 300 px panel
     * ends at translationY 340, below its laid-out position. A panel with height 0 moves only 40
     * px.
     */
    private final void moveLayoutOffscreen() {
        ListItemBinding current = this.binding;
        if (current != null) {
            View panel = current.promptPanel;
            if (panel != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "translationY", new float[]{(float) panel.getHeight() + 40.0F});
                animator.setDuration(500L);
                animator.start();
            }
        }
    }

    /**
     * Makes confirmationLayout VISIBLE (0) and animates its translationY to height + 40 over 500
     * ms. When that slide ends, HideRunnable is posted to run 3000 ms later.
     */
    private final void showLayoutThenAutoDismiss() {
        ListItemBinding current = this.binding;
        if (current != null) {
            View layout = current.confirmationLayout;
            if (layout != null) {
                layout.setVisibility(0);
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", new float[]{(float) layout.getHeight() + 40.0F});
                animator.setDuration(500L);
                NullChecks.checkNotNull(animator);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator it) {
                    }

                    @Override
                    public void onAnimationEnd(Animator it) {
                        (new Handler(Looper.getMainLooper())).postDelayed(new HideRunnable(ConnectedSsidFragment.this), 3000L);
                    }

                    @Override
                    public void onAnimationCancel(Animator it) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator it) {
                    }
                });
                animator.start();
                // Started right after the confirmation animator, so promptPanel and
                // confirmationLayout slide during the same 500 ms.
                this.moveLayoutOffscreen();
            }
        }
    }

    /**
     * The pop and the action are chained behind the fade, so both wait for the 300 ms animation;
     * if fadeOut finds no overlay, neither runs.
     */
    private final void animateOut(Callback2 action) {
        this.fadeOut(() -> popBackStackAndRun(this, action));
    }

    // Default-argument bridge: bit 0 of the mask replaces the action with null.
    static void animateOutWithDefaults(ConnectedSsidFragment fragment, Callback2 action, int mask, Object unused) {
        // The close and overlay handlers pass mask 1, so the action becomes null and only the V0
        // call happens. Mask 0 keeps the given action.
        fragment.animateOut((mask & 1) != 0 ? null : action);
    }

    /**
     * V0 is called only when the host returned by s() is a MainActivity whose X() is non-null. The
     * action runs afterwards in every case, even without a MainActivity host.
     */
    private static final VoidResult popBackStackAndRun(ConnectedSsidFragment fragment, Callback2 action) {
        j_2 activity = fragment.s();
        j_2 mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        FragmentManager manager = mainActivity != null ? mainActivity.X() : null;
        if (manager != null) {
            manager.V0();
        }
        if (action != null) {
            action.invoke();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Copies the stored trusted list, appends ssid and saves ListUtilsKt.copyOf of it. An SSID
     * already in the list is appended again. The UPDATE_UI broadcast goes out after the list is
     * stored. If the application or its settings are null, nothing is saved, broadcast or
     * animated.
     */
    private final void saveSsidAndNavigate() {
        MainApplication.Companion companion = MainApplication.Companion;
        MainApplication application = companion.getApplication();
        if (application != null) {
            SettingsStore settings = application.getSettings();
            if (settings != null) {
                ArrayList list = new ArrayList<>(settings.getTrustedWifiList());
                list.add(this.ssid);
                settings.setTrustedWifiList(ListUtilsKt.copyOf(list));
                companion.getAppContext().sendBroadcast(new Intent("UPDATE_UI"));
                this.fadeOut(() -> showConfirmationAfterFade(this));
            }
        }
    }

    /**
     * Completion callback for the trust flow's fade-out. It starts the confirmation slide only
     * after the overlay is INVISIBLE.
     */
    private static final VoidResult showConfirmationAfterFade(ConnectedSsidFragment fragment) {
        fragment.showLayoutThenAutoDismiss();
        return VoidResult.INSTANCE;
    }

    /**
     * Each of the four lookups reads binding again and skips a missing view, so that view simply
     * gets no listener.
     */
    private final void bindClickListeners() {
        ListItemBinding current = this.binding;
        if (current != null) {
            View closeButton = current.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(view -> onCloseClicked(this, view));
            }
        }
        ListItemBinding second = this.binding;
        if (second != null) {
            View actionButton = second.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(view -> onActionClicked(this, view));
            }
        }
        ListItemBinding third = this.binding;
        if (third != null) {
            View trustButton = third.trustButton;
            if (trustButton != null) {
                trustButton.setOnClickListener(view -> onTrustClicked(this, view));
            }
        }
        ListItemBinding fourth = this.binding;
        if (fourth != null) {
            View overlay = fourth.overlay;
            if (overlay != null) {
                overlay.setOnClickListener(view -> onOverlayClicked(this, view));
            }
        }
    }

    /**
     * Dismisses without a follow-up action: fade out, then the V0 call only.
     */
    private static final void onCloseClicked(ConnectedSsidFragment fragment, View view) {
        animateOutWithDefaults(fragment, null, 1, null);
    }

    private static final void onActionClicked(ConnectedSsidFragment fragment, View view) {
        // The navigation runs after the fade and the V0 call; it is skipped if the fade cannot
        // start.
        fragment.animateOut(() -> openMainActivityScreen(fragment));
    }

    /**
     * Does nothing unless the host from s() is a MainActivity; otherwise it calls
     * navigateWithDefaults with the fixed arguments shown.
     */
    private static final VoidResult openMainActivityScreen(ConnectedSsidFragment fragment) {
        j_2 activity = fragment.s();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.navigateWithDefaults(mainActivity, null, false, null, null, null, 31, null);
        }
        return VoidResult.INSTANCE;
    }

    private static final void onTrustClicked(ConnectedSsidFragment fragment, View view) {
        // Trust button: save the SSID, then fade out and show the confirmation.
        fragment.saveSsidAndNavigate();
    }

    private static final void onOverlayClicked(ConnectedSsidFragment fragment, View view) {
        // Tapping the overlay dismisses the same way as the close button.
        animateOutWithDefaults(fragment, null, 1, null);
    }

    /**
     * The title puts the SSID on its own line below the text from Z(2131887364). The card is
     * clipped to a 24 px round rect that RoundedOutlineProvider extends past the bottom edge.
     */
    private final void bindTexts() {
        ListItemBinding current = this.binding;
        if (current != null) {
            TextView titleText = current.titleText;
            if (titleText != null) {
                titleText.setText(this.Z(2131887364) + "\n" + this.ssid);
            }
        }

        ListItemBinding latest = this.binding;
        View card;
        if (latest != null) {
            card = latest.card;
        } else {
            card = null;
        }

        if (card != null) {
            card.setOutlineProvider(new RoundedOutlineProvider(24.0F));
        }

        if (card != null) {
            card.setClipToOutline(true);
        }
    }

    /**
     * Acts only when the overlay is INVISIBLE (4), the state FadeOutListener leaves; VISIBLE or
     * GONE overlays are left alone. Alpha is reset from the 0.1 that fadeOut left to 0 and then
     * rises to 0.5 over 800 ms, and FadeInListener makes the view VISIBLE when the animation
     * starts.
     */
    private final void fadeInIfHidden() {
        ListItemBinding current = this.binding;
        if (current != null) {
            View overlay = current.overlay;
            if (overlay != null && overlay.getVisibility() == 4) {
                ListItemBinding latest = this.binding;
                if (latest != null) {
                    View overlayToShow = latest.overlay;
                    if (overlayToShow != null) {
                        overlayToShow.setAlpha(0.0F);
                        overlayToShow.animate().alpha(0.5F).setDuration(800L).setListener(new FadeInListener(overlayToShow));
                    }
                }
            }
        }
    }

    /**
     * Stores the binding before returning its root; a null binding yields a null view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        ListItemBinding inflated = ListItemBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.bindClickListeners();
        this.bindTexts();
    }

    @Override
    public void U0() {
        // After the superclass call, the overlay fades back in if an earlier dismissal left it
        // INVISIBLE.
        super.U0();
        this.fadeInIfHidden();
    }

    @Override
    public void G0() {
        // After the superclass call, binding is cleared, so helpers that read it return early.
        super.G0();
        this.binding = null;
    }
}
