package app.feedback;

import core.VoidResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;

import app.ui.binding.CardBinding;

import com.evroria.vpn.LinkTextHelper;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.consumer.SubscriptionManager;
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager;

import functions.Callback2;

import checks.NullChecks;

/**
 * Account card. The close button and overlay only dismiss; the subscription button dismisses, then
 * opens subscriptions. Each step does nothing once binding is null.
 */
public final class AccountFragment extends Fragment {
    private CardBinding binding;

    /**
     * Fades the overlay to 0.1 alpha over 300 ms. The listener hides it and then runs onComplete.
     * Without a binding, onComplete never runs.
     */
    private final void fadeOut(Callback2 onComplete) {
        CardBinding current = this.binding;
        if (current != null) {
            View overlay = current.overlay;
            if (overlay != null) {
                overlay.animate().alpha(0.1F).setDuration(300L).setListener(new AccountFadeOutListener(overlay, onComplete));
            }
        }
    }

    /**
     * The back-stack call and the action wait for the overlay fade to end.
     */
    private final void dismissWithCallback(Callback2 action) {
        this.fadeOut(() -> popBackStackAndRun(this, action));
    }

    // Default-argument bridge: bit 0 of the mask replaces the action with null.
    static void dismissWithDefaults(AccountFragment fragment, Callback2 action, int mask, Object unused) {
        fragment.dismissWithCallback((mask & 1) != 0 ? null : action);
    }

    /**
     * The manager call is skipped unless the host is MainActivity, but the action still runs.
     */
    private static final VoidResult popBackStackAndRun(AccountFragment fragment, Callback2 action) {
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

    private static final VoidResult openSubscriptions(AccountFragment hostingFragment) {
        // With token info, the subscriptions link opens; otherwise the subscription dialog is
        // shown instead.
        if (AuthTokenManager.INSTANCE.hasTokenInfo()) {
            LinkTextHelper.companion.openLink(hostingFragment, "https://www.provider.example/application/subscriptions/");
        } else {
            SubscriptionManager.Companion.getInstance().showSubscriptionDialog(hostingFragment);
        }
        return VoidResult.INSTANCE;
    }

    private final void bindClickListeners() {
        CardBinding current = this.binding;
        if (current != null) {
            View closeButton = current.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(view -> onCloseClicked(this, view));
            }
        }

        CardBinding second = this.binding;
        if (second != null) {
            View subscriptionButton = second.subscriptionButton;
            if (subscriptionButton != null) {
                subscriptionButton.setOnClickListener(view -> onSubscriptionClicked(this, view));
            }
        }

        CardBinding third = this.binding;
        if (third != null) {
            View overlay = third.overlay;
            if (overlay != null) {
                overlay.setOnClickListener(view -> onOverlayClicked(this, view));
            }
        }
    }

    private static final void onCloseClicked(AccountFragment fragment, View view) {
        // Mask 1 drops the action, so close only fades and dismisses.
        dismissWithDefaults(fragment, null, 1, null);
    }

    private static final void onSubscriptionClicked(AccountFragment fragment, View view) {
        fragment.dismissWithCallback(() -> openSubscriptions(fragment));
    }

    private static final void onOverlayClicked(AccountFragment fragment, View view) {
        dismissWithDefaults(fragment, null, 1, null);
    }

    private final void applyRoundedOutline() {
        CardBinding current = this.binding;
        View card;
        if (current != null) {
            card = current.card;
        } else {
            card = null;
        }

        if (card != null) {
            // A radius of 24 with an outline extended 24 px below the card rounds only the top
            // corners.
            card.setOutlineProvider(new AccountOutlineProvider(24.0F));
        }

        if (card != null) {
            card.setClipToOutline(true);
        }
    }

    private final void fadeInIfHidden() {
        CardBinding current = this.binding;
        if (current != null) {
            View overlay = current.overlay;
            // 4 is View.INVISIBLE, the state fadeOut leaves. The overlay then fades from 0 to 0.5
            // alpha over 800 ms.
            if (overlay != null && overlay.getVisibility() == 4) {
                CardBinding latest = this.binding;
                if (latest != null) {
                    View overlayToShow = latest.overlay;
                    if (overlayToShow != null) {
                        overlayToShow.setAlpha(0.0F);
                        overlayToShow.animate().alpha(0.5F).setDuration(800L).setListener(new AccountFadeInListener(overlayToShow));
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        CardBinding inflated = CardBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void G0() {
        super.G0();
        // Clearing binding turns pending fade callbacks into no-ops.
        this.binding = null;
    }

    @Override
    public void U0() {
        super.U0();
        this.fadeInIfHidden();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.bindClickListeners();
        this.applyRoundedOutline();
    }
}
