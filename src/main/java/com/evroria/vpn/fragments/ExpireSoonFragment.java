/*
 * Shows a card about a subscription that expires soon, over a blurred overlay. onCreateView stores
 * the binding, onViewCreated wires the clicks and rounds topBackgroundImage, onResume fades a
 * hidden overlay back in, and onDestroyView clears the binding. Every dismissal fades blurView to
 * 0.1 alpha. AccountFadeOutListener then hides it and runs popBackStackAndRun, which calls
 * popBackStack on MainActivity's support fragment manager and then runs an optional follow-up.
 */
package com.evroria.vpn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evroria.vpn.MainActivity;
import com.evroria.vpn.Utils;
import com.evroria.vpn.consumer.SubscriptionManager;
import com.evroria.vpn.databinding.FragmentExpireSoonNotificationBinding;
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Expire-soon card. The close button and overlay only dismiss; the subscription button dismisses, then
 * opens subscriptions. Each step does nothing once binding is null.
 */
public final class ExpireSoonFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; helpers read it again each time.
     */
    private FragmentExpireSoonNotificationBinding binding;

    /**
     * If binding or blurView is null no animation starts, so onComplete never runs: no pop and no
     * follow-up action happen.
     */
    private final void fadeOut(Function0<Unit> onComplete) {
        FragmentExpireSoonNotificationBinding current = this.binding;
        if (current != null) {
            View overlay = current.blurView;
            if (overlay != null) {
                overlay.animate().alpha(0.1F).setDuration(300L).setListener(new AccountFadeOutListener(overlay, onComplete));
            }
        }
    }

    private final void dismissWithCallback(Function0<Unit> action) {
        // The pop and the action both wait for the 300 ms fade to end.
        this.fadeOut(() -> popBackStackAndRun(this, action));
    }

    // Default-argument bridge: bit 0 of the mask replaces the action with null.
    static void dismissWithDefaults(ExpireSoonFragment fragment, Function0<Unit> action, int mask, Object unused) {
        // The close button and overlay pass mask 1 with a null action, which gives a plain
        // dismiss.
        fragment.dismissWithCallback((mask & 1) != 0 ? null : action);
    }

    /**
     * Pops only when the host activity is a MainActivity, but the action runs either way.
     * popBackStack only enqueues the pop, so the fragment is still attached when the action runs
     * right after it.
     */
    private static final Unit popBackStackAndRun(ExpireSoonFragment fragment, Function0<Unit> action) {
        FragmentActivity activity = fragment.getActivity();
        FragmentActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        FragmentManager manager = mainActivity != null ? mainActivity.getSupportFragmentManager() : null;
        if (manager != null) {
            manager.popBackStack();
        }
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * With stored token info, opens the subscriptions page through Utils.openURL; otherwise shows
     * SubscriptionManager's subscription dialog. Both are given this fragment, called just after
     * the pop request.
     */
    private static final Unit openSubscriptions(ExpireSoonFragment hostingFragment) {
        if (AuthTokenManager.INSTANCE.hasTokenInfo()) {
            Utils.Companion.openURL(hostingFragment, "https://www.provider.example/application/subscriptions/");
        } else {
            SubscriptionManager.Companion.getInstance().showSubscriptionDialog(hostingFragment);
        }
        return Unit.INSTANCE;
    }

    /**
     * Each of the three lookups reads binding again and skips a missing view, which then gets no
     * listener.
     */
    private final void bindClickListeners() {
        FragmentExpireSoonNotificationBinding current = this.binding;
        if (current != null) {
            View closeButton = current.localNotificationCloseButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(view -> onCloseClicked(this, view));
            }
        }

        FragmentExpireSoonNotificationBinding second = this.binding;
        if (second != null) {
            View subscriptionButton = second.autorenewButtonContainer;
            if (subscriptionButton != null) {
                subscriptionButton.setOnClickListener(view -> onSubscriptionClicked(this, view));
            }
        }

        FragmentExpireSoonNotificationBinding third = this.binding;
        if (third != null) {
            View overlay = third.blurView;
            if (overlay != null) {
                overlay.setOnClickListener(view -> onOverlayClicked(this, view));
            }
        }
    }

    private static final void onCloseClicked(ExpireSoonFragment fragment, View view) {
        dismissWithDefaults(fragment, null, 1, null);
    }

    private static final void onSubscriptionClicked(ExpireSoonFragment fragment, View view) {
        // Dismisses first and opens subscriptions from the fade-out callback; if the fade cannot
        // start, nothing opens.
        fragment.dismissWithCallback(() -> openSubscriptions(fragment));
    }

    private static final void onOverlayClicked(ExpireSoonFragment fragment, View view) {
        dismissWithDefaults(fragment, null, 1, null);
    }

    /**
     * Clips topBackgroundImage to a 24 px round rect that extends past its bottom, so only its top
     * corners are rounded. Both calls are skipped when the view is missing.
     */
    private final void applyRoundedOutline() {
        FragmentExpireSoonNotificationBinding current = this.binding;
        View card;
        if (current != null) {
            card = current.topBackgroundImage;
        } else {
            card = null;
        }

        if (card != null) {
            card.setOutlineProvider(new AccountOutlineProvider(24.0F));
        }

        if (card != null) {
            card.setClipToOutline(true);
        }
    }

    private final void fadeInIfHidden() {
        FragmentExpireSoonNotificationBinding current = this.binding;
        if (current != null) {
            View overlay = current.blurView;
            // INVISIBLE is the state fadeOut leaves. The overlay then fades from 0 to 0.5 alpha over
            // 800 ms.
            if (overlay != null && overlay.getVisibility() == View.INVISIBLE) {
                FragmentExpireSoonNotificationBinding latest = this.binding;
                if (latest != null) {
                    View overlayToShow = latest.blurView;
                    if (overlayToShow != null) {
                        // Alpha is reset to 0 because fadeOut left it at 0.1, so the fade-in
                        // starts fully transparent.
                        overlayToShow.setAlpha(0.0F);
                        overlayToShow.animate().alpha(0.5F).setDuration(800L).setListener(new AccountFadeInListener(overlayToShow));
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentExpireSoonNotificationBinding inflated = FragmentExpireSoonNotificationBinding.inflate(inflater, container, false);
        this.binding = inflated;
        // A null binding returns a null view, and then no UI is created.
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding lets helpers called later return early instead of using views from
        // the destroyed layout.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, but fadeInIfHidden animates only an INVISIBLE
        // overlay.
        super.onResume();
        this.fadeInIfHidden();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks and outline are set up here because onCreateView has already stored the binding.
        super.onViewCreated(view, savedInstanceState);
        this.bindClickListeners();
        this.applyRoundedOutline();
    }
}
