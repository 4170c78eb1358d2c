/*
 * Shows the user's subscription: a nickname row and a restore button driven by the stored exchange
 * code, and a status line driven by the subscription-info LiveData of the SubscriptionManager
 * singleton. onCreateView inflates the binding, and onViewCreated attaches the cancel, back and
 * restore listeners and then starts observing; U0 requests a fresh fetch while E0 and P0 cancel
 * pending requests. Restore disables its button, shows the footer progress and fetches, and the
 * next non-null info arriving while that progress is visible hides it and replaces the container
 * with SubscriptionFragment. Cancel asks for confirmation and then calls
 * MainActivity.cancelSubscription.
 */
package app.settings;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.FooterBinding;
import app.ui.binding.SubscriptionBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SubscriptionManager;
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel;
import com.evroria.vpn.network.ExchangeCodeResult;

import d3.l_2;
import d3.p_2;

import e3.h_2;

import P2.u_2;

public final class SubscriptionFragment2 extends Fragment {
   public static final SubscriptionFragment2.Companion Companion = new SubscriptionFragment2.Companion(null);
   /**
    * Set in onCreateView and nulled in G0; every method here null-checks it, so work requested
    * after G0 changes no views.
    */
   private SubscriptionBinding binding;
   /**
    * Assigned in observeSubscription from SubscriptionManager and read there only after that
    * assignment.
    */
   private v_2 subscriptionInfoLiveData;

   /**
    * 8 is View.GONE; a gone progress also tells onSubscriptionInfoChanged that no restore is
    * waiting.
    */
   private final void hideProgress() {
      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         FooterBinding footer = binding.footer;
         if (footer != null) {
            View progress = footer.progress;
            if (progress != null) {
               progress.setVisibility(8);
            }
         }
      }

   }

   /**
    * The string-resource button given to l(...) runs onConfirm, which cancels through
    * MainActivity; the one given to i(...) has no listener, and p() is called after all the
    * builder settings.
    */
   private final void showCancelDialog() {
      p_2 onConfirm = (dialog, which) -> onCancelConfirmed(this, (DialogInterface) dialog, (Integer) which);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.B1(), 2131951618);
      builder.o(this.getString(2131887176));
      builder.g(this.getString(2131887174));
      builder.l(this.getString(2131887175), (dialog, which) -> onCancelDialogClick(onConfirm, dialog, which));
      builder.i(this.getString(2131887116), null);
      builder.p();
   }

   /**
    * Does nothing when the host activity is missing or is not a MainActivity, and returns u_2.a in
    * every case.
    */
   private static final u_2 onCancelConfirmed(SubscriptionFragment2 fragment, DialogInterface dialog, int which) {
      FragmentActivity activity = fragment.s();
      MainActivity mainActivity;
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainActivity.cancelSubscription();
      }

      return u_2.a;
   }

   /**
    * Bridges the dialog's click listener to the p_2 action, passing the dialog and button index
    * unchanged.
    */
   private static final void onCancelDialogClick(p_2 action, DialogInterface dialog, int which) {
      action.i(dialog, which);
   }

   /**
    * Hiding the progress first means later info updates no longer trigger navigation; the restore
    * button disabled by onRestoreClick becomes clickable again after the replace is requested.
    */
   private final void openSettingsSubscription() {
      this.hideProgress();
      FragmentActivity activity = this.s();
      MainActivity mainActivity;
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         MainActivity.replaceFragment$default(mainActivity, 2131362019, new SubscriptionFragment(), "settingsSubscriptionFragment", null, null, 24, null);
      }

      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         View restoreButton = binding.restoreButton;
         if (restoreButton != null) {
            restoreButton.setClickable(true);
         }
      }

   }

   private final void setupListeners() {
      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         View cancelButton = binding.cancelButton;
         if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> onCancelClick(this, view));
         }
      }

      binding = this.binding;
      if (binding != null) {
         ActionRowBinding actionRow = binding.actionRow;
         if (actionRow != null) {
            View backButton = actionRow.backButton;
            if (backButton != null) {
               backButton.setOnClickListener(view -> onBackClick(this, view));
            }
         }
      }

      binding = this.binding;
      if (binding != null) {
         View restoreButton = binding.restoreButton;
         if (restoreButton != null) {
            restoreButton.setOnClickListener(view -> onRestoreClick(this, view));
         }
      }

   }

   private static final void onCancelClick(SubscriptionFragment2 fragment, View view) {
      fragment.showCancelDialog();
   }

   private static final void onBackClick(SubscriptionFragment2 fragment, View view) {
      fragment.N().V0();
   }

   /**
    * Disabling the button keeps further taps from starting more fetches until
    * openSettingsSubscription re-enables it; the visible progress (0 is View.VISIBLE) marks the
    * restore as pending.
    */
   private static final void onRestoreClick(SubscriptionFragment2 fragment, View view) {
      SubscriptionBinding binding = fragment.binding;
      if (binding != null) {
         View restoreButton = binding.restoreButton;
         if (restoreButton != null) {
            restoreButton.setClickable(false);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         FooterBinding footer = binding.footer;
         if (footer != null) {
            View progress = footer.progress;
            if (progress != null) {
               progress.setVisibility(0);
            }
         }
      }

      // The result is not returned here; it reaches the fragment through the LiveData observer set
      // up in observeSubscription.
      SubscriptionManager.fetchSubscriptionInfo$default(SubscriptionManager.Companion.getInstance(), null, 1, null);
   }

   /**
    * Starts from a string-resource default that stays when model or its formatted expiry is null,
    * leaving the expiring icon unchanged. With expiry text X: expiring soon without autorenewal
    * shows the icon and plain X; otherwise the icon is hidden and the text is Renews on X with
    * autorenewal or Expires on X without.
    */
   private final void updateSubscriptionInfo(SubscriptionInfoModel model) {
      String status = this.getString(2131886600);
      if (model != null) {
         String expiresAt = model.formatExpiresAt();
         if (expiresAt != null) {
            if (model.isExpiringSoon() && !model.getAutorenewal()) {
               SubscriptionBinding binding = this.binding;
               if (binding != null) {
                  View expiringIcon = binding.expiringIcon;
                  if (expiringIcon != null) {
                     expiringIcon.setVisibility(0);
                  }
               }

               status = expiresAt;
            } else {
               SubscriptionBinding binding = this.binding;
               if (binding != null) {
                  View expiringIcon = binding.expiringIcon;
                  if (expiringIcon != null) {
                     expiringIcon.setVisibility(8);
                  }
               }

               if (model.getAutorenewal()) {
                  status = "Renews on " + expiresAt;
               } else {
                  status = "Expires on " + expiresAt;
               }
            }
         }
      }

      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         TextView statusText = binding.statusText;
         if (statusText != null) {
            statusText.setText(status);
         }
      }

   }

   /**
    * Reads the stored exchange code three times, once for the nickname check, once for its text
    * and once for the subscription type, then renders the current info and subscribes to later
    * changes.
    */
   private final void observeSubscription() {
      MainApplication.Companion application = MainApplication.Companion;
      ExchangeCodeResult exchangeCode = application.loadExchangeCode();
      String nickname = null;
      CharSequence currentNickname;
      if (exchangeCode != null) {
         currentNickname = exchangeCode.getNickname();
      } else {
         currentNickname = null;
      }

      // A null or zero-length nickname hides the whole nickname container.
      if (currentNickname != null && currentNickname.length() != 0) {
         SubscriptionBinding binding = this.binding;
         if (binding != null) {
            View nicknameContainer = binding.nicknameContainer;
            if (nicknameContainer != null) {
               nicknameContainer.setVisibility(0);
            }
         }

         binding = this.binding;
         if (binding != null) {
            TextView nicknameText = binding.nicknameText;
            if (nicknameText != null) {
               ExchangeCodeResult latestExchangeCode = application.loadExchangeCode();
               if (latestExchangeCode != null) {
                  nickname = latestExchangeCode.getNickname();
               }

               nicknameText.setText(nickname);
            }
         }
      } else {
         SubscriptionBinding binding = this.binding;
         if (binding != null) {
            View nicknameContainer = binding.nicknameContainer;
            if (nicknameContainer != null) {
               nicknameContainer.setVisibility(8);
            }
         }
      }

      this.subscriptionInfoLiveData = SubscriptionManager.Companion.getInstance().getSubscriptionInfo();
      v_2 liveData = this.subscriptionInfoLiveData;
      // Renders whatever value the LiveData holds now; a null value keeps the default status,
      // unlike the observer, which shows the empty state for null.
      this.updateSubscriptionInfo((SubscriptionInfoModel) liveData.getValue());
      exchangeCode = application.loadExchangeCode();
      // A missing code or missing type counts as 0, so the restore button shows; for example type
      // 1 shows it and type 2 or more hides it.
      long subscriptionType = 0L;
      if (exchangeCode != null) {
         Long type = exchangeCode.getSubscriptionType();
         if (type != null) {
            subscriptionType = type;
         }
      }

      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         View restoreButton = binding.restoreButton;
         if (restoreButton != null) {
            // Restore is only offered for subscription types below 2.
            int visibility;
            if (subscriptionType < 2L) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            restoreButton.setVisibility(visibility);
         }
      }

      liveData = this.subscriptionInfoLiveData;
      LifecycleOwner owner = this.f0();
      l_2 onChanged = model -> onSubscriptionInfoChanged(this, (SubscriptionInfoModel) model);
      // The observer is bound to the LifecycleOwner from f0(), so LiveData delivers changes only
      // while that owner is active and removes the observer when the owner is destroyed.
      liveData.observe(owner, new SubscriptionObserver(onChanged));
   }

   /**
    * Null info hides the progress and shows the empty-state text; non-null info updates the status
    * and, when a restore is pending, navigates.
    */
   private static final u_2 onSubscriptionInfoChanged(SubscriptionFragment2 fragment, SubscriptionInfoModel model) {
      if (model == null) {
         fragment.showEmptyState();
      } else {
         fragment.updateSubscriptionInfo(model);
         SubscriptionBinding binding = fragment.binding;
         if (binding != null) {
            FooterBinding footer = binding.footer;
            if (footer != null) {
               View progress = footer.progress;
               // A visible progress means a restore was requested.
               if (progress != null && progress.getVisibility() == 0) {
                  fragment.openSettingsSubscription();
               }
            }
         }
      }

      return u_2.a;
   }

   /**
    * Sets a separate string resource as status; the restore button keeps its disabled state if a
    * restore had been requested.
    */
   private final void showEmptyState() {
      this.hideProgress();
      SubscriptionBinding binding = this.binding;
      if (binding != null) {
         TextView statusText = binding.statusText;
         if (statusText != null) {
            statusText.setText(this.getString(2131887284));
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = SubscriptionBinding.inflate(inflater, container, false);
      SubscriptionBinding binding = this.binding;
      return binding != null ? binding.getRoot() : null;
   }

   @Override
   public void E0() {
      super.E0();
      // Stops any outstanding SubscriptionManager requests when E0 runs; P0 below does the same.
      SubscriptionManager.Companion.getInstance().cancelRequests();
   }

   @Override
   public void G0() {
      super.G0();
      this.binding = null;
   }

   @Override
   public void P0() {
      super.P0();
      SubscriptionManager.Companion.getInstance().cancelRequests();
   }

   @Override
   public void U0() {
      super.U0();
      // Each U0 call requests a new fetch, whose result updates the screen through the observer.
      SubscriptionManager.fetchSubscriptionInfo$default(SubscriptionManager.Companion.getInstance(), null, 1, null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Listeners go first, then observeSubscription; both depend on binding already set by
      // onCreateView.
      this.setupListeners();
      this.observeSubscription();
   }

   /**
    * Holds no members; the h_2 parameter of its public constructor is ignored.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(h_2 marker) {
         this();
      }
   }
}
