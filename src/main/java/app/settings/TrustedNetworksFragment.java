/*
 * Shows and edits the saved list of trusted Wi-Fi names kept in SettingsStore and lists them
 * through TrustedNetworkAdapter. onViewCreated creates the store, starts observing connectivity,
 * binds the back and add buttons, and registers a GPS receiver and an "UPDATE_UI" receiver. The
 * receivers and the LiveData observer lead into updateConnectionState or U0. updateConnectionState
 * recomputes onTrustedWifi, and refreshList then reloads the list from the store, rebuilds the
 * adapter and sets the visibility of the add row and the warning. Adding or removing a name edits
 * the in-memory list, writes it back to the store and reloads.
 */
package app.settings;

import Q2.o_2;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.TrustedNetworksBinding;

import app.vpn.home.HomeFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroria.vpn.ConnectivityLiveData;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.permissions.GpsReceiver;
import com.evroria.vpn.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.Set;

public final class TrustedNetworksFragment extends Fragment implements TrustedNetworkAdapter.Listener {
   /**
    * Replaced by a fresh copy on every refreshList; the current adapter is handed this same list
    * object.
    */
   private ArrayList trustedNetworks = new ArrayList();
   /**
    * Taken from the application in the constructor and null when no application instance exists,
    * so every read checks it.
    */
   private final ConnectivityLiveData networkState;
   private TrustedNetworksBinding binding;
   /**
    * Created in onViewCreated; refreshList, addTrustedNetwork and removeTrustedNetwork use it
    * without a null check, so they depend on onViewCreated having run first.
    */
   private SettingsStore mSettingsManager;
   /**
    * Set only by updateConnectionState and read by updateEmptyState; it starts false, so the
    * warning shows until a connection state arrives.
    */
   private boolean onTrustedWifi;
   /**
    * Built once in the constructor so that the same instance is registered in onViewCreated and
    * unregistered in E0.
    */
   private final BroadcastReceiver updateReceiver;
   private BroadcastReceiver gpsReceiver;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = TrustedNetworksBinding.inflate(inflater, container, false);
      TrustedNetworksBinding current = this.binding;
      return current != null ? current.getRoot() : null;
   }

   private final void popBackStack() {
      // Does nothing unless the host activity is a MainActivity with a non-null manager.
      FragmentActivity activity = this.s();
      FragmentActivity mainActivity;
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      FragmentManager manager = null;
      if (mainActivity != null) {
         manager = mainActivity.X();
      }

      if (manager != null) {
         manager.V0();
      }
   }

   @Override
   public void E0() {
      super.E0();
      // Undoes the "UPDATE_UI" registration made in onViewCreated.
      MainApplication.Companion.getContext().unregisterReceiver(this.updateReceiver);
   }

   @Override
   public void G0() {
      super.G0();
      // Pairs with the registration of the GPS receiver in onViewCreated.
      if (this.gpsReceiver != null) {
         MainApplication.Companion.getContext().unregisterReceiver(this.gpsReceiver);
         // Cleared so that a second call does not unregister the same receiver again.
         this.gpsReceiver = null;
      }
      // Later callbacks check binding for null, so after this they stop touching views.
      this.binding = null;
   }

   @Override
   public void U0() {
      super.U0();
      // Each call reloads the list from the store; the update receiver also calls this method.
      this.refreshList();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Kept across view recreation, so only the first call creates the store.
      if (this.mSettingsManager == null) {
         this.mSettingsManager = new SettingsStore(this.s());
      }

      this.observeNetworkState();
      this.bindClickListeners();
      this.registerGpsReceiver();
      // flag 4 registers the receiver as not exported
      if (Build.VERSION.SDK_INT >= 31) {
         MainApplication.Companion.getContext().registerReceiver(this.updateReceiver, new IntentFilter("UPDATE_UI"), 4);
      } else {
         MainApplication.Companion.getContext().registerReceiver(this.updateReceiver, new IntentFilter("UPDATE_UI"));
      }
   }

   private final void registerGpsReceiver() {
      BroadcastReceiver receiver = new GpsReceiver(new GpsReceiver.GpsStateListener() {
         @Override
         public void onGpsEnabled() {
            // Enabling GPS passes true as if connected; updateConnectionState still checks the
            // transport type, the permission and the location setting before setting
            // onTrustedWifi.
            TrustedNetworksFragment.this.updateConnectionState(true);
         }

         @Override
         public void onGpsDisabled() {
            // Disabling GPS forces onTrustedWifi to false.
            TrustedNetworksFragment.this.updateConnectionState(false);
         }
      });
      this.gpsReceiver = receiver;
      Context context;
      if (Build.VERSION.SDK_INT >= 31) {
         context = MainApplication.Companion.getContext();
         IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
         context.registerReceiver(receiver, filter, 4);
      } else {
         context = MainApplication.Companion.getContext();
         IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
         context.registerReceiver(receiver, filter);
      }
   }

   private final void observeNetworkState() {
      ConnectivityLiveData state = this.networkState;
      if (state != null) {
         LifecycleOwner owner = this.f0();
         d3.l_2 onChanged = value -> {
            Boolean isConnected = (Boolean) value;
            // Null values are ignored and the previous state stays in place.
            if (isConnected != null) {
               this.updateConnectionState(isConnected);
            }

            return P2.u_2.a;
         };
         state.observe(owner, new LiveDataFunctionObserver(onChanged));
      }
   }

   private final void bindClickListeners() {
      TrustedNetworksBinding current = this.binding;
      if (current != null) {
         ActionRowBinding backBinding = current.backButton;
         if (backBinding != null) {
            View backView = backBinding.root;
            if (backView != null) {
               backView.setOnClickListener(view -> this.popBackStack());
            }
         }
      }

      current = this.binding;
      if (current != null) {
         View addButton = current.addCurrentNetworkButton;
         if (addButton != null) {
            addButton.setOnClickListener(view -> {
               ConnectivityLiveData state = this.networkState;
               String ssid = state != null ? state.getSsid() : null;
               // Does nothing while the current SSID is unknown.
               if (ssid != null) {
                  this.addTrustedNetwork(ssid);
               }
            });
         }
      }
   }

   private final void refreshList() {
      SettingsStore settings = this.mSettingsManager;
      // The list is rebuilt from the store on each call, which discards any in-memory edit that
      // was not saved.
      Set trustedNetworkList = settings.getTrustedWifiList();
      this.trustedNetworks = new ArrayList(trustedNetworkList);
      // an empty entry stands for the "no networks" row
      if (this.trustedNetworks.isEmpty()) {
         this.trustedNetworks.add("");
      }

      this.updateEmptyState();
      TrustedNetworksBinding current = this.binding;
      if (current != null) {
         RecyclerView recyclerView = current.recyclerView;
         if (recyclerView != null) {
            ConnectivityLiveData state = this.networkState;
            String ssid = state != null ? state.getSsid() : null;
            // A new adapter is created on every refresh and carries the SSID at this moment for
            // the wifi icon.
            recyclerView.setAdapter(new TrustedNetworkAdapter(this.trustedNetworks, ssid, this));
         }
      }

      current = this.binding;
      if (current != null) {
         RecyclerView recyclerView = current.recyclerView;
         if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
               adapter.h();
            }
         }
      }

      current = this.binding;
      if (current != null) {
         RecyclerView recyclerView = current.recyclerView;
         if (recyclerView != null) {
            Context context = this.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
         }
      }
   }

   private final void addTrustedNetwork(String networkName) {
      // Drops the placeholder first so the empty entry is never saved; for example, a list holding
      // only "" becomes [networkName].
      this.trustedNetworks.remove("");
      // refreshList then reloads from the store's set, so the displayed order comes from that set.
      this.trustedNetworks.add(0, networkName);
      SettingsStore settings = this.mSettingsManager;
      settings.setTrustedWifiList(o_2.m0(this.trustedNetworks));
      this.refreshList();
   }

   private final void removeTrustedNetwork(String networkName) {
      // Removes the first matching entry; if that empties the list, refreshList adds the
      // placeholder back.
      this.trustedNetworks.remove(networkName);
      SettingsStore settings = this.mSettingsManager;
      settings.setTrustedWifiList(o_2.m0(this.trustedNetworks));
      this.refreshList();
   }

   private final void updateEmptyState() {
      ConnectivityLiveData state = this.networkState;
      // When o_2.E is true for the list and the current SSID, the add row is hidden, otherwise it
      // is shown; the block below can still hide it.
      if (o_2.E(this.trustedNetworks, state != null ? state.getSsid() : null)) {
         TrustedNetworksBinding current = this.binding;
         if (current != null) {
            View addNetworkRow = current.addNetworkRow;
            if (addNetworkRow != null) {
               addNetworkRow.setVisibility(8);
            }
         }
      } else {
         TrustedNetworksBinding current = this.binding;
         if (current != null) {
            View addNetworkRow = current.addNetworkRow;
            if (addNetworkRow != null) {
               addNetworkRow.setVisibility(0);
            }
         }
      }

      // Trace: when onTrustedWifi is false, the add row is hidden and the warning shown whatever
      // the first check chose; when it is true, the warning is hidden and the add row stays as
      // decided above.
      if (this.onTrustedWifi) {
         TrustedNetworksBinding current = this.binding;
         if (current != null) {
            View wifiWarning = current.wifiWarning;
            if (wifiWarning != null) {
               wifiWarning.setVisibility(8);
            }
         }
      } else {
         TrustedNetworksBinding current = this.binding;
         if (current != null) {
            View addNetworkRow = current.addNetworkRow;
            if (addNetworkRow != null) {
               addNetworkRow.setVisibility(8);
            }
         }

         current = this.binding;
         if (current != null) {
            View wifiWarning = current.wifiWarning;
            if (wifiWarning != null) {
               wifiWarning.setVisibility(0);
            }
         }
      }
   }

   private final void updateNetworkName() {
      TrustedNetworksBinding current = this.binding;
      if (current != null) {
         TextView currentNetworkName = current.currentNetworkName;
         if (currentNetworkName != null) {
            ConnectivityLiveData state = this.networkState;
            currentNetworkName.setText(state != null ? state.getSsid() : null);
         }
      }
   }

   private final void updateConnectionState(boolean isConnected) {
      boolean onTrustedWifi = false;
      Context context = MainApplication.Companion.getContext();
      ConnectivityLiveData state = this.networkState;
      Integer transportType;
      if (state != null) {
         transportType = state.getTransportType();
      } else {
         transportType = null;
      }

      // The Integer is unboxed and compared with the WIFI constant's ordinal. For example, being
      // connected over Wi-Fi with location turned off leaves onTrustedWifi false.
      if (isConnected && transportType != null && transportType == HomeFragment.ConnectionType.WIFI.ordinal()) {
         PermissionHelper.Companion permissions = PermissionHelper.Companion;
         if (permissions.hasBackgroundLocation(context) && permissions.isLocationEnabled(context)) {
            onTrustedWifi = true;
         }
      }

      // Stored before the refresh so that updateEmptyState reads the new value.
      this.onTrustedWifi = onTrustedWifi;
      this.updateNetworkName();
      this.refreshList();
   }

   @Override
   public void onItemClick(int position, View view) {
      // A null from o_2.Q skips the dialog.
      String networkName = (String) o_2.Q(this.trustedNetworks, position);
      if (networkName != null) {
         this.showRemoveDialog(networkName);
      }
   }

   private final void showRemoveDialog(String networkName) {
      // Runs only when the button set through l is pressed, and removes the name captured when the
      // dialog was built.
      d3.p_2 removeConfirmed = (dialog, which) -> {
         this.removeTrustedNetwork(networkName);
         return P2.u_2.a;
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(this.B1(), 2131951618);
      builder.o(this.Z(2131887127));
      builder.g(this.Z(2131887126));
      builder.l(this.Z(2131887125), (dialog, which) -> removeConfirmed.i(dialog, which));
      // The button set through i has no listener, so pressing it removes nothing.
      builder.i(this.Z(2131887116), null);
      builder.p();
   }

   public TrustedNetworksFragment() {
      MainApplication application = MainApplication.Companion.getInstance();
      this.networkState = application != null ? application.getAppComponents() : null;
      this.updateReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            // Any "UPDATE_UI" broadcast reruns U0, which reloads the list.
            TrustedNetworksFragment.this.U0();
         }
      };
   }
}
