/*
 * Drives the main VPN screen by reacting to FastVpnStateManager state changes, switching the
 * screen between its disconnected, connecting, connected, reconnecting and error looks, and by
 * starting or stopping the VPN from the connect button. The location label comes from saved
 * last-location info, matched against the normal and streaming server lists; both lists arrive
 * asynchronously and each refreshes the label when it lands. Traffic counters and the IP come from
 * an SDK data listener, which onResume registers again each time, and a per-second timer shows how
 * long the connection has been up. The Feedback object calls back into the step methods here,
 * which morph the layout through ConstraintSet transitions. A connectivity observer shows a
 * no-network overlay after a three-second outage and raises untrusted Wi-Fi notices.
 */
package com.evroria.vpn.fragments.mainscreen

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.Utils
import com.evroria.vpn.Utils.Companion.setTextWithLinks
import com.evroria.vpn.consumer.CustomAnimation
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.FastVpnState
import com.evroria.vpn.consumer.FastVpnStateManager
import com.evroria.vpn.consumer.NotificationActionType
import com.evroria.vpn.consumer.SubscriptionManager
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel
import com.evroria.vpn.databinding.FragmentMainScreenBinding
import com.evroria.vpn.domain.model.VpnProtocol
import com.evroria.vpn.feedback.Feedback
import com.evroria.vpn.feedback.FeedbackListener
import com.evroria.vpn.fragments.BaseProblemReportFragment
import com.evroria.vpn.fragments.ExpireSoonFragment
import com.evroria.vpn.fragments.NoNetworkFragment
import com.evroria.vpn.fragments.StreamingBetaFragment
import com.evroria.vpn.fragments.UntrustedNetworkFragment
import com.evroria.vpn.fragments.locationslist.LocationsListFragment
import com.evroria.vpn.fragments.settings.SettingsScreenFragment
import com.evroria.vpn.network.WrapperService
import com.evroria.vpn.permissions.PermissionsManager

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.DelicateCoroutinesApi

import timber.log.Timber

@DelicateCoroutinesApi
class MainScreenFragment :
    BaseProblemReportFragment(),
    FeedbackListener {
    /**
     * Holds the inflated views from onCreateView until onDestroyView sets it back to null. Every
     * view access goes through this nullable binding, so calls that arrive while no view exists
     * change nothing.
     */
    internal var binding: FragmentMainScreenBinding? = null
    private lateinit var noNetworkCountdown: CountDownTimer
    /**
     * Feedback flow controller that receives this fragment as its FeedbackListener. It calls back
     * the show*Feedback, closeFeedback and updateViewToResendState methods below as the user moves
     * through the feedback steps.
     */
    private var mFeedback: Feedback = Feedback(this@MainScreenFragment)
    /**
     * Set by showLoginError. It is later copied into the problem report message when the link in
     * the login error text is tapped.
     */
    private var loginErrorText: String? = ""

    /**
     * Totals last shown on screen. registerVpnDataListener computes them as the baseline plus the
     * SDK byte count minus the reset offset.
     */
    private var download: Long = 0
    private var upload: Long = 0
    /**
     * Baselines set through setLastDownloadUploadValues and added to each SDK reading that is
     * shown.
     */
    private var lastDownloadValue: Long = 0
    private var lastUploadValue: Long = 0
    /**
     * Offsets subtracted from the SDK readings. setTempResetValue loads them from settings, and
     * resetValuesInitialize zeroes them both in memory and in settings.
     */
    private var onDownloadResetValue: Long = 0
    private var onUploadResetValue: Long = 0
    private var recentlyDisconnected = false
    private var mVPNCallbackData: ICallback<VpnDataUsage>? = null
    private var isConnectedCustom: Boolean = false
    /**
     * Count-up display timer created by setTimer. setTimer cancels the previous timer before
     * starting a new one, and disconnect and destroy also cancel it, so no two of these timers
     * tick at once.
     */
    private var mVpnConnectionTimer: CountDownTimer? = null
    /**
     * Normal server list from fetchLocations, and below it the streaming list from the
     * application's live data. Both stay null until loaded, and setLastConnectedLocationInfo
     * treats a null list differently from a loaded list with no match.
     */
    private var mVpnPops: List<VpnPop>? = null
    private var mStreamingVpnPops: List<VpnPop>? = null
    /**
     * Set by errorAnimation on a FAILED state and cleared by reconnectAnimation. Because of this,
     * the first CONNECTING after a failure shows the reconnecting look instead of the connecting
     * one.
     */
    private var mIsError: Boolean = false
    private var mActionBarHeight: Int = 0
    private var vpnPopCallback: ICallback<List<VpnPop>>? = null
    /**
     * Keeps a finished countdown from adding a second NoNetworkFragment while one is already
     * shown. It also tells the connectivity observer whether there is an overlay to pop.
     */
    private var isNoNetworkFragmentShown: Boolean = false
    /**
     * Last Wi-Fi SSID reported by the connectivity observer. It is handed to
     * UntrustedNetworkFragment when that notice is shown.
     */
    private var ssid: String = ""
    /**
     * Main-looper handler used for the delayed pop of the no-network overlay.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var locationListFragment: LocationsListFragment? = null
    /**
     * State callbacks are moved onto the UI thread through the activity. If the fragment has no
     * activity at that moment, the update is dropped; onResume later replays the current state.
     */
    private val vpnStateChangeListener: (FastVpnState) -> Unit = { state ->
        activity?.runOnUiThread {
            onVpnStateChanged(state)
        }
    }
    /**
     * Becomes true once a CONNECTED state has been handled, and false again on CONNECTING or
     * DISCONNECTED; FAILED leaves it unchanged. onCreate seeds it from the manager's current
     * state, and the feedback methods read it to re-apply the connected look.
     */
    private var isConnected: Boolean = false
    /**
     * SDK handle used for the connection duration and the IP address. When it is null, the
     * non-streaming timer starts from zero and the IP text is set to null.
     */
    var sdkObject: IVpnSdk? = null
    /**
     * Cleared in onDestroy through disposeSubscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Registered while the locations list is opened. When the back stack changes and that list is
     * gone or hidden, onResume runs again so the data listener, location label and state visuals
     * are refreshed for this screen.
     */
    private val backStackChangeListener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            if (locationListFragment == null || locationListFragment?.isVisible == false) {
                onResume()
            }
        }

    // region Observers

    @SuppressLint("NotifyDataSetChanged")
    private fun onVpnStateChanged(state: FastVpnState) {
        Timber.d("MAIN SCREEN STATE $state")
        // Each FastVpnState maps to one visual transition. The try blocks keep a RuntimeException
        // thrown by an animation, such as requireContext failing while detached, from aborting the
        // rest of the branch.
        when (state) {
            FastVpnState.CONNECTING -> {
                isConnected = false
                if (locationListFragment?.isVisible == true) {
                    // The location list's adapter is told its data changed, so its rows are
                    // rebound for the new state.
                    locationListFragment?.binding?.recyclerLocationView?.adapter?.notifyDataSetChanged()
                }

                try {
                    if (!mIsError) {
                        // When the application still reports a live VPN, the connected layout is
                        // reversed first, so the connecting look starts from the disconnected
                        // positions.
                        if (getMainApplication()?.isVpnConnected() == true) {
                            disconnectAnimation()
                        }

                        connectingAnimation()
                    } else {
                        // reconnectAnimation clears mIsError, so only one CONNECTING per failure
                        // takes this path.
                        reconnectAnimation()
                    }
                } catch (exception: RuntimeException) {
                    exception.printStackTrace()
                }
            }

            FastVpnState.CONNECTED -> {
                if (locationListFragment?.isVisible == true) {
                    locationListFragment?.binding?.recyclerLocationView?.adapter?.notifyDataSetChanged()
                    // Only the first CONNECTED after a non-connected state pops the list. A repeat
                    // while isConnected is already true, such as onResume's replay, leaves it
                    // open. An IllegalStateException from popping after the state is saved is
                    // swallowed.
                    if (!isConnected) {
                        try {
                            getMainActivity()?.supportFragmentManager?.popBackStack()
                        } catch (exception: IllegalStateException) {
                            // The back stack can't be popped in the current state; ignored
                        }
                    }
                }

                try {
                    connectedAnimation()
                } catch (exception: RuntimeException) {
                    exception.printStackTrace()
                }

                // Set after the animation and the pop check, so the check above still sees the
                // previous value.
                isConnected = true

                // The success counter grows only while feedback requests are allowed, while the
                // failure counter is reset on every successful connection.
                if (getSettingsManager()?.isFeedbackRequestAllowed == true) {
                    getSettingsManager()?.incrementSuccessConnectionsCounter()
                }

                getSettingsManager()?.resetFailedConnectionsCounter()

                val vpnPop = getMainActivity()?.selectedPop

                // With no chosen server, the label first shows the best-available text and the
                // SDK's geo lookup then replaces it asynchronously. The geo country code fills
                // both the flag and the country label, and the city comes from the lookup.
                if (vpnPop == null) {
                    setupAsBestAvailable()
                    // Returning here skips the IP and byte-counter updates further down in this
                    // branch as well.
                    val mainApplication = getMainApplication() ?: return
                    val vpnSdk = mainApplication.vpnSdk ?: return
                    vpnSdk.fetchGeoInfo().subscribe({ info ->
                        val geoInfo = info as VpnGeoData
                        activity?.runOnUiThread {
                            setCountryAndFlag(
                                geoInfo.geoCountryCode,
                                geoInfo.geoCountryCode,
                                geoInfo.geoCity
                            )
                        }
                    }, null)
                } else {
                    setCountryAndFlag(
                        vpnPop.countryCode,
                        vpnPop.country,
                        vpnPop.city,
                    )
                }

                // Replace normal IP with public one for the streaming CTA
                if (isStreamingMode()) {
                    // A placeholder is shown until the public IP request answers; a null answer
                    // leaves the placeholder in place.
                    binding?.ipValue1?.text = "-.-.-.-"
                    getMainApplication()?.connectivityLiveData?.requestPublicIp {
                        if (it != null) {
                            activity?.runOnUiThread {
                                binding?.ipValue1?.text = it
                            }
                        }
                    }
                } else {
                    binding?.ipValue1?.text = sdkObject?.getConnectionInfo()?.ipAddress
                }

                // The byte counters are collapsed to a maximum height of 0 for every protocol
                // other than OpenVPN and allowed up to 500 for OpenVPN.
                if (getSettingsManager()?.getVPNProtocolPref() != VpnProtocol.OPENVPN) {
                    binding?.bytesDownloadContainer?.setMaxHeight(0)
                    binding?.bytesUploadContainer?.setMaxHeight(0)
                } else {
                    binding?.bytesDownloadContainer?.setMaxHeight(500)
                    binding?.bytesUploadContainer?.setMaxHeight(500)
                }
            }

            // Reverses the connected layout, then restores the location label from saved info;
            // that step can also reset the activity's selectedPop.
            FastVpnState.DISCONNECTED -> {
                try {
                    disconnectAnimation()
                    if (locationListFragment?.isVisible == true) {
                        locationListFragment?.binding?.recyclerLocationView?.adapter?.notifyDataSetChanged()
                    }
                } catch (exception: RuntimeException) {
                    exception.printStackTrace()
                }

                isConnected = false
                setLastConnectedLocationInfo()
            }

            FastVpnState.FAILED -> {
                // Each failure is reported to Bugsnag, with the state included in the message.
                Bugsnag.notify(Throwable("VPN Error: $state"))

                try {
                    // errorAnimation also updates the success and failure counters and may open
                    // the problem report.
                    errorAnimation()
                } catch (exception: RuntimeException) {
                    exception.printStackTrace()
                }

                // Unlike CONNECTED, a failure pops the visible location list whatever the previous
                // state was.
                if (locationListFragment?.isVisible == true) {
                    try {
                        getMainActivity()?.supportFragmentManager?.popBackStack()
                    } catch (e: IllegalStateException) {
                        // The back stack can't be popped in the current state; ignored
                    }
                }
            }

            else -> {}
        }
    }
    // endregion

    // region Listeners

    private fun setupListeners() {
        // Listeners are attached to the current binding. setupListeners runs from onViewCreated,
        // so a recreated view gets fresh listeners.
        binding?.settingsIcon?.setOnClickListener {
            openAppSettings()
        }

        binding?.locationContainer?.setOnClickListener {
            showLocationsScreen()
        }

        // The button toggles: it disconnects when the application reports a live VPN, and
        // otherwise asks the activity to connect.
        binding?.btnConnect?.setOnClickListener {
            startConnectionProcess()
        }

        binding?.feedbackHeader?.feedbackCloseButton?.setOnClickListener {
            // Closing the feedback panel also hides the keyboard for both input fields.
            hideKeyboard()
            mFeedback.close(requireActivity())
        }

        binding?.angryFaceButton?.setOnClickListener { view ->
            mFeedback.handleUserChoice(view, Feedback.Reaction.ANGRY)
        }

        binding?.neutralFaceButton?.setOnClickListener { view ->
            mFeedback.handleUserChoice(view, Feedback.Reaction.NEUTRAL)
        }

        binding?.happyFaceButton?.setOnClickListener { view ->
            mFeedback.handleUserChoice(view, Feedback.Reaction.HAPPY)
        }

        binding?.userMessage?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Only afterTextChanged does work. For example, with 37 characters typed, 37 and
                // the limit (512 unless the resource says otherwise) are passed to the
                // message_counter string.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    messageCounterUpdate(length, binding?.messageCounter)
                }
            }
        )

        binding?.sendFeedback?.setOnClickListener {
            // Sending first hides the keyboard and any earlier error layout, then starts the
            // spinner. closeFeedback or updateViewToResendState stop the spinner when Feedback
            // reports back. Missing field text is sent as an empty string rather than null.
            hideKeyboard()
            hideErrorMessage()
            startFeedbackAnimation()

            val userMessage = binding?.userMessage?.text ?: ""
            val userEmail = binding?.userEmail?.text ?: ""

            mFeedback.sendFeedback(userMessage, userEmail)
        }

        binding?.feedbackRemindNeverShowButtons?.btnRemindMeLater?.setOnClickListener {
            mFeedback.close(requireActivity())
        }

        binding?.feedbackRemindNeverShowButtons?.btnDoNotAskAgain?.setOnClickListener {
            // The never-ask choice is stored in settings before the panel closes.
            getSettingsManager()?.setNeverAskAgainForFeedback()
            mFeedback.close(requireActivity())
        }
    }
    // endregion

    // region Animations

    private fun connectedAnimation() {
        isConnectedCustom = true

        binding?.timerValue?.visibility = View.VISIBLE
        binding?.networkContainer?.visibility = View.INVISIBLE
        binding?.statusContainer?.visibility = View.VISIBLE
        binding?.statusImage?.setImageResource(R.drawable.connected_status)
        binding?.statusText?.text = getString(R.string.mainscreen_vpnstate_connected)

        // The main sections slide up by 300 pixels, the connection info by 380 and the status row
        // down by 150, each over 500 ms. disconnectAnimation animates the same views back to 0,
        // while errorAnimation moves only the connection info back.
        var topOffset: Float = -300f
        val objectAnimatorTopSectionContainer =
            ObjectAnimator.ofFloat(binding?.topSectionContainer, "translationY", topOffset)
        objectAnimatorTopSectionContainer.apply {
            duration = 500
            start()
        }

        val objectAnimatorButtonConnect =
            ObjectAnimator.ofFloat(binding?.btnConnect, "translationY", topOffset)
        objectAnimatorButtonConnect.apply {
            duration = 500
            start()
        }

        val objectAnimatorSectionsSeparator =
            ObjectAnimator.ofFloat(binding?.sectionsSeparator, "translationY", topOffset)
        objectAnimatorSectionsSeparator.apply {
            duration = 500
            start()
        }

        val objectAnimatorBottomSectionContainer =
            ObjectAnimator.ofFloat(binding?.bottomSectionContainer, "translationY", topOffset)
        objectAnimatorBottomSectionContainer.apply {
            duration = 500
            start()
        }

        topOffset = -380f
        val objectAnimatorConnectionInfoContainer =
            ObjectAnimator.ofFloat(binding?.connectionInfoContainer, "translationY", topOffset)
        objectAnimatorConnectionInfoContainer.apply {
            duration = 500
            start()
        }

        topOffset = 150f
        val objectAnimatorStatusContainer =
            ObjectAnimator.ofFloat(binding?.statusContainer, "translationY", topOffset)
        objectAnimatorStatusContainer.apply {
            duration = 500
            start()
        }

        binding?.topBackground?.setBackgroundResource(R.color.success_background_color)

        binding?.headerContainer?.setBackgroundResource(R.color.success_background_color)

        binding?.btnContainer?.setBackgroundResource(R.color.disconnectButtonBackgroundColor)

        binding?.btnText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.disconnectButtonTextColor
            )
        )

        binding?.btnText?.text = getText(R.string.button_disconnect).toString()

        // Stopping the spinner brings the button label back into view.
        stopSpinnerAnimation()

        // setTimer restarts the count from the real elapsed time, so the repeated calls from the
        // feedback methods do not reset the shown duration to zero.
        setTimer()

        // Show the selected VPN protocol
        binding?.protocolValue1?.let { it.text = getSettingsManager()?.getVPNProtocolPref()?.protocolName }

        // When no server is chosen and the location list is showing, the list's animateConnectCTA
        // is called with false.
        locationListFragment?.let {
            if (getMainActivity()?.selectedPop == null && it.isVisible) {
                locationListFragment?.animateConnectCTA(false)
            }
        }
    }

    private fun disconnectAnimation() {
        recentlyDisconnected = true

        binding?.timerValue?.visibility = View.GONE
        binding?.btnContainer?.setBackgroundResource(R.drawable.green_rounded_button)

        stopSpinnerAnimation()

        binding?.btnText?.text = getString(R.string.button_connect)
        binding?.btnText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.connectButtonTextColor
            )
        )

        var topOffset = 0f
        val objectAnimatorTopSectionContainer =
            ObjectAnimator.ofFloat(binding?.topSectionContainer, "translationY", topOffset)
        objectAnimatorTopSectionContainer.apply {
            duration = 500
            start()
        }

        val objectAnimatorSectionsSeparator =
            ObjectAnimator.ofFloat(binding?.sectionsSeparator, "translationY", topOffset)
        objectAnimatorSectionsSeparator.apply {
            duration = 500
            start()
        }

        val objectAnimatorButtonConnect =
            ObjectAnimator.ofFloat(binding?.btnConnect, "translationY", topOffset)
        objectAnimatorButtonConnect.apply {
            duration = 500
            start()
        }

        val objectAnimatorBottomSectionContainer =
            ObjectAnimator.ofFloat(binding?.bottomSectionContainer, "translationY", topOffset)
        objectAnimatorBottomSectionContainer.apply {
            duration = 500
            start()
        }

        topOffset = 0f
        val objectAnimatorConnectionInfoContainer =
            ObjectAnimator.ofFloat(binding?.connectionInfoContainer, "translationY", topOffset)
        objectAnimatorConnectionInfoContainer.apply {
            duration = 500
            start()
        }

        topOffset = 0f
        val objectAnimatorStatusContainer =
            ObjectAnimator.ofFloat(binding?.statusContainer, "translationY", topOffset)
        objectAnimatorStatusContainer.apply {
            duration = 500
            start()
        }

        binding?.topBackground?.setBackgroundResource(R.color.backgroundColorAlternative)

        binding?.headerContainer?.setBackgroundResource(R.color.backgroundColorAlternative)

        binding?.networkContainer?.visibility = View.VISIBLE
        binding?.statusContainer?.visibility = View.INVISIBLE
        binding?.statusImage?.setImageResource(R.drawable.connected_status)
        binding?.statusText?.text = ""

        binding?.timerValue?.text = ""
        binding?.protocolValue1?.text = ""

        // Stops the count-up; the timer text was already cleared above.
        mVpnConnectionTimer?.cancel()
    }

    private fun errorAnimation() {
        // A failure resets the success streak and increments the failure count; the problem report
        // check runs after both counters have changed.
        getSettingsManager()?.resetSuccessConnectionsCounter()
        getSettingsManager()?.incrementFailedConnectionsCounter()

        if (getSettingsManager()?.isProblemReportPromptRequired == true) {
            showProblemReport()
        }

        binding?.timerValue?.visibility = View.GONE
        // Marks the error so the next CONNECTING uses reconnectAnimation.
        mIsError = true

        binding?.topBackground?.setBackgroundResource(R.color.errorBackgroundColor)

        binding?.headerContainer?.setBackgroundResource(R.color.errorBackgroundColor)

        // Only the connection info slides back to 0; the other translated sections keep their
        // current offsets.
        val topOffset: Float = 0f
        val objectAnimatorConnectionInfoContainer =
            ObjectAnimator.ofFloat(binding?.connectionInfoContainer, "translationY", topOffset)
        objectAnimatorConnectionInfoContainer.apply {
            duration = 500
            start()
        }

        stopSpinnerAnimation()

        binding?.btnContainer?.setBackgroundResource(R.color.connectButtonBackgroundColor)

        binding?.btnText?.text = getString(R.string.button_reconnect)

        binding?.btnText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.connectButtonTextColor
            )
        )

        binding?.statusImage?.setImageResource(R.drawable.error_status)
        binding?.statusText?.text = getString(R.string.mainscreen_vpnstate_error)
        // The error description is shown here. reconnectAnimation clears its text and hides it
        // again, while connectingAnimation only hides it.
        binding?.errorDescription?.visibility = View.VISIBLE
    }

    private fun reconnectAnimation() {
        binding?.timerValue?.visibility = View.GONE
        mIsError = false

        binding?.topBackground?.setBackgroundResource(R.color.reconnectingButtonBackgroundColor)

        binding?.headerContainer?.setBackgroundResource(R.color.reconnectingButtonBackgroundColor)

        binding?.networkContainer?.visibility = View.INVISIBLE
        binding?.statusContainer?.visibility = View.VISIBLE
        binding?.statusImage?.setImageResource(R.drawable.warning_status)
        binding?.statusText?.text = getString(R.string.mainscreen_vpnstate_reconnecting)

        startSpinnerAnimation()

        binding?.errorDescription?.text = ""
        binding?.errorDescription?.visibility = View.INVISIBLE
    }

    /**
     * Shows the connecting status with no status icon, turns the button into a spinner, and fills
     * the location label from selectedPop or, when there is none, with the best-available text.
     */
    fun connectingAnimation() {
        binding?.networkContainer?.visibility = View.INVISIBLE
        binding?.statusContainer?.visibility = View.VISIBLE
        binding?.statusImage?.setImageDrawable(null)
        binding?.statusText?.text = getString(R.string.mainscreen_vpnstate_connecting)

        startSpinnerAnimation()

        binding?.errorDescription?.visibility = View.INVISIBLE

        val vpnPop: VpnPop? = getMainActivity()?.selectedPop
        if (vpnPop != null) {
            setCountryAndFlag(
                vpnPop.countryCode,
                vpnPop.country,
                vpnPop.city
            )
        } else {
            setupAsBestAvailable()
        }
    }

    private fun startSpinnerAnimation() {
        // Swaps the button label for the spinner. The rotation from R.anim.spinner_animation gets
        // a linear interpolator so its speed stays constant, and stopSpinnerAnimation reverses
        // every step.
        binding?.btnText?.visibility = View.GONE
        binding?.btnSpinner?.visibility = View.VISIBLE

        val rotate: Animation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation)
        rotate.interpolator = LinearInterpolator()
        binding?.btnSpinner?.startAnimation(rotate)
    }

    private fun stopSpinnerAnimation() {
        binding?.btnSpinner?.clearAnimation()
        binding?.btnSpinner?.visibility = View.GONE
        binding?.btnText?.visibility = View.VISIBLE
    }

    private fun startFeedbackAnimation() {
        // INVISIBLE keeps the label's space in the layout, so the send button does not change size
        // while the spinner runs.
        binding?.feedbackSendButtonLabel?.visibility = View.INVISIBLE
        binding?.feedbackSpinner?.visibility = View.VISIBLE

        val rotate: Animation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation)
        rotate.interpolator = LinearInterpolator()
        binding?.feedbackSpinner?.startAnimation(rotate)
    }

    private fun stopFeedbackAnimation() {
        binding?.feedbackSpinner?.visibility = View.GONE
        binding?.feedbackSpinner?.clearAnimation()
        binding?.feedbackSendButtonLabel?.visibility = View.VISIBLE
    }
    // endregion

    // region Animations

    private fun applyConstraintSet(constraintSet: ConstraintSet) {
        // beginDelayedTransition must run before applyTo so the transition records the old bounds.
        // It then animates to the new bounds over 400 ms with an anticipate-overshoot curve at
        // tension 1.0.
        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        changeBounds.duration = 400

        binding?.mainContainer?.let { constraintLayout ->
            TransitionManager.beginDelayedTransition(constraintLayout, changeBounds)
            constraintSet.applyTo(constraintLayout)
        }
    }
    // endregion

    // region ShowScreens

    private fun showFeedbackRequest() {
        // The remind and never-show buttons are hidden, and Feedback is told to postpone the
        // request when it is closed.
        binding?.feedbackRemindNeverShowButtons?.feedbackRemindNeverShowButtons?.visibility =
            View.GONE
        mFeedback.showFeedbackRequest()
        mFeedback.postponeOnClose = true

        // One-shot tap: the listener removes itself, so showFeedback runs for the first tap only.
        binding?.feedbackContainer?.setOnClickListener {
            mFeedback.showFeedback()
            binding?.feedbackContainer?.setOnClickListener(null)
        }
    }

    private fun showUntrustedNetworkLocalNotification() {
        // A new UntrustedNetworkFragment is built with the current SSID on each call, and no tag
        // check is made before the replace.
        val fragment = UntrustedNetworkFragment(ssid)
        this.requireActivity().let {
            if (it is MainActivity) {
                it.replaceFragment(
                    R.id.coordinatorLayout,
                    fragment,
                    "UntrustedNetworkFragment",
                    "UntrustedNetworkFragment",
                    CustomAnimation.UP_DOWN
                )
            }
        }
    }

    private fun showExpireSoonNotification() {
        // The tag lookup keeps a second expiry notice from being stacked while one is already
        // present.
        if (parentFragmentManager.findFragmentByTag("ExpireSoonFragment") == null) {
            val fragment = ExpireSoonFragment()
            this.requireActivity().let {
                if (it is MainActivity) {
                    it.replaceFragment(
                        R.id.coordinatorLayout,
                        fragment,
                        "ExpireSoonFragment",
                        "ExpireSoonFragment",
                        CustomAnimation.UP_DOWN
                    )
                }
            }
        }
    }

    private fun showStreamingBetaFragment() {
        // The beta notice receives a callback that opens the locations screen.
        val fragment = StreamingBetaFragment({
            showLocationsScreen()
        })
        this.requireActivity().let {
            if (it is MainActivity) {
                it.replaceFragment(
                    R.id.coordinatorLayout,
                    fragment,
                    "StreamingBetaFragment",
                    "StreamingBetaFragment",
                    CustomAnimation.UP_DOWN
                )
            }
        }
    }

    override fun showFirstStepFeedback() {
        // ConstraintSet.clone needs a context, so the step is skipped while the fragment is
        // detached. When connected, the connected look and timer are applied again before the
        // layout changes.
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_main_feedback_first_step)
        applyConstraintSet(constraintSet)
    }

    override fun showZeroStepFeedback() {
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_main_feedback_zero_step)
        applyConstraintSet(constraintSet)
    }

    override fun showRemindOrNeverShowState() {
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }

        val constraintSet = ConstraintSet()

        // The reaction buttons are hidden and the remind/never buttons shown before the
        // transition, so the new constraints animate the final set of views.
        mFeedback.reactionViewList.filterNotNull().forEach { view ->
            view.visibility = View.GONE
        }

        binding?.feedbackRemindNeverShowButtons?.feedbackRemindNeverShowButtons?.visibility =
            View.VISIBLE

        constraintSet.clone(context, R.layout.fragment_main_feedback_remind_or_never_show_step)
        applyConstraintSet(constraintSet)
    }

    override fun showSecondStepFeedback() {
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }
        // The settings icon is hidden during the second step; restoreLayout shows it again.
        binding?.settingsIcon?.visibility = View.INVISIBLE
        val constraintSet = ConstraintSet()

        constraintSet.clone(context, R.layout.fragment_main_feedback_second_step)
        applyConstraintSet(constraintSet)
    }

    override fun showThirdStepFeedback() {
        // The shadow background is set even when detached, because it comes before the context
        // check.
        binding?.feedbackThirdStepContainer?.setBackgroundResource(R.drawable.shadow_feedback)
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_main_feedback_third_step)
        applyConstraintSet(constraintSet)
    }

    override fun restoreLayout() {
        context ?: return
        if (isConnected) {
            connectedAnimation()
        }
        binding?.settingsIcon?.visibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        // Cloning the screen's own layout returns every constrained view to its default position.
        constraintSet.clone(context, R.layout.fragment_main_screen)
        applyConstraintSet(constraintSet)
    }

    private fun showLocationsScreen() {
        // Removing the listener before it is added again at the end keeps it from being registered
        // twice across repeated openings.
        parentFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)

        // A fresh list fragment receives the current server lists, either of which may still be
        // null.
        locationListFragment = LocationsListFragment()
        locationListFragment?.mServerLocations = mVpnPops
        locationListFragment?.mStreamingLocations = mStreamingVpnPops

        locationListFragment?.let {
            getMainActivity()?.let { main ->
                val fragmentManager = main.supportFragmentManager
                // Any earlier instance found under LOCATION_LIST is removed before the new one
                // replaces the content.
                val locationFragment = fragmentManager.findFragmentByTag(LOCATION_LIST)
                locationFragment?.let { fragment ->
                    fragmentManager.beginTransaction().remove(fragment).commit()
                }
            }

            // A freshly created fragment has not been added yet, so this branch runs on every
            // call.
            if (!it.isAdded) {
                getMainActivity()?.replaceFragment(
                    R.id.coordinatorLayout,
                    it,
                    LOCATION_LIST,
                    LOCATION_LIST,
                    CustomAnimation.UP_DOWN
                )
                parentFragmentManager.addOnBackStackChangedListener(backStackChangeListener)
            }
        }
    }
    // endregion

    internal fun getMainActivity(): MainActivity? = activity as? MainActivity

    private fun getMainApplication(): MainApplication? = MainApplication.instance

    private fun getSettingsManager() = getMainApplication()?.settingsManager

    private fun disposeSubscriptions() {
        compositeDisposable.clear()
    }

    private fun setLastConnectedLocationInfo() {
        val lastLocationInfo = getSettingsManager()?.lastLocationInfo

        // A missing record or the "bestavailable" marker means no specific server was chosen.
        if (lastLocationInfo == null || lastLocationInfo.countryCode == "bestavailable") {
            setBestAvailable()
        } else {
            // The search ignores case. For example, saved "DE"/"Berlin" matches a pop with
            // "de"/"berlin" in the list for the current mode, and that pop becomes the activity's
            // selectedPop.
            val xLastPop: VpnPop? = if (isStreamingMode()) {
                mStreamingVpnPops?.firstOrNull { pop ->
                    pop.countryCode.equals(lastLocationInfo.countryCode, true) &&
                            pop.city.equals(lastLocationInfo.cityName, true)
                }
            } else {
                mVpnPops?.firstOrNull { pop ->
                    pop.countryCode.equals(lastLocationInfo.countryCode, true) &&
                            pop.city.equals(lastLocationInfo.cityName, true)
                }
            }

            when (xLastPop) {
                null -> {
                    val vpnPops = when (isStreamingMode()) {
                        true -> mStreamingVpnPops
                        false -> mVpnPops
                    }

                    // A list that has not loaded yet shows the saved names as stored. A loaded
                    // list with no match falls back to best available and clears selectedPop.
                    if (vpnPops == null) {
                        setCountryAndFlag(
                            lastLocationInfo.countryCode,
                            lastLocationInfo.countryName,
                            lastLocationInfo.cityName
                        )
                    } else {
                        setBestAvailable()
                    }
                }
                else -> {
                    getMainActivity()?.selectedPop = xLastPop

                    setCountryAndFlag(
                        xLastPop.countryCode,
                        xLastPop.country,
                        xLastPop.city
                    )
                }
            }
        }
    }

    /**
     * Unlike setupAsBestAvailable alone, this also clears the activity's selectedPop.
     */
    private fun setBestAvailable() {
        setupAsBestAvailable()
        getMainActivity()?.selectedPop = null
    }

    internal fun setCountryAndFlag(countryCode: String?, country: String?, city: String?) {
        binding?.countryName?.text = country
        binding?.cityName?.text = city
        setFlagIcon(countryCode)
    }

    private fun setFlagIcon(countryCode: String?) {
        // Flag drawables are named "ic_<country code>"
        val flagResourceId: Int? = getMainActivity()?.resources?.getIdentifier(
            "ic_" + countryCode?.lowercase(Locale.ROOT),
            "drawable",
            activity?.packageName
        )
        // getIdentifier returns 0 when no drawable matches. For example, "DE" looks up ic_de,
        // while a null code builds "ic_null", which falls back to location_icon unless a drawable
        // of that name exists.
        if (flagResourceId != null && flagResourceId != 0) {
            binding?.locationFlag?.setImageResource(flagResourceId)
        } else {
            binding?.locationFlag?.setImageResource(R.drawable.location_icon)
        }
    }

    override fun closeFeedback() {
        if (isConnected) {
            connectedAnimation()
        }
        // Stops the send spinner, clears both fields and puts back the normal send label.
        stopFeedbackAnimation()
        hideKeyboard()
        binding?.userMessage?.text = null
        binding?.userEmail?.text = null
        binding?.feedbackSendButtonLabel?.text = getString(R.string.settings_feedback)
    }

    override fun updateViewToResendState() {
        // The spinner, label and background change even while detached; only the layout transition
        // needs a context.
        stopFeedbackAnimation()
        binding?.feedbackSendButtonLabel?.text = getString(R.string.resend_feedback)
        binding?.feedbackContainer?.setBackgroundResource(R.color.backgroundHighlightColorAlternative)
        context ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_main_feedback_second_step_resend)
        applyConstraintSet(constraintSet)
    }

    private fun openAppSettings() {
        getMainActivity()?.replaceFragment(
            R.id.coordinatorLayout,
            SettingsScreenFragment(),
            "settingsFragment"
        )
    }

    @DelicateCoroutinesApi
    private fun startConnectionProcess() {
        // Whether to connect or disconnect is decided by the application's current VPN state, not
        // by the isConnected field.
        if (getMainApplication()?.isVpnConnected() == true) {
            getMainApplication()?.disconnectVpn()
        } else {
            getMainActivity()?.connectVpn()
        }
    }

    private fun hideErrorMessage() {
        // Returns to the plain second-step layout, replacing the resend variant set by
        // updateViewToResendState.
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_main_feedback_second_step)
        applyConstraintSet(constraintSet)
        binding?.feedbackContainer?.setBackgroundResource(R.drawable.shadow_feedback)
    }

    fun disableConnectOnLogout() {
        // onResume enables the button again.
        binding?.btnConnect?.isEnabled = false
    }

    fun showLoginError(errorText: String?) {
        // The text is kept for the problem report link wired in setupViews.
        loginErrorText = errorText
        binding?.fragmentLoginError?.root?.visibility = View.VISIBLE
    }

    fun setSettingsButtonIcon() {
        // The gear icon shows a notification badge while WrapperService reports new notifications.
        if (WrapperService.isNewNotificationsAvailable) {
            binding?.settingsIcon?.setImageResource(R.drawable.ic_gear_with_notifications)
        } else {
            binding?.settingsIcon?.setImageResource(R.drawable.gear)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager: InputMethodManager? =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.let {
            // Either field may hold focus, so hiding is requested with each field's window token.
            val userMessageWindowToken = binding?.userMessage?.windowToken
            it.hideSoftInputFromWindow(userMessageWindowToken, 0)
            val userEmailWindowToken = binding?.userEmail?.windowToken
            it.hideSoftInputFromWindow(userEmailWindowToken, 0)
        }
    }

    private fun messageCounterUpdate(amount: Int, textView: TextView?) {
        // The resource integer overrides the 512 fallback; the fallback is used only when there is
        // no context.
        var maxCountMessage = 512
        val result = context?.resources?.getInteger(R.integer.maximum_feedback_length)
        maxCountMessage = result ?: maxCountMessage
        textView?.text = getString(R.string.message_counter, amount, maxCountMessage)
    }

    private fun initTimer() {
        // Fires once, 3000 ms after start, and onTick does nothing. Because the countdown starts
        // on network loss and is cancelled on recovery, an outage shorter than three seconds never
        // shows the overlay.
        noNetworkCountdown = object : CountDownTimer(
            NO_NETWORK_COUNTDOWN_VALUE,
            NO_NETWORK_TIMER_TICK_INTERVAL
        ) {
            override fun onFinish() {
                try {
                    if (isNoNetworkFragmentShown) return

                    // The overlay is added rather than replaced and goes on the back stack, so the
                    // connectivity observer can pop it.
                    getMainActivity()
                        ?.supportFragmentManager
                        ?.beginTransaction()
                        ?.add(
                            R.id.coordinatorLayout,
                            NoNetworkFragment(),
                            "NoNetwork"
                        )?.addToBackStack("NoNetwork")
                        ?.commit()

                    isNoNetworkFragmentShown = true
                    getMainApplication()?.analytics?.track("Show NoNetwork Screen")
                } catch (e: IllegalStateException) {
                    Bugsnag.notify(e) {
                        it.severity = Severity.INFO
                        true
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    /**
     * Sets the baselines that registerVpnDataListener adds to the SDK byte counts, parsed from
     * decimal text.
     */
    fun setLastDownloadUploadValues(
        download: String,
        upload: String
    ) {
        // toLong throws NumberFormatException for non-numeric text or values outside the Long range.
        lastDownloadValue = download.toLong()
        lastUploadValue = upload.toLong()
    }

    fun setTempResetValue() {
        // Loads the persisted reset offsets; nothing changes when settings are unavailable.
        getSettingsManager()?.let {
            onDownloadResetValue = it.lastResetDownloadValue.toLong()
            onUploadResetValue = it.lastResetUploadValue.toLong()
        }
    }

    fun resetValuesInitialize() {
        onDownloadResetValue = 0
        onUploadResetValue = 0
        getSettingsManager()?.saveLastResetDownloadValue(0L)
        getSettingsManager()?.saveLastResetUploadValue(0L)
    }

    private fun setTimer() {
        // A LongRef lets the anonymous timer change the count it captures.
        val totalTimeInSeconds = Ref.LongRef()
        mVpnConnectionTimer?.cancel()
        if (isStreamingMode()) {
            // Streaming mode reads the elapsed seconds from FastVpnService, using 0 when that is
            // null. Otherwise the SDK duration in milliseconds is divided by 1000; for example,
            // 125400 ms gives 125 s.
            totalTimeInSeconds.element = FastVpnService.getElapsedSeconds() ?: 0L
        } else {
            sdkObject?.let {
                totalTimeInSeconds.element = it.connectionDuration / 1000
            }
        }

        // Counts the connection time up once per second
        mVpnConnectionTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The post-increment displays the current value and then advances it; for example,
                // 3725 seconds shows as 01:02:05. With Long.MAX_VALUE as the length, onFinish is
                // not reached in practice.
                val seconds = totalTimeInSeconds.element++
                binding?.timerValue?.text = String.format(
                    Locale.US,
                    "%02d:%02d:%02d",
                    seconds / 3600,
                    seconds % 3600 / 60,
                    seconds % 60
                )
            }

            override fun onFinish() {
            }
        }.start()
    }

    private fun registerVpnDataListener(): ICallback<VpnDataUsage>? {
        // The returned subscription is stored by onResume so the next onResume or onDestroy can
        // unsubscribe it.
        return getMainApplication()?.vpnSdk?.listenToConnectionData()?.subscribe(
            { usage ->
                val vpnDataUsage = usage as VpnDataUsage
                // Readings with zero downloaded bytes are skipped, upload included. For example, a
                // baseline of 1000, an SDK count of 500 and a reset offset of 200 show 1300 bytes.
                if (vpnDataUsage.downBytes > 0) {
                    try {
                        download = lastDownloadValue + vpnDataUsage.downBytes - onDownloadResetValue
                        upload = lastUploadValue + vpnDataUsage.upBytes - onUploadResetValue
                        binding?.bytesDownloadValue?.text = getMainActivity()?.formatBytes(download)
                        binding?.bytesUploadValue?.text = getMainActivity()?.formatBytes(upload)

                        // VPN IP address update
                        binding?.ipValue1?.text = sdkObject?.getConnectionInfo()?.ipAddress
                    } catch (e: NullPointerException) {
                        // A NullPointerException during the update is reported as a warning, with
                        // the raw download count as metadata.
                        Bugsnag.notify(e) {
                            it.severity = Severity.WARNING
                            it.addMetadata("custom", "Wrong value", vpnDataUsage.downBytes)
                            true
                        }
                    }
                }
            },
            { Timber.e("Connection data listener error: $it") }
        ) as ICallback<VpnDataUsage>?
    }

    fun setupAsBestAvailable() {
        // Streaming mode prompts the user to pick a location, while normal mode shows the
        // best-available label. Both clear the city and show the generic icon.
        val streamingMode: Boolean = isStreamingMode()
        if (streamingMode) {
            binding?.countryName?.text = getString(R.string.select_location)
        } else {
            binding?.countryName?.text = getString(R.string.ba_location)
        }
        binding?.cityName?.text = ""
        binding?.locationFlag?.setImageResource(R.drawable.location_icon)
    }

    fun fetchLocations() {
        // The location row is hidden and the button spinner runs until the list arrives, sorted by
        // country in descending order.
        binding?.locationContainer?.visibility = View.INVISIBLE
        startSpinnerAnimation()
        getMainApplication()?.vpnSdk?.fetchAllPops(
            SortPop(SortPopOption.COUNTRY, SortOrder.DESC)
        )?.doOnNext { vpnPops ->
            // Handle the List<VpnPop>
            stopSpinnerAnimation()
            binding?.locationContainer?.visibility = View.VISIBLE
            mVpnPops = vpnPops as List<VpnPop>
            // The label is refreshed now that the saved location can be matched against the list.
            setLastConnectedLocationInfo()
        }
            ?.doOnError { Timber.e("Failed to fetch locations: $it") }
            ?.subscribe(null, null)

        // Fetch streaming location list as well
        getMainApplication()?.fetchStreamingServersList()
    }

    // region Streaming servers update handler
    @SuppressLint("NotifyDataSetChanged")
    private fun streamingServersUpdateHandler(result: List<VpnPop>) {
        binding?.locationContainer?.visibility = View.VISIBLE

        // Handle the streaming beta launch fragment
        if (getSettingsManager()?.showStreamingBetaFragment == true && isVisible && !PermissionsManager.isNotificationsPermissionExplanationScreenRequired()) {
            showStreamingBetaFragment()
            getSettingsManager()?.updateShowStreamingBetaFragment(false)
        }

        mStreamingVpnPops = result

        // Update the location list fragment's server list
        locationListFragment?.mStreamingLocations = result
        if (locationListFragment?.isVisible == true) {
            locationListFragment?.binding?.recyclerLocationView?.adapter?.notifyDataSetChanged()
        }

        // Handle the streaming/normal logic of displaying last connected location
        setLastConnectedLocationInfo()
    }
    // endregion

    private fun isStreamingMode(): Boolean = getSettingsManager()?.streamingModePref == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before any view exists. Any view update from a result arriving before
        // onCreateView does nothing, but the stored list is kept.
        fetchLocations()
        // Paired with the removal in onDestroy.
        FastVpnStateManager.addStateChangeListener(vpnStateChangeListener)
        isConnected = FastVpnStateManager.getCurrentState() == FastVpnState.CONNECTED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainScreenBinding.inflate(inflater, container, false)
        // Hands the problem-report views to the base class.
        fragmentProblemReport = binding?.fragmentProblemReport

        return binding?.root
    }

    override fun onDestroy() {
        vpnPopCallback?.unsubscribe()
        mVPNCallbackData?.unsubscribe()
        mVPNCallbackData = null
        mVpnConnectionTimer?.cancel()
        mVpnConnectionTimer = null
        FastVpnStateManager.removeStateChangeListener(vpnStateChangeListener)
        disposeSubscriptions()
        parentFragmentManager.removeOnBackStackChangedListener(backStackChangeListener)
        // Destroying this screen also disconnects the VPN through the application.
        getMainApplication()?.disconnectVpn()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFeedback.mDisposable?.dispose()
        // The reaction buttons belong to the destroyed view; setupViews adds the new ones when a
        // view is created again.
        mFeedback.reactionViewList.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Undoes disableConnectOnLogout.
        binding?.btnConnect?.isEnabled = true
        // Unsubscribing first keeps a single data listener when onResume runs again, including
        // runs triggered by backStackChangeListener.
        mVPNCallbackData?.unsubscribe()
        mVPNCallbackData = registerVpnDataListener()
        setLastConnectedLocationInfo()

        if (getSettingsManager()?.isTimeToShowFeedbackRequest == true) {
            showFeedbackRequest()
        }

        getMainApplication()?.connectivityLiveData?.updateInitialState()

        // Replaying the current state brings the visuals in line with any state change missed
        // while the fragment had no activity.
        onVpnStateChanged(FastVpnStateManager.getCurrentState())

        if (isStreamingMode()) {
            binding?.backgroundMapImage?.setImageResource(R.drawable.streaming_background)
        } else {
            binding?.backgroundMapImage?.setImageResource(R.drawable.world_map)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        getMainApplication()?.streamingServersLiveData?.observe(
            viewLifecycleOwner
        ) { popsList ->
            streamingServersUpdateHandler(popsList)
        }

        // Runs before setConnectivityActivityObserver, so the countdown exists when the observer
        // first fires.
        initTimer()

        val typedValue = TypedValue()
        val theme = this.requireActivity().theme
        if (theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            // Converts the theme's action bar size attribute into pixels for the current display.
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
        }
        setupListeners()
        setupViews()
        setConnectivityActivityObserver()

        val notificationTypeExtra: NotificationActionType? =
            activity?.intent?.extras?.get(NotificationActionType::class.java.simpleName) as? NotificationActionType

        // Opened from a CONFIG_IN_APP notification action: the untrusted-network notification is
        // removed and the settings screens are opened.
        if (notificationTypeExtra != null && notificationTypeExtra == NotificationActionType.CONFIG_IN_APP) {
            getMainApplication()?.notificationManager?.removeUntrustedNetworkNotification()
            openAppSettings()
            getMainActivity()?.openGeneralSettings()
        }

        if (PermissionsManager.isNotificationsPermissionExplanationScreenRequired()) {
            PermissionsManager.showNotificationsPermissionExplanationScreen(this)
        }

        val context = MainApplication.applicationContext()

        // The untrusted network checker starts only outside streaming mode, with the notification
        // preference on and the SDK logged in.
        if (!isStreamingMode()) {
            if (getSettingsManager()?.getShowUntrustedNetworkNotificationsPref() == true) {
                if (getMainApplication()?.vpnSdk?.isLoggedIn == true) {
                    UntrustedNetworkCheckerService.start(context, false)
                }
            }
        }

        SubscriptionManager.getInstance().fetchSubscriptionInfo { info ->
            val data = info as SubscriptionInfoModel?
            if (data != null && data.isExpiringSoon && !data.autorenewal) {
                showExpireSoonNotification()
            }
        }

        // A screen created while already connected shows the connected layout at once.
        if (isConnected) {
            connectedAnimation()
        }
    }

    private fun setupViews() {
        messageCounterUpdate(0, binding?.messageCounter)

        mFeedback.reactionViewList.add(binding?.angryFaceButton)
        mFeedback.reactionViewList.add(binding?.neutralFaceButton)
        mFeedback.reactionViewList.add(binding?.happyFaceButton)
        binding?.fragmentLoginError?.errorSecondOption?.let {
            val text = getString(R.string.login_error_second_option)
            // The word "here" becomes a link that opens the problem report at its second step,
            // with the stored login error text pre-filled.
            it.setTextWithLinks(text, Pair(first = "here", second = {
                showProblemReport()
                showSecondStepProblemReport()
                binding?.fragmentProblemReport?.problemReportContainer?.setOnClickListener(null)
                binding?.fragmentProblemReport?.problemReportUserMessage?.setText(loginErrorText)
            }))
        }
    }

    private fun setConnectivityActivityObserver() {
        val connectivityLiveData = getMainApplication()?.connectivityLiveData
        // The lambda's isConnected is the network state and shadows the VPN field of the same
        // name.
        connectivityLiveData?.observe(viewLifecycleOwner) { isConnected ->
            Timber.d("Network available - MainScreen : $isConnected")
            if (isConnected == false) {
                if (this::noNetworkCountdown.isInitialized) {
                    noNetworkCountdown.start()
                }
            } else {
                if (this::noNetworkCountdown.isInitialized) {
                    noNetworkCountdown.cancel()
                }

                // The pop waits 100 ms and happens only when the overlay is flagged as shown.
                handler.postDelayed({
                    if (isNoNetworkFragmentShown) {
                        isNoNetworkFragmentShown = false

                        getMainActivity()
                            ?.supportFragmentManager
                            ?.popBackStackImmediate()
                    }
                }, 100)
            }

            // getTransportType is compared with NetworkType ordinals, so CELLULAR must stay 0 and
            // WIFI 1; any other value leaves the network views unchanged.
            when (connectivityLiveData.getTransportType()) {
                NetworkType.CELLULAR.ordinal -> {
                    binding?.networkTypeImage?.setImageResource(R.drawable.network_cellular)
                    binding?.networkTypeString?.text = NetworkType.CELLULAR.networkTypeDescription()
                    binding?.networkSSID?.text = ""
                }
                NetworkType.WIFI.ordinal -> {
                    binding?.networkTypeImage?.setImageResource(R.drawable.network_wifi)
                    binding?.networkTypeString?.text = NetworkType.WIFI.networkTypeDescription()
                    binding?.networkSSID?.text = connectivityLiveData.getSsid()

                    ssid = connectivityLiveData.getSsid()

                    // The untrusted-network check and SSID saving run only on Wi-Fi with the
                    // network available.
                    if (isConnected == true) {
                        val shouldShowNotification: Boolean =
                            getMainApplication()?.isUntrustedNetworkNotificationDisplayNeeded(ssid)
                                ?: false

                        if (shouldShowNotification) {
                            showUntrustedNetworkLocalNotification()
                        }

                        getSettingsManager()?.updateSavedWiFiNamePref(ssid)
                    }
                }
            }
        }
    }

    /**
     * The descriptions are fixed English text rather than string resources, and the order of the
     * constants is matched against the transport type.
     */
    enum class NetworkType {
        CELLULAR,
        WIFI;

        fun networkTypeDescription(): String {
            return when (this) {
                CELLULAR -> "Cellular"
                WIFI -> "Wi-Fi"
            }
        }
    }

    companion object {
        /**
         * Milliseconds: three seconds without network before the overlay, with one-second ticks
         * that do nothing.
         */
        const val NO_NETWORK_COUNTDOWN_VALUE: Long = 3000
        const val NO_NETWORK_TIMER_TICK_INTERVAL: Long = 1000
        const val CONSENT_FRAGMENT_TAG: String = "consentScreen"
        const val LOCATION_LIST = "LocationsList"
    }

    override fun showRateAppDialog() {
        // Delegates to Feedback, passing this fragment.
        mFeedback.showRateAppDialog(this@MainScreenFragment)
    }
}
