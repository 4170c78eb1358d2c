/*
 * Drives a settings screen bound through PageSettingsBinding, with a general and an advanced tab,
 * theme choices, VPN protocol radio buttons, and switches for reconnect and untrusted-network
 * notifications, writing each choice to SettingsStore. Two settings sources are used:
 * settingsManager, created in onViewCreated, and the application-wide store from getAppSettings,
 * which may be null. Theme changes pass through confirmConnectionChange and protocol changes
 * through confirmProtocolChange, which either apply the change at once or first deal with an
 * active VPN connection. onViewCreated binds listeners and registers a location-provider receiver,
 * and onResume re-reads stored state into the views and adds a back-stack listener. onPause and
 * onDestroyView undo these registrations.
 */
package app.settings;

import app.ui.binding.PageSettingsBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bririra.BririRaFragment;

import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.UntrustedNetworkCheckerService;
import com.evroria.vpn.consumer.ProtocolSetting;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.domain.model.VpnProtocol;
import com.evroria.vpn.permissions.GpsReceiver;
import com.evroria.vpn.permissions.PermissionHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment2 extends Fragment {
   /**
    * Holds the inflated views from onCreateView until onDestroyView sets it back to null; methods
    * read it into a local and check for null, so callbacks that arrive after the view is gone
    * leave the views alone.
    */
   private PageSettingsBinding binding;
   /**
    * Created once in onViewCreated and kept when the view is recreated; methods that dereference
    * it directly, such as applyTheme, bindSwitches and the switch handlers, assume onViewCreated
    * has already run.
    */
   private SettingsStore settingsManager;
   /**
    * Passed to the dialog built in confirmProtocolChange; when invoked it only disconnects the VPN
    * and does not retry the protocol change that opened the dialog.
    */
   private final DialogInterface.OnClickListener onDisconnectClickListener = (dialog, which) -> onDisconnectDialogConfirmed(dialog, which);
   /**
    * Listens for location-provider changes on the application context; it is registered in
    * onViewCreated and unregistered in onDestroyView, so it is active only while a view exists.
    */
   private final GpsReceiver gpsReceiver = new GpsReceiver(new GpsReceiver.GpsStateListener() {
      @Override
      public void onGpsDisabled() {
         // Turning location off switches the untrusted-network feature off and stops its service.
         // The switch is then re-tinted from the stored value.
         stopUntrustedNetworkChecker();
         bindAutoConnectSwitch();
      }

      @Override
      public void onGpsEnabled() {
      }
   });
   /**
    * Kept in a final field so the instance added in onResume is the same one removed in onPause; a
    * fresh lambda on each call would not match, and listeners would pile up with every resume.
    */
   private final FragmentManager.OnBackStackChangedListener onBackStackChangedListener = () -> onBackStackChanged(this);

   /**
    * Must use the same application context as registerGpsReceiver; unregistering a receiver that
    * is not registered throws IllegalArgumentException, so this relies on onViewCreated having
    * registered it for the current view.
    */
   private final void unregisterGpsReceiver() {
      MainApplication.Companion.getAppContext().unregisterReceiver(this.gpsReceiver);
   }

   /**
    * Runs on every back-stack change while the fragment is resumed; when k0 returns true the port
    * labels are re-read, which picks up ports changed on a pushed screen such as
    * PortSettingsFragment once it is popped.
    */
   private static final void onBackStackChanged(SettingsFragment2 fragment) {
      if (fragment.k0()) {
         fragment.updateServerLabels();
      }

   }

   /**
    * Persists the theme code first, then sets AppCompat's default night mode; the numbers match
    * the ThemeMode codes, so LIGHT passes 1 (MODE_NIGHT_NO), DARK passes 2 (MODE_NIGHT_YES) and
    * AUTO passes -1 (MODE_NIGHT_FOLLOW_SYSTEM).
    */
   private final void applyTheme(ThemeMode theme) {
      this.settingsManager.setAppTheme(theme.getCode());
      switch (theme) {
         case LIGHT:
            AppCompatDelegate.setDefaultNightMode(1);
            return;
         case DARK:
            AppCompatDelegate.setDefaultNightMode(2);
            return;
         case AUTO:
            AppCompatDelegate.setDefaultNightMode(-1);
            return;
      }
   }

   // Asks for confirmation (with a "don't ask again" box) unless the app is known to be disconnected
   private final void confirmConnectionChange(Runnable callback) {
      // A null application is treated like a connected one, so the dialog still appears when the
      // connection state cannot be read.
      MainApplication application = MainApplication.Companion.getApplication();
      if (application == null || application.isVpnConnected()) {
         SettingsStore settings = this.getAppSettings();
         // Example: with settings present and the flag true, the dialog is skipped and callback
         // runs at once without disconnecting; with settings null the flag cannot be read, so the
         // dialog is shown every time.
         if (settings == null || !settings.isAppThemeChangedDialogShown()) {
            Pair<LinearLayout, CheckBox> dialogContent = this.createCheckboxDialogContent();
            LinearLayout container = dialogContent.first;
            CheckBox checkBox = dialogContent.second;
            // The positive button disconnects, stores the checkbox state and runs callback through
            // onVpnConfirmed; the negative button has no listener, so cancelling only dismisses
            // the dialog and the theme change never runs.
            new AlertDialog.Builder(this.getMainActivity(), 2131951618).setTitle(2131887133).setMessage(2131887209).setView(container).setPositiveButton(2131887109, (dialog, which) -> onVpnConfirmed(this, checkBox, callback, dialog, which)).setNegativeButton(2131887129, null).create().show();
            return;
         }
      }

      // Reached when the VPN is known to be disconnected or when the user ticked the box in an
      // earlier dialog.
      callback.run();
   }

   private final void restoreThemeSelection() {
      // The stored index is mapped back through the ThemeMode codes; any code other than -1, 1 or
      // 2 yields null, and then no option is highlighted.
      Number code = this.settingsManager.getCurrentThemeIndex();
      ThemeMode themeMode = ThemeMode.Companion.getByCode(code.intValue());
      if (themeMode != null) {
         switch (themeMode) {
            case LIGHT: {
               PageSettingsBinding localBinding = this.binding;
               if (localBinding != null) {
                  // imageAvatar, imageBadge and imageIcon serve as the light, dark and auto
                  // options; highlightThemeOption and bindListeners use the same pairing.
                  ImageView lightOption = localBinding.imageAvatar;
                  if (lightOption != null) {
                     this.highlightThemeOption(lightOption);
                  }
               }
               break;
            }
            case DARK: {
               PageSettingsBinding localBinding = this.binding;
               if (localBinding != null) {
                  ImageView darkOption = localBinding.imageBadge;
                  if (darkOption != null) {
                     this.highlightThemeOption(darkOption);
                  }
               }
               break;
            }
            case AUTO: {
               PageSettingsBinding localBinding = this.binding;
               if (localBinding != null) {
                  ImageView autoOption = localBinding.imageIcon;
                  if (autoOption != null) {
                     this.highlightThemeOption(autoOption);
                  }
               }
               break;
            }
         }
      }

   }

   /**
    * Order matters: the VPN is disconnected before callback applies the new setting, and the
    * checkbox value is saved so that a ticked box makes confirmConnectionChange skip the dialog
    * next time.
    */
   private static final void onVpnConfirmed(SettingsFragment2 fragment, CheckBox checkBox, Runnable callback, DialogInterface dialog, int which) {
      MainApplication application = MainApplication.Companion.getApplication();
      if (application != null) {
         MainApplication.disconnectVpn$default(application, false, null, 3, null);
      }

      SettingsStore settings = fragment.getAppSettings();
      if (settings != null) {
         settings.setAppThemeChangedDialogShown(checkBox.isChecked());
      }

      callback.run();
   }

   /**
    * Resets all three theme options to the unselected background before giving selectedView the
    * selected one, so exactly one option stays highlighted when selectedView is one of the three.
    */
   private final void highlightThemeOption(View selectedView) {
      PageSettingsBinding localBinding = this.binding;
      View option = localBinding != null ? localBinding.imageAvatar : null;
      if (option != null) {
         option.setBackgroundResource(2131099773);
      }

      localBinding = this.binding;
      option = localBinding != null ? localBinding.imageBadge : null;
      if (option != null) {
         option.setBackgroundResource(2131099773);
      }

      localBinding = this.binding;
      option = localBinding != null ? localBinding.imageIcon : null;
      if (option != null) {
         option.setBackgroundResource(2131099773);
      }

      selectedView.setBackgroundResource(2131100475);
   }

   /**
    * Builds a vertical container with equal padding on every side around an unchecked checkbox;
    * the checkbox is returned with the container so the positive handler can read its state when
    * the dialog is confirmed.
    */
   private final Pair<LinearLayout, CheckBox> createCheckboxDialogContent() {
      LinearLayout container = new LinearLayout(this.getMainActivity());
      container.setOrientation(1);
      int padding = container.getResources().getDimensionPixelSize(2131165265);
      container.setPadding(padding, padding, padding, padding);
      CheckBox dontAskCheckBox = new CheckBox(this.getMainActivity());
      dontAskCheckBox.setText(dontAskCheckBox.getContext().getString(2131887132));
      dontAskCheckBox.setChecked(false);
      container.addView(dontAskCheckBox);
      return new Pair<>(container, dontAskCheckBox);
   }

   /**
    * Shows layoutHelp (VISIBLE, 0) only while untrusted-network notifications are stored as
    * enabled; otherwise it is removed from layout (GONE, 8).
    */
   private final void updateVisibilityBySetting() {
      PageSettingsBinding localBinding = this.binding;
      View helpRow = localBinding != null ? localBinding.layoutHelp : null;
      if (helpRow != null) {
         helpRow.setVisibility(this.settingsManager.isUntrustedNotificationsEnabled() ? 0 : 8);
      }
   }

   /**
    * Clears the stored flag before stopping the service, so the setting reads as off even when the
    * application instance is null and the stop is skipped.
    */
   private final void stopUntrustedNetworkChecker() {
      this.settingsManager.setShowUntrustedNotifications(false);
      Context context = MainApplication.Companion.getApplication();
      if (context != null) {
         Context applicationContext = context.getApplicationContext();
         UntrustedNetworkCheckerService.Companion.stop(applicationContext);
      }

   }

   /**
    * Each call first resets both tab buttons to the normal color with no background and then
    * styles the selected one, so switching tabs never leaves both highlighted.
    */
   private final void selectTab(SettingsTab tab) {
      int normalTextColor = ContextCompat.getColor(MainApplication.Companion.getAppContext(), 2131100502);
      int selectedTextColor = ContextCompat.getColor(MainApplication.Companion.getAppContext(), 2131100476);
      PageSettingsBinding localBinding = this.binding;
      if (localBinding != null) {
         localBinding.radioSecond.setTextColor(normalTextColor);
         localBinding.radioFirst.setTextColor(normalTextColor);
         localBinding.radioSecond.setBackground(null);
         localBinding.radioFirst.setBackground(null);
         switch (tab) {
            // GENERAL shows layoutExtra and layoutDetail and hides layoutHeader; ADVANCED does the
            // reverse.
            case GENERAL:
               localBinding.radioSecond.setTextColor(selectedTextColor);
               localBinding.radioSecond.setBackgroundResource(2131231324);
               localBinding.layoutExtra.setVisibility(0);
               localBinding.layoutDetail.setVisibility(0);
               localBinding.layoutHeader.setVisibility(8);
               break;
            case ADVANCED:
               localBinding.radioFirst.setTextColor(selectedTextColor);
               localBinding.radioFirst.setBackgroundResource(2131231324);
               localBinding.layoutExtra.setVisibility(8);
               localBinding.layoutDetail.setVisibility(8);
               localBinding.layoutHeader.setVisibility(0);
               break;
         }

         // Whatever the tab, the streaming-mode flag locks the content area: its whole view tree
         // is disabled and dimmed to 40% alpha, together with the controls in
         // setAdvancedControlsEnabled. With the flag off, full opacity and the enabled state come
         // back.
         boolean advanced = this.isAdvancedSettingsEnabled();
         if (advanced) {
            localBinding.layoutInfo.setVisibility(0);
            ConstraintLayout terminal = localBinding.layoutContent;
            this.setViewTreeEnabled(false, terminal);
            localBinding.layoutContent.setAlpha(0.4F);
            this.setAdvancedControlsEnabled(false);
         } else {
            localBinding.layoutInfo.setVisibility(8);
            ConstraintLayout terminal = localBinding.layoutContent;
            this.setViewTreeEnabled(true, terminal);
            localBinding.layoutContent.setAlpha(1.0F);
            this.setAdvancedControlsEnabled(true);
         }
      }

   }

   private static final void onDisconnectDialogConfirmed(DialogInterface dialog, int which) {
      MainApplication application = MainApplication.Companion.getApplication();
      if (application != null) {
         MainApplication.disconnectVpn$default(application, false, null, 3, null);
      }

   }

   /**
    * Returns null when the fragment is detached or hosted by another activity, and the navigation
    * callers skip their work in that case.
    */
   private final MainActivity getMainActivity() {
      FragmentActivity activity = this.getActivity();
      return activity instanceof MainActivity ? (MainActivity) activity : null;
   }

   private final SettingsStore getAppSettings() {
      MainApplication application = MainApplication.Companion.getApplication();
      return application != null ? application.getSettings() : null;
   }

   /**
    * Reads the streaming-mode flag, and gives false when the application or its settings are
    * unavailable.
    */
   private final boolean isAdvancedSettingsEnabled() {
      SettingsStore settings = this.getAppSettings();
      return settings != null ? settings.isStreamingModeEnabled() : false;
   }

   /**
    * Registered in onViewCreated for the split-tunneling result key; any result simply re-reads
    * the switches and the On/Off label in textTag.
    */
   private static final void onBririRaUpdated(SettingsFragment2 fragment, String requestKey, Bundle result) {
      fragment.bindSwitches();
   }

   // While connected the protocol cannot change: restore the radio selection and offer to disconnect
   private final void confirmProtocolChange(Runnable callback) {
      MainApplication application = MainApplication.Companion.getApplication();
      if (application != null && application.isVpnConnected()) {
         // Puts the radio buttons back to the stored protocol, undoing the check the click already
         // applied, before the dialog is offered.
         this.selectCurrentProtocol();
         Context context = this.getContext();
         if (context == null) {
            return;
         }

         // On this path callback is not run, even if the user then disconnects, so the new
         // protocol has to be picked again.
         new androidx.appcompat.app.AlertDialog.Builder(context, 2131951618).f(2131887128).n(2131887131).k(2131887130, this.onDisconnectClickListener).h(2131887129, null).a().show();
      } else {
         // Reached when disconnected, or when the application is null; the change is then applied
         // directly.
         callback.run();
      }

   }

   /**
    * Maps the stored protocol onto the radio buttons: WIREGUARD checks radioSixth, IKEV2 checks
    * radioThird, and anything else, including a null protocol, falls through to the OpenVPN pair.
    */
   private final void selectCurrentProtocol() {
      VpnProtocol protocol = null;
      SettingsStore settings = this.getAppSettings();
      if (settings != null) {
         protocol = settings.getVpnProtocol();
      }

      CompoundButton button;
      if (protocol == VpnProtocol.WIREGUARD) {
         PageSettingsBinding localBinding = this.binding;
         if (localBinding != null) {
            button = localBinding.radioSixth;
            if (button != null) {
               button.setChecked(true);
            }
         }
      } else if (protocol == VpnProtocol.IKEV2) {
         PageSettingsBinding localBinding = this.binding;
         if (localBinding != null) {
            button = localBinding.radioThird;
            if (button != null) {
               button.setChecked(true);
            }
         }
      } else {
         SettingsStore currentSettings = this.getAppSettings();
         if (currentSettings != null) {
            ProtocolSetting protocolSetting = currentSettings.getProtocol();
            // Example: OPENVPN with ProtocolSetting value 1 checks radioFifth and returns; value
            // 0, any other value or a null setting checks radioFourth. Value 1 is what the UDP
            // handlers store and 0 what the TCP handlers store.
            if (protocolSetting != null && protocolSetting.getValue() == 1) {
               PageSettingsBinding localBinding = this.binding;
               if (localBinding != null) {
                  button = localBinding.radioFifth;
                  if (button != null) {
                     button.setChecked(true);
                  }
               }

               return;
            }
         }

         PageSettingsBinding localBinding = this.binding;
         if (localBinding != null) {
            button = localBinding.radioFourth;
            if (button != null) {
               button.setChecked(true);
            }
         }
      }

   }

   private final void registerGpsReceiver() {
      // API 31 and above use the registerReceiver overload that takes receiver flags, and older
      // versions use the two-argument form; both listen for location-provider changes.
      if (Build.VERSION.SDK_INT >= 31) {
         MainApplication.Companion.getAppContext().registerReceiver(this.gpsReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"), 4);
      } else {
         MainApplication.Companion.getAppContext().registerReceiver(this.gpsReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
      }

   }

   /**
    * Enables or disables the listed protocol controls together and sets their alpha to 1.0 or 0.4
    * to match; radioThird and textCaption are not touched here.
    */
   private final void setAdvancedControlsEnabled(boolean enabled) {
      PageSettingsBinding localBinding = this.binding;
      if (localBinding != null) {
         float alpha = enabled ? 1.0F : 0.4F;
         localBinding.radioSixth.setEnabled(enabled);
         localBinding.radioSixth.setAlpha(alpha);
         localBinding.textLegend.setEnabled(enabled);
         localBinding.textLegend.setAlpha(alpha);
         localBinding.radioFourth.setEnabled(enabled);
         localBinding.radioFourth.setAlpha(alpha);
         localBinding.layoutRow.setEnabled(enabled);
         localBinding.layoutRow.setAlpha(alpha);
         localBinding.radioFifth.setEnabled(enabled);
         localBinding.radioFifth.setAlpha(alpha);
         localBinding.layoutActions.setEnabled(enabled);
         localBinding.layoutActions.setAlpha(alpha);
      }

   }

   // Applies the enabled state to the view and, recursively, to all of its children
   private final void setViewTreeEnabled(boolean enabled, View view) {
      view.setEnabled(enabled);
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         int childCount = group.getChildCount();
         // Depth-first: a child that is itself a ViewGroup is fully processed before its next
         // sibling.
         for (int i = 0; i < childCount; ++i) {
            View child = group.getChildAt(i);
            this.setViewTreeEnabled(enabled, child);
         }
      }

   }

   /**
    * Wires each view to a static handler that receives this fragment, and for the protocol
    * handlers the binding captured here; it is called from onViewCreated, so it runs once per
    * inflated view.
    */
   private final void bindListeners() {
      PageSettingsBinding localBinding = this.binding;
      if (localBinding != null) {
         localBinding.radioSecond.setOnClickListener(view -> onGeneralTabClicked(this, view));
         localBinding.radioFirst.setOnClickListener(view -> onAdvancedTabClicked(this, view));
         localBinding.includedFooter.buttonBack.setOnClickListener(view -> onNavigationRowClicked(this, view));
         // Only switchEnabled gets its listener here; switchOptional is wired in
         // bindAutoConnectSwitch, where the listener is detached and reattached on each resume.
         localBinding.switchEnabled.setOnCheckedChangeListener((button, checked) -> onAutoConnectToggled(this, localBinding, button, checked));
         localBinding.layoutHelp.setOnClickListener(view -> onTrustedNetworksRowClicked(this, view));
         localBinding.layoutList.setOnClickListener(view -> onBririRaRowClicked(this, view));
         localBinding.imageAvatar.setOnClickListener(view -> onLightThemeClicked(this, view));
         localBinding.imageBadge.setOnClickListener(view -> onDarkThemeClicked(this, view));
         localBinding.imageIcon.setOnClickListener(view -> onAutoThemeClicked(this, view));
         // Each of the four protocol options has two tappable views that make the same change; the
         // second views for the OpenVPN options, layoutRow and layoutActions, also open the port
         // screen.
         localBinding.radioSixth.setOnClickListener(view -> onWireGuardClicked(this, localBinding, view));
         localBinding.radioThird.setOnClickListener(view -> onIkev2Clicked(this, localBinding, view));
         localBinding.radioFifth.setOnClickListener(view -> onOpenVpnUdpClicked(this, localBinding, view));
         localBinding.radioFourth.setOnClickListener(view -> onOpenVpnTcpClicked(this, localBinding, view));
         localBinding.textLegend.setOnClickListener(view -> onWireGuardSecondaryClicked(this, localBinding, view));
         localBinding.textCaption.setOnClickListener(view -> onIkev2SecondaryClicked(this, localBinding, view));
         localBinding.layoutRow.setOnClickListener(view -> onOpenVpnTcpOptionClicked(this, localBinding, view));
         localBinding.layoutActions.setOnClickListener(view -> onOpenVpnUdpOptionClicked(this, localBinding, view));
      }

   }

   /**
    * The highlight and the stored theme change only inside the callback, so cancelling the
    * confirmation leaves both untouched.
    */
   private static final void onLightThemeClicked(SettingsFragment2 fragment, View view) {
      fragment.confirmConnectionChange(() -> {
         fragment.highlightThemeOption(view);
         fragment.applyTheme(ThemeMode.LIGHT);
      });
   }

   private static final void onDarkThemeClicked(SettingsFragment2 fragment, View view) {
      fragment.confirmConnectionChange(() -> {
         fragment.highlightThemeOption(view);
         fragment.applyTheme(ThemeMode.DARK);
      });
   }

   private static final void onAutoThemeClicked(SettingsFragment2 fragment, View view) {
      fragment.confirmConnectionChange(() -> {
         fragment.highlightThemeOption(view);
         fragment.applyTheme(ThemeMode.AUTO);
      });
   }

   /**
    * The radio is checked inside the callback because confirmProtocolChange may refuse the change
    * and restore the stored selection.
    */
   private static final void onWireGuardClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioSixth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.WIREGUARD);
         }
      });
   }

   private static final void onIkev2Clicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioThird.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.IKEV2);
         }
      });
   }

   /**
    * OpenVPN with ProtocolSetting 1 is stored in two writes, each fetching the settings again;
    * both writes are skipped when the application is null.
    */
   private static final void onOpenVpnUdpClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioFifth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.OPENVPN);
         }

         settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setProtocol(new ProtocolSetting(1));
         }
      });
   }

   /**
    * Same as the UDP handler but stores ProtocolSetting 0, the value selectCurrentProtocol maps to
    * radioFourth.
    */
   private static final void onOpenVpnTcpClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioFourth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.OPENVPN);
         }

         settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setProtocol(new ProtocolSetting(0));
         }
      });
   }

   private static final void onWireGuardSecondaryClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioSixth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.WIREGUARD);
         }
      });
   }

   private static final void onIkev2SecondaryClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioThird.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.IKEV2);
         }
      });
   }

   /**
    * After storing OpenVPN with setting 0, opens the port screen for TCP; because this happens
    * inside the callback, the screen is never opened while the VPN is connected.
    */
   private static final void onOpenVpnTcpOptionClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioFourth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.OPENVPN);
         }

         settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setProtocol(new ProtocolSetting(0));
         }

         MainActivity activity = fragment.getMainActivity();
         if (activity != null) {
            // Both port screens use this tag, and returning from either one triggers the
            // back-stack listener that refreshes the port labels.
            MainActivity.showFragment$default(activity, 2131362019, new PortSettingsFragment(VpnProtocolOptions.PROTOCOL_TCP), "settingsProtocolsScreenFragment", null, null, 24, null);
         }
      });
   }

   private static final void onGeneralTabClicked(SettingsFragment2 fragment, View view) {
      fragment.selectTab(SettingsTab.GENERAL);
   }

   private static final void onOpenVpnUdpOptionClicked(SettingsFragment2 fragment, PageSettingsBinding localBinding, View view) {
      fragment.confirmProtocolChange(() -> {
         localBinding.radioFifth.setChecked(true);
         SettingsStore settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setVpnProtocol(VpnProtocol.OPENVPN);
         }

         settings = fragment.getAppSettings();
         if (settings != null) {
            settings.setProtocol(new ProtocolSetting(1));
         }

         MainActivity activity = fragment.getMainActivity();
         if (activity != null) {
            MainActivity.showFragment$default(activity, 2131362019, new PortSettingsFragment(VpnProtocolOptions.PROTOCOL_UDP), "settingsProtocolsScreenFragment", null, null, 24, null);
         }
      });
   }

   private static final void onAdvancedTabClicked(SettingsFragment2 fragment, View view) {
      fragment.selectTab(SettingsTab.ADVANCED);
   }

   /**
    * Pops the parent fragment manager's back stack, leaving this screen.
    */
   private static final void onNavigationRowClicked(SettingsFragment2 fragment, View view) {
      fragment.getParentFragmentManager().popBackStack();
   }

   /**
    * Stores the new state, then re-tints from the value read back from the store rather than from
    * checked.
    */
   private static final void onAutoConnectToggled(SettingsFragment2 fragment, PageSettingsBinding localBinding, CompoundButton button, boolean checked) {
      fragment.settingsManager.setReconnect(checked);
      SwitchCompat enabledSwitch = localBinding.switchEnabled;
      fragment.tintSwitch(enabledSwitch, fragment.settingsManager.isReconnectEnabled());
   }

   private static final void onTrustedNetworksRowClicked(SettingsFragment2 fragment, View view) {
      fragment.openTrustedNetworksScreen();
   }

   private static final void onBririRaRowClicked(SettingsFragment2 fragment, View view) {
      fragment.openBririRaScreen();
   }

   /**
    * Formats the same string resource once with the TCP port and once with the UDP port; nothing
    * is updated when the application settings are unavailable.
    */
   private final void updateServerLabels() {
      SettingsStore settings = this.getAppSettings();
      if (settings != null) {
         String tcp = this.getString(2131886998, settings.getTcpPort());
         String udp = this.getString(2131886998, settings.getUdpPort());
         PageSettingsBinding localBinding = this.binding;
         TextView label;
         if (localBinding != null) {
            label = localBinding.textDate;
            if (label != null) {
               label.setText(tcp);
            }
         }

         localBinding = this.binding;
         if (localBinding != null) {
            label = localBinding.textPrompt;
            if (label != null) {
               label.setText(udp);
            }
         }
      }

   }

   /**
    * Starts from the off tints and swaps in the on tints only when on is true. In that case it
    * also checks the switch, while false leaves the checked state as it is. requireContext throws
    * if the fragment is not attached.
    */
   private final void tintSwitch(SwitchCompat switchCompat, boolean on) {
      ColorStateList trackTint = ContextCompat.getColorStateList(this.requireContext(), 2131099681);
      ColorStateList thumbTint = ContextCompat.getColorStateList(this.requireContext(), 2131100534);
      if (on) {
         if (switchCompat != null) {
            switchCompat.setChecked(true);
         }

         trackTint = ContextCompat.getColorStateList(this.requireContext(), 2131100477);
         thumbTint = ContextCompat.getColorStateList(this.requireContext(), 2131100475);
      }

      if (switchCompat != null) {
         switchCompat.setTrackTintList(trackTint);
      }

      if (switchCompat != null) {
         switchCompat.setThumbTintList(thumbTint);
      }

   }

   /**
    * Tints switchOptional from the stored notification flag, replaces its listener by clearing it
    * and setting a new one, and finally syncs the visibility of the help row.
    */
   private final void bindAutoConnectSwitch() {
      PageSettingsBinding localBinding = this.binding;
      SwitchCompat optionalSwitch = localBinding != null ? localBinding.switchOptional : null;
      this.tintSwitch(optionalSwitch, this.settingsManager.isUntrustedNotificationsEnabled());
      localBinding = this.binding;
      CompoundButton button;
      if (localBinding != null) {
         button = localBinding.switchOptional;
         if (button != null) {
            button.setOnCheckedChangeListener(null);
         }
      }

      localBinding = this.binding;
      if (localBinding != null) {
         button = localBinding.switchOptional;
         if (button != null) {
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onKillSwitchToggled(this, buttonView, isChecked));
         }
      }

      this.updateVisibilityBySetting();
   }

   // Turning the switch on needs notification and location permissions; otherwise it is reset and the user is prompted
   private static final void onKillSwitchToggled(SettingsFragment2 fragment, CompoundButton buttonView, boolean isChecked) {
      // The switch is tinted to the new state before the permission check and re-tinted off if the
      // check fails.
      Context app = MainApplication.Companion.getAppContext();
      PageSettingsBinding localBinding = fragment.binding;
      fragment.tintSwitch(localBinding != null ? localBinding.switchOptional : null, isChecked);
      if (isChecked) {
         PermissionHelper.Companion permissions = PermissionHelper.Companion;
         // All three must hold: notifications enabled, background location granted and location
         // turned on. Example: with location off, the switch is reset and the location dialog is
         // shown; with location on but a permission missing, the untrusted-network dialog is shown
         // instead.
         if (permissions.areNotificationsEnabled() && permissions.hasBackgroundLocation(app) && permissions.isLocationEnabled(app)) {
            fragment.settingsManager.setShowUntrustedNotifications(true);
            Context application = MainApplication.Companion.getApplication();
            if (application != null) {
               Context applicationContext = application.getApplicationContext();
               UntrustedNetworkCheckerService.Companion.start$default(UntrustedNetworkCheckerService.Companion, applicationContext, false, 2, null);
            }
         } else {
            // setChecked(false) fires this listener again with isChecked false, which takes the
            // else branch: the stored flag is cleared and the service stop is requested.
            buttonView.setChecked(false);
            PageSettingsBinding currentBinding = fragment.binding;
            fragment.tintSwitch(currentBinding != null ? currentBinding.switchOptional : null, false);
            if (!permissions.isLocationEnabled(app)) {
               Context context = fragment.getContext();
               if (context != null) {
                  permissions.showLocationDialog(context);
               }
            } else {
               permissions.showUntrustedNetworkDialog(fragment);
            }
         }
      } else {
         fragment.stopUntrustedNetworkChecker();
      }

      // Runs after every branch so the help row follows the stored flag.
      fragment.updateVisibilityBySetting();
   }

   /**
    * Re-reads stored state: switchEnabled is tinted from the reconnect flag, switchOptional is set
    * checked from the notification flag, and textTag shows On or Off.
    */
   private final void bindSwitches() {
      PageSettingsBinding localBinding = this.binding;
      if (localBinding != null) {
         SwitchCompat enabled = localBinding.switchEnabled;
         this.tintSwitch(enabled, this.settingsManager.isReconnectEnabled());
         SwitchCompat optional = localBinding.switchOptional;
         optional.setChecked(this.settingsManager.isUntrustedNotificationsEnabled());
         TextView tag = localBinding.textTag;
         tag.setText(this.settingsManager.isBririRaEnabled() ? "On" : "Off");
      }

   }

   /**
    * Pushes BririRaFragment into the activity's container under the tag BririRa, and does nothing
    * without a MainActivity host.
    */
   private final void openBririRaScreen() {
      MainActivity session = this.getMainActivity();
      if (session != null) {
         MainActivity.showFragment$default(session, 2131362019, new BririRaFragment(), "BririRa", null, null, 24, null);
      }

   }

   /**
    * Pushes TrustedNetworksFragment into the same container under its own tag, and does nothing
    * without a MainActivity host.
    */
   private final void openTrustedNetworksScreen() {
      MainActivity activity = this.getMainActivity();
      if (activity != null) {
         MainActivity.showFragment$default(activity, 2131362019, new TrustedNetworksFragment(), "TrustedNetworks", null, null, 24, null);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned root view to
      // container itself.
      PageSettingsBinding inflated = PageSettingsBinding.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onDestroyView() {
      // Nulling binding lets late callbacks see that no view exists; the GPS receiver is
      // unregistered here to pair with its registration in onViewCreated.
      super.onDestroyView();
      this.binding = null;
      this.unregisterGpsReceiver();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Removes the same listener instance that onResume added, so it is active only while the
      // fragment is resumed.
      this.requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this.onBackStackChangedListener);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Copies every stored value into the views on each resume, which picks up changes made on
      // other screens or after a permission prompt.
      this.restoreThemeSelection();
      this.bindSwitches();
      this.bindAutoConnectSwitch();
      this.updateServerLabels();
      this.requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(this.onBackStackChangedListener);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Created only once per fragment instance; later view recreations reuse it.
      if (this.settingsManager == null) {
         this.settingsManager = new SettingsStore(this.getActivity());
      }

      // settingsManager must exist before any listener can fire, so it is set before the listeners
      // are bound.
      this.bindListeners();
      this.registerGpsReceiver();
      // Tied to the view lifecycle owner, so the listener is dropped when the view is destroyed
      // and added again for the next view.
      this.getParentFragmentManager().setFragmentResultListener("VALUE_SPLIT_TUNNELING_UPDATED_KEY", this.getViewLifecycleOwner(), (requestKey, result) -> onBririRaUpdated(this, requestKey, result));
      // The screen always opens on the general tab, with the radio button matching the stored
      // protocol.
      this.selectTab(SettingsTab.GENERAL);
      this.selectCurrentProtocol();
   }

   /**
    * The codes are the values stored through setAppTheme, and applyTheme passes the same numbers
    * to AppCompatDelegate.
    */
   public enum ThemeMode {
      AUTO(-1),
      LIGHT(1),
      DARK(2);

      public static final ThemeMode.Companion Companion = new ThemeMode.Companion();
      private static final Map<Integer, ThemeMode> valuesByCode;
      private final int code;

      static {
         // Index all themes by their stored code
         ThemeMode[] modes = values();
         // The codes are distinct, so no entry overwrites another, and LinkedHashMap keeps
         // declaration order.
         Map<Integer, ThemeMode> byCode = new LinkedHashMap<>();
         for (ThemeMode mode : modes) {
            byCode.put(mode.code, mode);
         }

         valuesByCode = byCode;
      }

      ThemeMode(int code) {
         this.code = code;
      }

      public final int getCode() {
         return this.code;
      }

      public static final class Companion {
         private Companion() {
         }

         /**
          * Boxes the int and looks it up; for example, 2 gives DARK and 0 gives null.
          */
         public final ThemeMode getByCode(int code) {
            return valuesByCode.get(code);
         }
      }
   }

   /**
    * Chooses which group of layouts selectTab shows.
    */
   private enum SettingsTab {
      GENERAL,
      ADVANCED;
   }
}
