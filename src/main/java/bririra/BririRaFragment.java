/*
 * Settings screen for a per-app and per-domain feature, showing an on/off switch, counts of chosen
 * apps and hostnames, and entries that open the app and domain list screens inside MainActivity.
 * Y0 creates the SettingsStore if needed, fills the views, binds listeners, registers a back
 * callback and listens for results under "SPLIT_TUNNELING_UPDATED_KEY". Toggling the switch, or a
 * result with isConfigChanged while the feature is on, marks a pending change.
 * showUpdateNotificationIfReady turns that change into one UpdateSettingsNotificationFragment when
 * the SDK's a() returns true. The binding lives from D0 to G0, and every view access null-checks
 * it.
 */
package bririra;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.v_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.q_2;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.DetailsBinding;

import settings.UpdateSettingsNotificationFragment;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.GraphMode;
import com.evroria.vpn.consumer.SettingsStore;

import e3.h_2;
import e3.m_2;

public final class BririRaFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in D0 and cleared in G0. Callbacks that run after the view is gone find null and skip
     * view work.
     */
    private DetailsBinding binding;
    /**
     * Created in Y0 only when absent, so it is kept across view recreation. Every other read goes
     * through the m_2.u guard.
     */
    private SettingsStore settingsManager;
    /**
     * A pending change flag. It is cleared only when the notification is actually shown, so a
     * change made while a() is false stays pending for the next trigger.
     */
    private boolean settingsChanged;

    /**
     * Wires four views: the header action runs notifyBririRaUpdated, the content layout opens the
     * app list, the card opens the domain list, and the switch saves its state. Each hookup is
     * skipped when the binding or its view is null.
     */
    private final void bindClickListeners() {
        ActionRowBinding actionRowBinding;
        View view;
        View contentView;
        SwitchCompat switchCompat;
        View cardView;
        DetailsBinding detailsBinding = this.binding;
        if (detailsBinding != null && (actionRowBinding = detailsBinding.headerBinding) != null && (view = actionRowBinding.actionView) != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    BririRaFragment.bindClickListeners$lambda$1(BririRaFragment.this, view2);
                }
            });
        }
        DetailsBinding detailsBinding2 = this.binding;
        if (detailsBinding2 != null && (contentView = detailsBinding2.contentLayout) != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    BririRaFragment.bindClickListeners$lambda$2(BririRaFragment.this, view2);
                }
            });
        }
        DetailsBinding detailsBinding3 = this.binding;
        if (detailsBinding3 != null && (cardView = detailsBinding3.cardLayout) != null) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    BririRaFragment.bindClickListeners$lambda$3(BririRaFragment.this, view2);
                }
            });
        }
        DetailsBinding detailsBinding4 = this.binding;
        if (detailsBinding4 != null && (switchCompat = detailsBinding4.notifySwitch) != null) {
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BririRaFragment.bindClickListeners$lambda$4(BririRaFragment.this, buttonView, isChecked);
                }
            });
        }
    }

    private static final void bindClickListeners$lambda$1(BririRaFragment bririRaFragment, View view) {
        bririRaFragment.notifyBririRaUpdated();
    }

    private static final void bindClickListeners$lambda$2(BririRaFragment bririRaFragment, View view) {
        bririRaFragment.openAppsList();
    }

    private static final void bindClickListeners$lambda$3(BririRaFragment bririRaFragment, View view) {
        bririRaFragment.openDomainsList();
    }

    /**
     * Order of steps: mark the change, retint, save the new state in the store, then try the
     * notification, so the saved state is already current when it appears.
     */
    private static final void bindClickListeners$lambda$4(BririRaFragment bririRaFragment, CompoundButton compoundButton, boolean isChecked) {
        bririRaFragment.settingsChanged = true;
        DetailsBinding detailsBinding = bririRaFragment.binding;
        bririRaFragment.updateSwitchTint(detailsBinding != null ? detailsBinding.notifySwitch : null, isChecked);
        SettingsStore settingsStore = bririRaFragment.settingsManager;
        if (settingsStore == null) {
            m_2.u("mSettingsManager");
            settingsStore = null;
        }
        settingsStore.setBririRaEnabled(isChecked);
        bririRaFragment.showUpdateNotificationIfReady();
    }

    /**
     * Shared by the header action and the back callback, so both leave the screen the same way. It
     * passes "VALUE_SPLIT_TUNNELING_UPDATED_KEY" with the bundle from b_2.a() to p_2.a, then calls
     * V0 on N().
     */
    private final void notifyBririRaUpdated() {
        p_2.a(this, "VALUE_SPLIT_TUNNELING_UPDATED_KEY", androidx.core.os.b_2.a());
        N().V0();
    }

    /**
     * Always refreshes the views. A missing isConfigChanged key reads as false. The flag is set
     * only when the config changed and the feature is enabled, but the notification check runs
     * either way, so a change still pending from earlier can surface here.
     */
    private static final void onSettingsChanged$lambda$0(BririRaFragment bririRaFragment, String requestKey, Bundle bundle) {
        m_2.g(requestKey, "<unused var>");
        m_2.g(bundle, "bundle");
        bririRaFragment.updateUi();
        if (bundle.getBoolean("isConfigChanged", false)) {
            SettingsStore settingsStore = bririRaFragment.settingsManager;
            if (settingsStore == null) {
                m_2.u("mSettingsManager");
                settingsStore = null;
            }
            if (settingsStore.isBririRaEnabled()) {
                bririRaFragment.settingsChanged = true;
            }
        }
        bririRaFragment.showUpdateNotificationIfReady();
    }

    /**
     * Does nothing when the host is not MainActivity. The same string is passed as both tag
     * arguments, with the UP_DOWN mode.
     */
    private final void openAppsList() {
        j_2 activity = s();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showFragment(2131362019, new AppListFragment(), "BririRaAppsFragment", "BririRaAppsFragment", GraphMode.UP_DOWN);
        }
    }

    private final void openDomainsList() {
        j_2 activity = s();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            // Uses the Kotlin defaults helper: mask 24 marks the two trailing arguments, passed as
            // null, to take their default values.
            MainActivity.showFragment$default(mainActivity, 2131362019, new DomainListFragment(), "SettingsBririRaDomainsFragment", null, null, 24, null);
        }
    }

    /**
     * The callback is built with true and registered with the view lifecycle owner from f0(). Its
     * d() runs the same update step as the header action.
     */
    private final void registerBackCallback() {
        v_2 callback = new v_2(true) {
            @Override
            public void d() {
                BririRaFragment.this.notifyBririRaUpdated();
            }
        };
        OnBackPressedDispatcher dispatcher = B1().c();
        q_2 lifecycleOwner = f0();
        m_2.f(lifecycleOwner, "getViewLifecycleOwner(...)");
        dispatcher.h(lifecycleOwner, callback);
    }

    private final void showUpdateNotification() {
        MainActivity mainActivity;
        UpdateSettingsNotificationFragment fragment = new UpdateSettingsNotificationFragment();
        // Uses B1() for the host, where the list openers use s().
        j_2 activity = B1();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.showFragment(2131362019, fragment, "UpdateSettingsNotificationFragment", "UpdateSettingsNotificationFragment", GraphMode.UP_DOWN);
        }
    }

    /**
     * Three conditions must hold: a pending change, a non-null application with a non-null SDK,
     * and a() returning true. The flag is cleared before showing, so a second call made before
     * another change adds no second notification.
     */
    private final void showUpdateNotificationIfReady() {
        if (settingsChanged) {
            MainApplication application = MainApplication.Companion.getInstance();
            if (application != null) {
                IVpnSdk vpnSdk = application.getVpnSdk();
                if (vpnSdk != null && vpnSdk.a()) {
                    settingsChanged = false;
                    showUpdateNotification();
                }
            }
        }
    }

    /**
     * Starts from the off colors. For enabled it also checks the switch and swaps to the on
     * colors; for false it only retints and leaves the checked state alone.
     */
    private final void updateSwitchTint(SwitchCompat switchCompat, boolean enabled) {
        ColorStateList trackTint = androidx.core.content.a_2.c(C1(), 2131099681);
        ColorStateList thumbTint = androidx.core.content.a_2.c(C1(), 2131100534);
        if (enabled) {
            if (switchCompat != null) {
                // Checking an already checked switch does not call its listener again. In Y0 this
                // runs through updateUi before bindClickListeners, so showing the saved state is
                // never treated as a user toggle.
                switchCompat.setChecked(true);
            }
            trackTint = androidx.core.content.a_2.c(C1(), 2131100477);
            thumbTint = androidx.core.content.a_2.c(C1(), 2131100475);
        }
        if (switchCompat != null) {
            switchCompat.setTrackTintList(trackTint);
        }
        if (switchCompat != null) {
            switchCompat.setThumbTintList(thumbTint);
        }
    }

    /**
     * Hides the card below API 33, sets the switch from the saved state, and shows each count
     * label only when its count is nonzero. With 3 apps and 0 hostnames, labelOne shows "3" and
     * labelTwo is hidden (GONE).
     */
    private final void updateUi() {
        View cardView;
        View view;
        TextView textView;
        View view2;
        TextView textView2;
        View view3;
        View view4;
        // API level 33 is Android 13; below it the card view is hidden.
        if (Build.VERSION.SDK_INT < 33) {
            DetailsBinding detailsBinding = this.binding;
            if (detailsBinding != null && (cardView = detailsBinding.cardLayout) != null) {
                cardView.setVisibility(8);
            }
        }
        DetailsBinding detailsBinding2 = this.binding;
        SwitchCompat switchCompat2 = detailsBinding2 != null ? detailsBinding2.notifySwitch : null;
        SettingsStore settingsStore = this.settingsManager;
        SettingsStore settingsStore2 = null;
        if (settingsStore == null) {
            m_2.u("mSettingsManager");
            settingsStore = null;
        }
        updateSwitchTint(switchCompat2, settingsStore.isBririRaEnabled());
        SettingsStore settingsStore3 = this.settingsManager;
        if (settingsStore3 == null) {
            m_2.u("mSettingsManager");
            settingsStore3 = null;
        }
        int size = settingsStore3.getBririRaApps().size();
        if (size != 0) {
            DetailsBinding detailsBinding3 = this.binding;
            if (detailsBinding3 != null && (view3 = detailsBinding3.labelOne) != null) {
                view3.setVisibility(0);
            }
            DetailsBinding detailsBinding4 = this.binding;
            if (detailsBinding4 != null && (textView2 = detailsBinding4.labelOne) != null) {
                textView2.setText(String.valueOf(size));
            }
        } else {
            DetailsBinding detailsBinding5 = this.binding;
            if (detailsBinding5 != null && (view = detailsBinding5.labelOne) != null) {
                view.setVisibility(8);
            }
        }
        SettingsStore settingsStore4 = this.settingsManager;
        if (settingsStore4 == null) {
            m_2.u("mSettingsManager");
        } else {
            settingsStore2 = settingsStore4;
        }
        int size2 = settingsStore2.getBririRaHostnames().size();
        if (size2 != 0) {
            DetailsBinding detailsBinding6 = this.binding;
            if (detailsBinding6 != null && (view2 = detailsBinding6.labelTwo) != null) {
                view2.setVisibility(0);
            }
            DetailsBinding detailsBinding7 = this.binding;
            if (detailsBinding7 != null && (textView = detailsBinding7.labelTwo) != null) {
                textView.setText(String.valueOf(size2));
                // Both returns only end the method early, skipping the hide step meant for a zero
                // count.
                return;
            }
            return;
        }
        DetailsBinding detailsBinding8 = this.binding;
        if (detailsBinding8 != null && (view4 = detailsBinding8.labelTwo) != null) {
            view4.setVisibility(8);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View D0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        m_2.g(layoutInflater, "inflater");
        this.binding = DetailsBinding.inflate(layoutInflater, viewGroup, false);
        DetailsBinding detailsBinding = this.binding;
        View view = null;
        if (detailsBinding != null) {
            view = detailsBinding.getRoot();
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void G0() {
        super.G0();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void Y0(View view, Bundle bundle) {
        m_2.g(view, "view");
        super.Y0(view, bundle);
        if (settingsManager == null) {
            settingsManager = new SettingsStore(s());
        }
        updateUi();
        bindClickListeners();
        registerBackCallback();
        N().m1("SPLIT_TUNNELING_UPDATED_KEY", f0(), (requestKey, result) -> BririRaFragment.onSettingsChanged$lambda$0(this, requestKey, result));
    }

    /**
     * Has no members beyond its two constructors; the public one ignores its marker argument.
     */
    public static final class Companion {
        public Companion(h_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
