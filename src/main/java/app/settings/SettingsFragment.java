/*
 * Runs the settings screen: it inflates the layout, shows a version line and the last-connection
 * time, routes each row's click to a sub-screen in the host activity, and shows a VPN status icon.
 * The icon is refreshed in onResume and on each value emitted by WrapperService's notifications
 * call; the subscription handle is kept in disposable until onDestroyView. Navigation happens only
 * when the host activity is a MainActivity, and otherwise clicks do nothing. The binding exists
 * only between onCreateView and onDestroyView, so every view access checks it first.
 */
package app.settings;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.SettingsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.network.WrapperService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import t2.k_2;
import w2.b_2;

import java.text.DateFormat;
import java.util.Date;

public final class SettingsFragment extends Fragment {

    /**
     * Companion declares no members in this class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that span, which is why
     * each use is guarded.
     */
    private SettingsBinding binding;
    /**
     * Holds the value returned by the status subscription in onViewCreated; onDestroyView calls
     * d() on it and then clears it.
     */
    private b_2 disposable;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(
            DefaultConstructorMarker defaultConstructorMarker
        ) {
            this();
        }
    }

    private final void showCreatedDate(final long time) {
        // A time of zero hides the date line instead of formatting it.
        if (time == 0) {
            SettingsBinding binding2 = binding;
            if (
                binding2 != null &&
                binding2.createdDateText != null
            ) {
                binding2.createdDateText.setVisibility(View.GONE);
            }
        } else {
            // Date reads the value as milliseconds since the epoch, so a stored value is expected
            // in that unit.
            Date date = new Date(time);
            // Style 2 is DateFormat.MEDIUM for the date and 3 is DateFormat.SHORT for the time,
            // both in the default locale.
            String str = DateFormat
                .getDateTimeInstance(2, 3)
                .format(date);
            SettingsBinding binding3 = binding;
            if (
                binding3 != null &&
                binding3.createdDateText != null
            ) {
                // Visibility is set explicitly, so the line shows no matter what state the layout
                // started in.
                binding3.createdDateText.setVisibility(View.VISIBLE);
            }
            SettingsBinding binding4 = binding;
            if (
                binding4 != null &&
                binding4.createdDateText != null
            ) {
                // The formatted date is the single argument to a format string resource.
                binding4.createdDateText.setText(getString(
                    2131886590,
                    str));
            }
        }
    }

    /**
     * Forwards each value from the status subscription to the mapper built in onViewCreated.
     */
    private static final void invokeObserver(
        Function1 mapper2,
        Object obj
    ) {
        mapper2.invoke(obj);
    }

    /**
     * The emitted Boolean is not used; the icon is recomputed from WrapperService.isVpnActive.
     * Returning Unit lets this method serve as the Function1 body.
     */
    private static final Unit onStatusChanged(
        SettingsFragment settingsFragment,
        Boolean bool
    ) {
        settingsFragment.updateVpnIcon();
        return Unit.INSTANCE;
    }

    private final void updateVpnIcon() {
        SettingsBinding binding2 = binding;
        if (binding2 != null) {
            ImageView vpnIcon = binding2.vpnStatusIcon;
            if (vpnIcon != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space while the VPN
                // is inactive.
                vpnIcon.setVisibility(
                    WrapperService.Companion.isVpnActive() ?
                    0 : 8);
            }
        }
    }

    /**
     * Each row gets a listener only when both the binding and that row exist, and any missing view
     * is skipped without error. This must run after onCreateView has set binding, as it does from
     * onViewCreated.
     */
    private final void bindClickListeners() {
        SettingsBinding current = binding;
        if (
            current != null &&
            current.generalRow != null
        ) {
            current.generalRow.setOnClickListener(
                view -> onHomeClick(
                    this,
                    view
                ));
        }
        if (
            current != null &&
            current.accountRow != null
        ) {
            current.accountRow.setOnClickListener(
                view -> onAccountClick(
                    this,
                    view
                ));
        }
        if (
            current != null &&
            current.notificationsRow != null
        ) {
            current.notificationsRow.setOnClickListener(
                view -> onNotificationsClick(
                    this,
                    view
                ));
        }
        if (
            current != null &&
            current.dataUsageRow != null
        ) {
            current.dataUsageRow.setOnClickListener(
                view -> onDataUsageClick(
                    this,
                    view
                ));
        }
        if (
            current != null &&
            current.getHelpRow != null
        ) {
            current.getHelpRow.setOnClickListener(
                view -> onGetHelpClick(
                    this,
                    view
                ));
        }
        if (
            current != null &&
            current.termsAndPoliciesRow != null
        ) {
            current.termsAndPoliciesRow.setOnClickListener(
                view -> onTermsClick(
                    this,
                    view
                ));
        }
        if (current != null) {
            ActionRowBinding actionRowBinding = current.header;
            if (
                actionRowBinding != null &&
                actionRowBinding.backButton != null
            ) {
                // Back in the header pops this screen off the parent fragment manager's back
                // stack.
                actionRowBinding.backButton.setOnClickListener(
                    view -> onBackClick(
                        this,
                        view
                    ));
            }
        }
    }

    private static final void onBackClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment
            .getParentFragmentManager()
            .popBackStack();
    }

    /**
     * The click handlers ignore the clicked view and only forward to the matching open method.
     */
    private static final void onHomeClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openHome();
    }

    private static final void onAccountClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openAccountSettings();
    }

    private static final void onNotificationsClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openNotificationsSettings();
    }

    private static final void onDataUsageClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openDataUsageSettings();
    }

    private static final void onGetHelpClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openGetHelpSettings();
    }

    private static final void onTermsClick(
        SettingsFragment settingsFragment,
        View view
    ) {
        settingsFragment.openTermsAndPoliciesSettings();
    }

    /**
     * Replaces the content container with a new AccountFragment tagged settingsAccountFragment,
     * and a fresh fragment is built on every click. The trailing arguments are the same in every
     * replaceFragment call in this class.
     */
    private final void openAccountSettings() {
        MainActivity mainActivity;
        FragmentActivity activity;
        activity = getActivity();
        // A host that is not a MainActivity, or no host at all, makes the click a no-op.
        mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.replaceFragment(
                mainActivity,
                R.id.content_container,
                new AccountFragment(),
                "settingsAccountFragment",
                null,
                null,
                24,
                null
            );
        }
    }

    /**
     * Same pattern as openAccountSettings, with HelpFragment under the tag
     * settingsGetHelpFragment.
     */
    private final void openGetHelpSettings() {
        MainActivity mainActivity;
        FragmentActivity activity;
        activity = getActivity();
        mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.replaceFragment(
                mainActivity,
                R.id.content_container,
                new HelpFragment(),
                "settingsGetHelpFragment",
                null,
                null,
                24,
                null
            );
        }
    }

    /**
     * Same pattern, with DataUsageFragment under the tag settingsDataUsageFragment.
     */
    private final void openDataUsageSettings() {
        MainActivity mainActivity;
        FragmentActivity activity;
        activity = getActivity();
        mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.replaceFragment(
                mainActivity,
                R.id.content_container,
                new DataUsageFragment(),
                "settingsDataUsageFragment",
                null,
                null,
                24,
                null
            );
        }
    }

    /**
     * Same pattern, with NotificationsFragment under the tag settingsNotificationsFragment.
     */
    private final void openNotificationsSettings() {
        MainActivity mainActivity;
        FragmentActivity activity;
        activity = getActivity();
        mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.replaceFragment(
                mainActivity,
                R.id.content_container,
                new NotificationsFragment(),
                "settingsNotificationsFragment",
                null,
                null,
                24,
                null
            );
        }
    }

    /**
     * Unlike the other rows, this one does not replace a fragment itself;
     * MainActivity.showGeneralSettings decides what is shown.
     */
    private final void openHome() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity :
            null;
        if (mainActivity != null) {
            mainActivity.showGeneralSettings();
        }
    }

    /**
     * Same pattern, with TermsAndPoliciesFragment under the tag settingsTermsAndPoliciesFragment.
     */
    private final void openTermsAndPoliciesSettings() {
        FragmentActivity activity;
        MainActivity mainActivity;
        activity = getActivity();
        mainActivity = activity instanceof MainActivity ?
            (MainActivity) activity : null;
        if (mainActivity != null) {
            MainActivity.replaceFragment(
                mainActivity,
                R.id.content_container,
                new TermsAndPoliciesFragment(),
                "settingsTermsAndPoliciesFragment",
                null,
                null,
                24,
                null
            );
        }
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
        // Inflated with attachToRoot set to false because the fragment manager adds the returned
        // root to the container.
        SettingsBinding binding2 = SettingsBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        );
        binding = binding2;
        if (binding2 != null) {
            View root = binding2.getRoot();
            if (root != null) {
                // A clickable root takes the touches on its empty areas, so they do not reach
                // views lying beneath it in the container.
                root.setClickable(true);
            }
        }

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        // Tying the callback to the view's lifecycle owner removes it when the view is destroyed,
        // so a recreated view adds a fresh one.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        onBackPressedDispatcher.addCallback(
            owner,
            new OnBackPressedCallback(true) {

                @Override
                public void handleOnBackPressed() {
                    if (isEnabled()) {
                        // Disabling first makes the activity's onBackPressed skip this callback
                        // and reach the next handler; without it the call would come straight back
                        // here and loop. The callback then stays disabled for the rest of this
                        // view's life.
                        setEnabled(false);
                        SettingsFragment.this
                            .requireActivity()
                            .onBackPressed();
                    }
                }
            }
        );
        // Re-reads the field and returns the inflated root, or null if inflation gave no binding.
        SettingsBinding current = binding;
        return current != null ?
            current.getRoot() :
            null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With binding cleared, later updateVpnIcon or showCreatedDate calls do nothing.
        binding = null;
        b_2 disposable1 = disposable;
        if (disposable1 != null) {
            // d() is called on the stored handle once, and the field is cleared so a second
            // onDestroyView does not call it again.
            disposable1.d();
        }
        disposable = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the icon in case the VPN state changed while the screen was not in the
        // foreground.
        updateVpnIcon();
    }

    @Override
    public void onViewCreated(
        View view,
        Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsBinding binding2 = binding;
        if (
            binding2 != null &&
            binding2.versionText != null
        ) {
            // The version text is passed as the only argument of a format string resource.
            binding2.versionText.setText(getString(
                2131887383,
                "6.2.0"
            ));
        }
        bindClickListeners();
        MainApplication mainApplication = MainApplication
            .Companion
            .getInstance();
        if (mainApplication != null) {
            SettingsStore settingsStore = mainApplication.getSettings();
            if (settingsStore != null) {
                // A missing application, store or timestamp leaves the date line as the layout set
                // it; a zero timestamp hides it.
                Number time = settingsStore.getLastConnection();
                if (time != null) {
                    long timeLong = time.longValue();
                    showCreatedDate(timeLong);
                }
            }
        }

        k_2 call = WrapperService
            .Companion
            .getNotificationsCall();
        // Each emitted value goes through invokeObserver to mapper and then to onStatusChanged,
        // which refreshes the icon.
        Function1 mapper = value ->
            onStatusChanged(
                this,
                (Boolean) value
            );
        // The handle returned by s() is kept so onDestroyView can call d() on it.
        disposable = call.s(obj -> invokeObserver(mapper, obj));
    }
}
