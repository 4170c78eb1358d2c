/*
 * Shows the user's subscription state: auto-renewal on or off, a plan label built from the plan's
 * period code, and expiry text shown either in the body or in a warning card. observeSubscription
 * takes the info holder from SubscriptionManager, renders its current value at once, and then
 * observes it for the view's lifetime, so each later update re-renders. onViewCreated then asks
 * the manager to fetch info. Both action buttons open the subscriptions page when token info
 * exists and show the subscription dialog otherwise.
 */
package app.settings;

import app.ui.binding.DialogBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.evroria.vpn.LinkTextHelper;
import com.evroria.vpn.consumer.SubscriptionManager;
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionPlanModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubscriptionFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView, so every view access checks it.
     */
    private DialogBinding binding;
    /**
     * Assigned in observeSubscription; a read while it is still null throws an
     * uninitialized-property exception.
     */
    private v_2 subscriptionInfoLiveData;

    // Turns a three-character period code (prefix, count, unit letter) into a plan label.
    private String formatPlanLabel(String value) {
        // Only codes of exactly three characters are parsed; anything else, including the empty
        // fallback from render, comes back unchanged.
        if (value.length() == 3) {
            // Dropping the first character leaves a count and a unit, for example P3M gives 3M.
            String substring = value.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            Character firstChar = StringsKt.firstOrNull(substring);
            String str = "";
            // The count is a single character, so only 0 to 9 are possible; a non-digit, as in
            // PXM, makes toIntOrNull return null and the code is returned as it is.
            String digit = firstChar != null ?
            firstChar.toString() : "";
            Character lastChar = StringsKt.lastOrNull(substring);
            String unitLetter = lastChar != null ?
            lastChar.toString() : null;
            Integer count = StringsKt.toIntOrNull(digit);
            if (count != null) {
                int intValue = count;
                String countText = String.valueOf(intValue);
                if (unitLetter != null) {
                    // Only D, M, W and Y produce a label, and each case also checks the letter
                    // with equals. Any other letter leaves the code unchanged.
                    switch (unitLetter.hashCode()) {
                        case 68:
                            if (unitLetter.equals("D")) {
                                // The plural s is added for every count except 1: P1D gives 1-Day
                                // plan, while P0D gives 0-Days plan.
                                value = countText + "-Day" +
                                (intValue != 1 ? "s" : str) + " plan";
                            }
                            break;
                        case 77:
                            if (unitLetter.equals("M")) {
                                value = countText + "-Month" +
                                (intValue != 1 ? "s" : str) + " plan";
                            }
                            break;
                        case 87:
                            if (unitLetter.equals("W")) {
                                value = countText + "-Week" + (intValue != 1 ? "s" : str) + " plan";
                            }
                            break;
                        case 89:
                            if (unitLetter.equals("Y")) {
                                value = countText + "-Year" + (intValue != 1 ? "s" : str) + " plan";
                            }
                            break;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Adapts render to the Function1 shape the observer expects, returning Unit.
     */
    private static final Unit invokeRender(
        SubscriptionFragment subscriptionFragment,
        SubscriptionInfoModel subscriptionInfoModel2
    ) {
        subscriptionFragment.render(subscriptionInfoModel2);
        return Unit.INSTANCE;
    }

    /**
     * Back pops this screen, confirmButton goes to onManageClick and cancelButton to
     * onUpgradeClick. Each listener is set only if the binding and that view exist.
     */
    private final void bindButtons() {
        DialogBinding dialogBinding = binding;
        if (
            dialogBinding != null &&
            dialogBinding.headerBinding != null
        ) {
            View ivNavigatePrevious = dialogBinding
                .headerBinding.backButton;
            if (ivNavigatePrevious != null) {
                ivNavigatePrevious.setOnClickListener(view -> onBackClick(this, view));
            }
        }
        if (
            dialogBinding != null &&
            dialogBinding.confirmButton != null
        ) {
            dialogBinding.confirmButton.setOnClickListener(view -> onManageClick(this, view));
        }
        if (
            dialogBinding != null &&
            dialogBinding.cancelButton != null
        ) {
            dialogBinding.cancelButton.setOnClickListener(view -> onUpgradeClick(this, view));
        }
    }

    private static final void onBackClick(
        SubscriptionFragment subscriptionFragment,
        View view
    ) {
        subscriptionFragment
            .getParentFragmentManager()
            .popBackStack();
    }

    /**
     * With stored token info the subscriptions page opens through LinkTextHelper; without it the
     * subscription dialog is shown instead.
     */
    private static final void onManageClick(
        SubscriptionFragment subscriptionFragment,
        View view
    ) {
        if (AuthTokenManager.INSTANCE.hasTokenInfo()) {
            LinkTextHelper
                .companion
                .openUrl(
                    subscriptionFragment,
                    "https://www.provider.example/application/subscriptions/"
                );
        } else {
            SubscriptionManager
                .Companion
                .getInstance()
                .showSubscriptionDialog(subscriptionFragment);
        }
    }

    /**
     * Takes the same two branches as onManageClick.
     */
    private static final void onUpgradeClick(
        SubscriptionFragment subscriptionFragment,
        View view
    ) {
        if (AuthTokenManager.INSTANCE.hasTokenInfo()) {
            LinkTextHelper
                .companion
                .openUrl(
                    subscriptionFragment,
                    "https://www.provider.example/application/subscriptions/");
        } else {
            SubscriptionManager
                .Companion
                .getInstance()
                .showSubscriptionDialog(subscriptionFragment);
        }
    }

    /**
     * Auto-renewal and the plan label are read from the holder's current value, while the expiry
     * section uses the argument. On the first call from observeSubscription both are the same
     * value.
     */
    private final void render(SubscriptionInfoModel subscriptionInfoModel) {
        v_2 liveData = subscriptionInfoLiveData;
        if (liveData == null) {
            // This throws, so the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfoLiveData");
            liveData = null;
        }
        SubscriptionInfoModel subscriptionInfoModel2 =
        (SubscriptionInfoModel)
            liveData.getValue();
        // When there is no current value, auto-renewal counts as off.
        boolean autoRenew =
        subscriptionInfoModel2 != null ?
        subscriptionInfoModel2.getAutorenewal() :
            false;
        DialogBinding dialogBinding3 = binding;
        if (
            dialogBinding3 != null &&
            dialogBinding3.confirmButton != null
        ) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the confirm button is hidden while
            // auto-renewal is on.
            dialogBinding3.confirmButton.setVisibility(autoRenew ? 8 : 0);
        }
        String state = autoRenew ? "ON" : "OFF";
        if (
            dialogBinding3 != null &&
            dialogBinding3.firstLabel != null
        ) {
            dialogBinding3.firstLabel.setText(state);
        }
        if (
            dialogBinding3 != null &&
            dialogBinding3.actionTitle != null
        ) {
            v_2 planLiveData = subscriptionInfoLiveData;
            if (planLiveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfoLiveData");
                planLiveData = null;
            }
            SubscriptionInfoModel subscriptionInfoModel3 =
            (SubscriptionInfoModel)
            planLiveData.getValue();
            SubscriptionPlanModel subscriptionPlanModel;
            String period;
            // If the info, its plan or the plan's period is missing, the code is empty;
            // formatPlanLabel returns it unchanged, so the title is cleared.
            String planCode = subscriptionInfoModel3 == null ||
                (
                    subscriptionPlanModel =
                    subscriptionInfoModel3.getPlan()) == null || (
                        period = subscriptionPlanModel.getPeriod()) == null ? "" : period;
            dialogBinding3.actionTitle.setText(formatPlanLabel(planCode));
        }
        // A null argument or a null expiration date skips the rest, so body, card and texts stay
        // as earlier renders left them.
        if (subscriptionInfoModel != null) {
            String expirationDate = subscriptionInfoModel.getExpirationDate();
            if (expirationDate != null) {
                // A plan expiring soon without auto-renewal swaps the body for the card and hides
                // confirm. This overrides the visibility set above from the holder's value.
                if (subscriptionInfoModel.isExpiringSoon() && !subscriptionInfoModel.getAutorenewal()) {
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.bodyText != null
                    ) {
                        dialogBinding3.bodyText.setVisibility(8);
                    }
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.confirmButton != null
                    ) {
                        dialogBinding3.confirmButton.setVisibility(8);
                    }
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.cardLayout != null
                    ) {
                        dialogBinding3.cardLayout.setVisibility(0);
                    }
                    // Trials show only the date. Paid plans show days left, a plural s unless
                    // exactly one day is left (3 days gets the s, 1 day does not), and then the
                    // date.
                    String expiringDateText =
                    subscriptionInfoModel.isTrial() ?
                    getString(
                        2131887199,
                        expirationDate
                    ) :
                    getString(
                        2131887198,
                        subscriptionInfoModel.getDaysLeft(),
                        subscriptionInfoModel.getDaysLeft() != 1 ?
                        "s" : "",
                        expirationDate
                    );
                    Intrinsics.checkNotNull(expiringDateText);
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.cardTitle != null
                    ) {
                        dialogBinding3.cardTitle.setText(expiringDateText);
                    }
                } else {
                    // Otherwise the body shows and the card hides, and the body text depends on
                    // auto-renewal.
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.bodyText != null
                    ) {
                        dialogBinding3.bodyText.setVisibility(0);
                    }
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.cardLayout != null
                    ) {
                        dialogBinding3.cardLayout.setVisibility(8);
                    }
                    if (subscriptionInfoModel.getAutorenewal()) {
                        if (
                            dialogBinding3 != null &&
                            dialogBinding3.bodyText != null
                        ) {
                            dialogBinding3.bodyText.setText(
                                getString(
                                    2131887197,
                                    expirationDate
                                ));
                        }
                        // Returning here keeps the non-renewing text below from overwriting the
                        // auto-renewal text.
                        return;
                    }
                    if (
                        dialogBinding3 != null &&
                        dialogBinding3.bodyText != null
                    ) {
                        dialogBinding3.bodyText.setText(
                            getString(
                                2131887200,
                                expirationDate
                            ));
                    }
                }
            }
        }
    }

    /**
     * Rendering the current value first fills the screen before any observer callback. The
     * observer is tied to the view lifecycle owner, so updates stop when the view is destroyed.
     */
    private final void observeSubscription() {
        SubscriptionManager subscriptionManagerCompanion =
        SubscriptionManager
        .Companion
        .getInstance();
        v_2 liveData = subscriptionManagerCompanion.getSubscriptionInfo();
        this.subscriptionInfoLiveData = liveData;
        if (liveData == null) {
            // Throws when the manager returned no holder.
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfoLiveData");
            liveData = null;
        }
        render(
            (SubscriptionInfoModel) liveData.getValue()
        );

        v_2 subscriptionInfoLiveData =
        this.subscriptionInfoLiveData;
        v_2 observedLiveData = null;
        if (subscriptionInfoLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfoLiveData");
        } else {
            observedLiveData = subscriptionInfoLiveData;
        }
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 mapper =
        value -> invokeRender(
            this,
            (SubscriptionInfoModel) value
        );
        // Each update passes through a FunctionObserver that calls invokeRender with the new
        // value.
        observedLiveData.observe(owner, new FunctionObserver(mapper));
    }

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(
            layoutInflater,
            "inflater"
        );
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        DialogBinding binding2 =
        DialogBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        );
        binding = binding2;
        return binding2 != null ? binding2.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is cleared here; the observer ends with the view lifecycle instead of
        // being removed.
        binding = null;
    }

    @Override
    public void onViewCreated(
        View view,
        Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The screen first shows whatever info the holder already has, and only then is the
        // manager asked to fetch info.
        bindButtons();
        observeSubscription();
        SubscriptionManager.fetchSubscriptionInfo(
            SubscriptionManager.Companion.getInstance(),
            null,
            1,
            null
        );
    }
}
