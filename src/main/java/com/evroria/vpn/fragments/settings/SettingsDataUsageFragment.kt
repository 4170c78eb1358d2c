/*
 * Shows the VPN download and upload byte counts on a settings screen and lets the user reset them
 * to zero. On resume it reads the persisted totals and reset baselines from the settings manager
 * and shows each total minus its baseline. It also subscribes to the SDK's connection-data stream,
 * whose updates add live session bytes to the stored totals. Resetting folds the shown amounts
 * into the baselines, saves them and asks the activity to reset its own consumption. The
 * subscription lasts from the first onResume until onDestroyView, which unsubscribes and clears
 * the binding.
 */
package com.evroria.vpn.fragments.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentSettingsDataUsageBinding
import kotlinx.coroutines.DelicateCoroutinesApi
import timber.log.Timber

@DelicateCoroutinesApi
class SettingsDataUsageFragment : Fragment() {
    /**
     * Null outside the view's lifetime, so stream updates or resets arriving after onDestroyView
     * change no text.
     */
    private var binding: FragmentSettingsDataUsageBinding? = null
    private var mVPNCallbackData: ICallback<VpnDataUsage>? = null

    private var download: Long = 0L
    private var upload: Long = 0L

    /**
     * Bytes already counted before the last reset; they are subtracted from every stored or live
     * total before display.
     */
    private var onDownloadResetValue: Long = 0L
    private var onUploadResetValue: Long = 0L

    private var lastDownloadValue: Long = 0L
    private var lastUploadValue: Long = 0L

    @SuppressLint("SetTextI18n")
    private fun resetDataUsage() {
        val settingsManager = MainApplication.instance?.settingsManager ?: return

        // Example: baseline 1000 and shown 500 give a new baseline of 1500, so a stored total of
        // 1500 then shows 0.
        onDownloadResetValue += download
        onUploadResetValue += upload
        download = 0L
        upload = 0L

        settingsManager.saveLastResetDownloadValue(onDownloadResetValue)
        settingsManager.saveLastResetUploadValue(onUploadResetValue)

        (activity as? MainActivity)?.resetDataConsumption()

        binding?.bytesInValue?.text = "0 KB"
        binding?.bytesOutValue?.text = "0 KB"
    }

    private fun showDataUsageAlert() {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.settings_data_usage_reset_title))
        builder.setMessage(getString(R.string.settings_data_usage_reset_description))

        builder.setPositiveButton(getString(R.string.settings_reset)) { _, _ ->
            resetDataUsage()
        }

        builder.setNegativeButton(getString(R.string.settings_cancel), null)
        builder.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsDataUsageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mVPNCallbackData?.unsubscribe()
        mVPNCallbackData = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Keeps repeated resumes from subscribing twice; the reference is cleared only in
        // onDestroyView.
        if (mVPNCallbackData == null) {
            mVPNCallbackData = registerVpnDataListener()
        }

        // Without a settings manager the counters keep their previous values and the text is not
        // refreshed.
        val settingsManager = MainApplication.instance?.settingsManager ?: return
        onDownloadResetValue = settingsManager.lastResetDownloadValue.toLong()
        onUploadResetValue = settingsManager.lastResetUploadValue.toLong()

        lastDownloadValue = settingsManager.lastDownloadValue.toLong()
        lastUploadValue = settingsManager.lastUploadValue.toLong()
        // The stored totals less the baselines, until the next update counts this session's bytes.
        download = lastDownloadValue - onDownloadResetValue
        upload = lastUploadValue - onUploadResetValue

        binding?.bytesInValue?.text = (activity as? MainActivity)?.formatBytes(download)
        binding?.bytesOutValue?.text = (activity as? MainActivity)?.formatBytes(upload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops this fragment off the parent's back stack.
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The reset runs only after the user confirms it in the dialog.
        binding?.trashImageButton?.setOnClickListener {
            showDataUsageAlert()
        }
    }

    private fun registerVpnDataListener(): ICallback<VpnDataUsage>? {
       return MainApplication.instance?.vpnSdk?.listenToConnectionData()?.subscribe(
            { usage ->
                val it = usage as VpnDataUsage
                // Updates with no downloaded bytes are skipped entirely, even when upBytes has
                // changed.
                if (it.downBytes > 0) {
                    try {
                        // Example: a stored total of 2000, 300 session bytes and a baseline of
                        // 1500 give 800.
                        download = (lastDownloadValue + it.downBytes - onDownloadResetValue)
                        upload = (lastUploadValue + it.upBytes - onUploadResetValue)
                        binding?.bytesInValue?.text = (activity as? MainActivity)?.formatBytes(download)
                        binding?.bytesOutValue?.text = (activity as? MainActivity)?.formatBytes(upload)
                    } catch (e: NullPointerException) {
                        // The null-pointer failure is reported at INFO severity, and returning
                        // true from the callback lets the report be sent.
                        Bugsnag.notify(e) {
                            it.severity = Severity.INFO
                            true
                        }
                    }
                }
            },
            { error ->
                val err = error as Throwable
                err.printStackTrace()
                // Errors are logged only, and the subscription is not renewed.
                Timber.e(err, "Failed to listen to connection data")
            }
        ) as ICallback<VpnDataUsage>?
    }

}
