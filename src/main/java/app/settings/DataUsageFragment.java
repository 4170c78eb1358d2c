/*
 * Tracks VPN traffic for a settings screen and lets the user zero the shown counters. The U0
 * override subscribes to the VPN SDK usage stream through subscribeUsage, reloads the reset
 * baselines and last stored totals from SettingsStore, and shows those stored totals. Each usage
 * event then runs updateUsage, which shows the stored total plus the event value minus the
 * baseline. The reset button opens a dialog whose confirming choice runs resetCounters, which
 * folds the shown totals into the baselines and persists them. G0 cancels the subscription and
 * clears the view binding, so every later view access is null-checked.
 */
package app.settings;

import app.ui.binding.ActionRowBinding;
import databinding.FragmentDataUsageBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnDataUsage;
import com.evroria.vpn.MainActivity;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;
import com.evroria.vpn.consumer.SettingsStore;

import functions.DialogClickListener;
import kotlin.Unit;
import logging.Logger;

public final class DataUsageFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in G0; usage events and clicks can arrive while it is null,
     * so each use checks it first.
     */
    private FragmentDataUsageBinding binding;
    /**
     * Handle returned by subscribeUsage, or null when the SDK chain was unavailable; it is
     * unsubscribed before each resubscribe and in G0.
     */
    private ICallback vpnCallback;
    /**
     * Stored totals parsed from SettingsStore in U0; updateUsage adds each event's value on top of
     * them.
     */
    private long lastDownloadValue;
    private long lastUploadValue;
    /**
     * Totals currently shown, after the baseline is subtracted; resetCounters moves them into the
     * baselines and zeroes them.
     */
    private long downloadBytes;
    private long uploadBytes;
    /**
     * Cumulative reset baselines, loaded in U0 and persisted by resetCounters.
     */
    private long resetDownloadBytes;
    private long resetUploadBytes;

    private static final void onBackClick(DataUsageFragment fragment, View view) {
        fragment.N().V0();
    }

    /**
     * Only opens the confirmation dialog; counters change only if the user confirms.
     */
    private static final void onResetClick(DataUsageFragment fragment, View view) {
        fragment.showResetDialog();
    }

    /**
     * Returns null when the application, SDK or i() result is missing, leaving the screen without
     * live updates. Otherwise e() gets two lambdas: one routes each VpnDataUsage to updateUsage
     * and the other routes failures to logConnectionError.
     */
    private ICallback subscribeUsage() {
        MainApplication mainApp = MainApplication.Companion.getApplication();
        if (mainApp != null) {
            IVpnSdk vpnSdk = mainApp.getVpnSdk();
            if (vpnSdk != null) {
                ICallback vpnSdkI = vpnSdk.i();
                if (vpnSdkI != null)
                    return vpnSdkI.e(usage -> updateUsage(this, (VpnDataUsage) usage), throwable -> logConnectionError((Throwable) throwable));
            }
        }
        return null;
    }

    // Shows the traffic counted since the last reset
    private static final Unit updateUsage(DataUsageFragment fragment, VpnDataUsage vpnDataUsage) {
        // Both texts are updated only when a() is positive, so an event with a() at zero leaves
        // the upload text unchanged even if c() differs.
        if (vpnDataUsage.a() > 0) {
            try {
                // Example: lastDownloadValue 1000, a() 500 and resetDownloadBytes 300 give 1200.
                // After a reset the baseline becomes 1500, so a later a() of 600 gives 1000 + 600
                // - 1500 = 100.
                fragment.downloadBytes = (fragment.lastDownloadValue + vpnDataUsage.a()) - fragment.resetDownloadBytes;
                fragment.uploadBytes = (fragment.lastUploadValue + vpnDataUsage.c()) - fragment.resetUploadBytes;

                {
                    FragmentDataUsageBinding fragmentDataUsageBinding = fragment.binding;
                    TextView textView = null;

                    if (fragmentDataUsageBinding != null)
                        textView = fragmentDataUsageBinding.downloadText;

                    if (textView != null) {
                        FragmentActivity activity = fragment.s();
                        // When the host is not a MainActivity the text is set to null rather than
                        // a formatted size.
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        textView.setText(mainActivity != null ? mainActivity.formatDataSize(fragment.downloadBytes) : null);
                    }
                }

                {
                    FragmentDataUsageBinding fragmentDataUsageBinding = fragment.binding;
                    TextView textView = null;

                    if (fragmentDataUsageBinding != null)
                        textView = fragmentDataUsageBinding.uploadText;

                    if (textView != null) {
                        FragmentActivity activity = fragment.s();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        textView.setText(mainActivity != null ? mainActivity.formatDataSize(fragment.uploadBytes) : null);
                    }
                }

            } catch (NullPointerException e) {
                Bugsnag.notify(e, DataUsageFragment::markInfoSeverity);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks the report as informational; returning true lets Bugsnag send it.
     */
    private static final boolean markInfoSeverity(Event it) {
        it.setSeverity(Severity.INFO);
        return true;
    }

    /**
     * Stream failures are only logged; vpnCallback keeps its handle, so no resubscribe happens
     * until the next U0.
     */
    private static final Unit logConnectionError(Throwable throwable) {
        throwable.printStackTrace();
        Logger.Companion.log(throwable, "Failed to listen to connection data");
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the application or its settings are missing, so counters and baselines
     * change together or not at all.
     */
    private final void resetCounters() {
        MainApplication mainApp = MainApplication.Companion.getApplication();
        if (mainApp != null) {
            SettingsStore settings = mainApp.getSettings();
            if (settings != null) {
                // The shown totals are added to the baseline, so the next update starts counting
                // from zero.
                resetDownloadBytes += downloadBytes;
                resetUploadBytes += uploadBytes;
                downloadBytes = 0L;
                uploadBytes = 0L;

                // Persisting the new baselines lets U0 restore them, so the reset survives the
                // screen being recreated.
                settings.setLastResetDownloadValue(resetDownloadBytes);
                settings.setLastResetUploadValue(resetUploadBytes);

                FragmentActivity activity = s();
                MainActivity mainActivity = null;

                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.queryProductDetails();
                }

                {
                    FragmentDataUsageBinding fragmentDataUsageBinding = this.binding;
                    TextView textView = null;

                    if (fragmentDataUsageBinding != null)
                        textView = fragmentDataUsageBinding.downloadText;

                    // The literal zero text is used instead of formatDataSize, so it shows even
                    // when the host is not a MainActivity.
                    if (textView != null)
                        textView.setText("0 KB");
                }

                {
                    FragmentDataUsageBinding fragmentDataUsageBinding = this.binding;
                    TextView textView = null;

                    if (fragmentDataUsageBinding != null)
                        textView = fragmentDataUsageBinding.uploadText;

                    if (textView != null)
                        textView.setText("0 KB");
                }
            }
        }
    }

    /**
     * The listener passed with the reset-button string goes through dispatchDialogClick to
     * confirmReset, which ignores the dialog and which-button arguments and calls resetCounters;
     * the other button string gets a null listener.
     */
    private final void showResetDialog() {
        DialogClickListener dialogClickListener = (dialog, which) -> confirmReset(this, (DialogInterface) dialog, (Integer) which);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(B1(), R.style.ResetResetFlowDialogCustom);
        builder.o(Z(R.string.settings_data_reset_title));
        builder.g(Z(R.string.settings_data_reset_message));

        builder.l(Z(R.string.settings_data_reset_button_reset), (di, i) -> dispatchDialogClick(dialogClickListener, di, i));

        builder.i(Z(R.string.settings_data_reset_button_cancel), null);
        builder.p();
    }

    private static final Unit confirmReset(DataUsageFragment fragment, DialogInterface di, int i) {
        fragment.resetCounters();
        return Unit.INSTANCE;
    }

    private static final void dispatchDialogClick(DialogClickListener function, DialogInterface dialog, int which) {
        function.onClick(dialog, which);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept so that later callbacks can reach the text views; it is
        // false-attached because the container adds the returned root itself.
        FragmentDataUsageBinding it = FragmentDataUsageBinding.inflate(inflater, container, false);
        this.binding = it;
        View root = it != null ? it.getRoot() : null;
        return root;
    }

    /**
     * Unsubscribing here stops usage events from reaching updateUsage after the binding is gone;
     * any event that still arrives finds a null binding and skips the text updates.
     */
    @Override
    public void G0() {
        super.G0();
        if (this.vpnCallback != null) {
            this.vpnCallback.unsubscribe();
            this.vpnCallback = null;
        }
        this.binding = null;
    }

    @Override
    public void U0() {
        SettingsStore settings;
        super.U0();
        // The old subscription is dropped first so that the fragment holds at most one, even when
        // U0 runs repeatedly.
        if (this.vpnCallback != null) {
            this.vpnCallback.unsubscribe();
        }
        this.vpnCallback = subscribeUsage();

        MainApplication mainApp = MainApplication.Companion.getApplication();
        // When settings are missing, the baselines and last values keep their previous values,
        // which are zero on first use.
        if (!(mainApp == null || (settings = mainApp.getSettings()) == null)) {
            Number resetDownloadBytesVar = settings.getLastResetDownloadValue();
            resetDownloadBytes = resetDownloadBytesVar.longValue();

            Number resetUploadBytesVar = settings.getLastResetUploadValue();
            resetUploadBytes = resetUploadBytesVar.longValue();

            String lastDownloadValueStr = settings.getLastDownloadValue();
            // Long.parseLong throws NumberFormatException when the stored string is not a whole
            // number, and it is not caught here.
            lastDownloadValue = Long.parseLong(lastDownloadValueStr);

            String lastUploadValueStr = settings.getLastUploadValue();
            lastUploadValue = Long.parseLong(lastUploadValueStr);

            {
                FragmentDataUsageBinding fragmentDataUsageBinding = this.binding;
                TextView downloadTextView = null;

                if (fragmentDataUsageBinding != null)
                    downloadTextView = fragmentDataUsageBinding.downloadText;

                // Until the first usage event arrives, the texts show the stored last values
                // exactly as read, formatted by MainActivity.
                if (downloadTextView != null) {
                    FragmentActivity activity = s();
                    if (!(activity instanceof MainActivity))
                        activity = null;

                    MainActivity mainActivity = (MainActivity) activity;
                    downloadTextView.setText(mainActivity != null ? mainActivity.formatDataSize(lastDownloadValue) : null);
                }
            }

            {
                FragmentDataUsageBinding fragmentDataUsageBinding = this.binding;
                TextView uploadTextView = null;

                if (fragmentDataUsageBinding != null)
                    uploadTextView = fragmentDataUsageBinding.uploadText;

                if (uploadTextView != null) {
                    FragmentActivity activity = s();
                    MainActivity mainActivity = null;

                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    uploadTextView.setText(mainActivity != null ? mainActivity.formatDataSize(lastUploadValue) : null);
                }
            }
        }

    }

    /**
     * Both click handlers are attached here, after onCreateView has set the binding; a missing
     * view simply gets no listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            FragmentDataUsageBinding fragmentDataUsageBinding = this.binding;
            View backView = null;

            if (fragmentDataUsageBinding != null) {
                ActionRowBinding actionRowBinding = fragmentDataUsageBinding.actionRow;
                if (actionRowBinding != null)
                    backView = actionRowBinding.back;
            }

            if (backView != null)
                backView.setOnClickListener(view1 -> onBackClick(this, view1));
        }
        {
            FragmentDataUsageBinding dataUsageBinding = this.binding;
            View resetView = null;

            if (dataUsageBinding != null)
                resetView = dataUsageBinding.resetButton;

            if (resetView != null)
                resetView.setOnClickListener(view1 -> onResetClick(this, view1));
        }
    }
}
