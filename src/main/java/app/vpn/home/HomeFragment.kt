/*
 * Drives the VPN home screen: it reflects connection state changes from ConnectionManager in the
 * UI, loads and matches server locations, tracks network availability and data usage, and runs the
 * feedback and problem-report panels. State changes arrive through stateListener, are moved to the
 * UI thread and dispatched by onVpnStateChanged to the connected, disconnected, idle, reconnecting
 * or failed layouts. Location lists come from the SDK (popList) and from the application's
 * streaming pops (filteredPops), and selectLocation matches the stored location against whichever
 * list fits the current mode. The view binding exists only between onCreateView and onDestroyView,
 * so UI code goes through the nullable binding and does nothing outside that window, while the
 * include bindings assigned in onViewCreated must be set before the feedback methods run. Flags
 * such as awaitingReset, connected and noNetworkShown are shared between these paths and decide
 * what a later state or network change shows.
 */
package app.vpn.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.cyvano.vpn.sdk.IVpnSdk
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.model.VpnDataUsage
import com.cyvano.vpn.sdk.model.VpnGeoData
import com.cyvano.vpn.sdk.model.VpnPop
import com.cyvano.vpn.sdk.model.VpnServer
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.NetworkMonitor
import com.evroria.vpn.TextLinks
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.ConnectionManager
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.LaunchAction
import com.evroria.vpn.consumer.SubscriptionRepository
import com.evroria.vpn.consumer.TransitionAnimation
import com.evroria.vpn.consumer.VpnSettings
import com.evroria.vpn.consumer.VpnState2
import com.evroria.vpn.domain.model.LocationInfo
import com.evroria.vpn.domain.model.VpnProtocol
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel
import com.evroria.vpn.network.WrapperService
import com.evroria.vpn.permissions.PermissionManager
import databinding.FeedbackBeforeCloseStepBinding
import databinding.FeedbackFirstStepBinding
import databinding.FeedbackZeroStepBinding
import databinding.FragmentHomeBinding
import databinding.ProblemReportBinding
import feedback.Feedback
import fragments.ExpireSoonFragment
import fragments.FeedbackReportFragment
import fragments.NoNetworkFragment
import fragments.UntrustedNetworkFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locations.LocationsListFragment
import com.cyvano.log.AppLogger
import app.settings.SettingsFragment
import subscriptions.SubscriptionBag
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.evroria.vpn.consumer.SettingsStore
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionAdapter

class HomeFragment : Fragment() {
    private var mainApplication: MainApplication? = null

    private var settingsStore: SettingsStore? = null

    /**
     * Last value collected from viewModel.state by observeNextVpnServer; null until a server
     * arrives or after the view model emits null.
     */
    private var nextVpnServer: VpnServer? = null

    private var isConnected: Boolean = false

    private var noNetwork: Boolean = false

    private var isPendingConnect: Boolean = false

    /**
     * Set after a failed attempt, or after a lost network with auto-reconnect on; the next
     * CONNECTING state then shows the reconnecting look instead of the idle one, and
     * showReconnectingState clears it so that happens once per failure.
     */
    private var awaitingReset: Boolean = false

    /**
     * Waits 2 seconds in the given scope, then, if isConnected and noNetwork are both still true,
     * disconnects through the application and, when auto-reconnect is enabled in settingsStore,
     * marks awaitingReset and isPendingConnect. Cancelling the scope within the 2 seconds skips
     * the check.
     */
    private fun delayedReconnectCheck(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch{
            delay(2000)
            if (isConnected && noNetwork){
                mainApplication?.disconnect()
                // Copied into a local because the property is mutable; the null check then also
                // covers the isAutoReconnectEnabled call.
                val settingsStore = this@HomeFragment.settingsStore
                if (settingsStore != null && settingsStore.isAutoReconnectEnabled()) {
                    awaitingReset = true
                    isPendingConnect = true
                }
            }
        }
    }

    /**
     * Collects viewModel.state into nextVpnServer while the view is at least STARTED;
     * repeatOnLifecycle cancels the collector when the view drops below STARTED and starts a new
     * one on return, and the outer launch ends with the view lifecycle.
     */
    private fun observeNextVpnServer() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect(::onNextVpnServerAvailable)
                }
            }
        }
    }

    private fun onNextVpnServerAvailable(server: VpnServer?) {
        nextVpnServer = server
    }

    /**
     * Counts elapsed seconds from its own start rather than remaining time: with Long.MAX_VALUE as
     * the total the countdown effectively never finishes, and each one-second tick increments
     * elapsedSeconds and rewrites durationText.
     */
    inner class ElapsedTimeTicker : CountDownTimer(Long.MAX_VALUE, 1000) {
        var elapsedSeconds: Long = 0

        override fun onFinish() {
            //unused
        }

        override fun onTick(milliUntilFinishes: Long) {
            this.elapsedSeconds++

            binding?.durationText?.let {
                // Splits elapsedSeconds into hours, the minutes left after whole hours and the
                // seconds left after whole minutes; for 3725 seconds that is 1, 62 - 60 = 2 and
                // 3725 - 3720 = 5, shown as 01:02:05. Hours past 99 print with more digits, and
                // when the view is gone the tick only counts.
                it.text = String.format("%02d:%02d:%02d",
                        TimeUnit.SECONDS.toHours(elapsedSeconds),
                        TimeUnit.SECONDS.toMinutes(elapsedSeconds) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(elapsedSeconds)),
                        TimeUnit.SECONDS.toSeconds(elapsedSeconds) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(elapsedSeconds))
                )
            }
        }
    }

    /**
     * Function0 that asks ownerProducer for a ViewModelStoreOwner on every invoke and returns that
     * owner's store, so the owner is resolved at call time rather than at construction.
     */
    class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            val invoke = ownerProducer.invoke()
            val viewModelStore = invoke.viewModelStore
            return viewModelStore
        }
    }

    /**
     * Function0 that always returns the fragment it was built with.
     */
    class FragmentOwnerProvider(private val fragment: Fragment) :
        Function0<Fragment> {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    /**
     * On animation end sets the layout to GONE; a null layout makes it a no-op.
     */
    class HideViewListener(private val layout: ConstraintLayout?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
                layout?.visibility = View.GONE
        }
    }

    /**
     * Hides the [ConstraintLayout] and resets its translation when the animation ends.
     */
    class ConnectionBarHideListener(private val layout: ConstraintLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.visibility = View.GONE
            layout.translationY = 0f
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer; onChanged forwards each value to the
     * function. Equality and hash code come from the wrapped function, so two adapters around the
     * same function are equal.
     */
    class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            this.function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Equal only to objects that are both an Observer and a FunctionAdapter with an equal
         * delegate; hashCode below uses the same delegate so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>) && (other is FunctionAdapter) &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    /**
     * Backing view binding, non-null only between onCreateView and onDestroyView; binding exposes
     * it as nullable so every UI call through binding?. silently skips once the view is destroyed.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding
    /**
     * Include bindings assigned in onViewCreated; they must be assigned before
     * setupFeedbackListeners, the feedback check in onResume or any panel animation reads them,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var problemReportBinding: ProblemReportBinding
    private lateinit var feedbackZeroStepBinding: FeedbackZeroStepBinding
    private lateinit var feedbackFirstStepBinding: FeedbackFirstStepBinding
    private lateinit var feedbackBeforeCloseStepBinding: FeedbackBeforeCloseStepBinding
    private var vpnSdk: IVpnSdk? = null
    private var callback: ICallback? = null
    /**
     * Streaming locations last received from the application; selectLocation uses this list
     * instead of popList while streaming mode is on.
     */
    private var filteredPops: List<VpnPop>? = null

    /**
     * Current data-usage callback from createUsageCallback; onResume calls a() on the previous one
     * before replacing it, and onDestroy does the same and then sets it to null.
     */
    private var usageCallback: ICallback? = null

    /**
     * Text handed to the problem-report dialog when the notice's link is tapped; set by
     * setReportMessage.
     */
    private var reportMessage: String? = ""
    private val subscriptions = SubscriptionBag()

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: VpnViewModel by viewModels()

    /**
     * Pixel height of the theme's actionBarSize, filled in onViewCreated; stays 0 if the attribute
     * does not resolve.
     */
    private var actionBarSize = 0

    private var locationsFragment: LocationsListFragment? = null
    /**
     * Three-second timer from createNoNetworkTimer, started when the network is reported
     * unavailable and cancelled when it returns; callers check isInitialized before touching it.
     */
    private lateinit var noNetworkCountdown: CountDownTimer
    /**
     * Totals shown in the usage texts and the reset offsets subtracted from the SDK counters;
     * onDataUsage combines them.
     */
    private var uploadTotal = 0L
    private var lastResetUpload = 0L
    private var downloadTotal = 0L
    private var lastResetDownload = 0L

    /**
     * Wi-Fi name from the last Wi-Fi update; used for the untrusted-network check and screen.
     */
    private var networkName = ""

    /**
     * Inflates the layout and keeps the binding in _binding until onDestroyView; the binding's
     * root becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentHomeBinding.inflate(inflater, container, false).also { _binding = it }
        .root

    /**
     * Releases what onCreate and openLocationsList registered, then disconnects the VPN unless
     * settings say to stay connected; missing settings count as not keeping the connection, so a
     * null VpnSettings also disconnects.
     */
    override fun onDestroy() {
        callback?.a()

        usageCallback?.a()
        usageCallback = null
        ConnectionManager.removeListener(stateListener)
        cancelSubscriptions()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        val settings = getVpnService()
        if (settings == null || !settings.isKeepConnectedOnExit()) {
            getMainApplication()?.disconnect(true)
        }
        super.onDestroy()
    }

    /**
     * Drops the binding after the view is destroyed; later timer ticks, animations and callbacks
     * then see a null binding and skip their UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Labels for the network type row. onNetworkAvailabilityChanged matches NetworkMonitor's
     * integer type against ordinal, so CELLULAR is 0 and WIFI is 1, and reordering the entries
     * changes which type matches.
     */
    enum class ConnectionType(val label: String) {
        CELLULAR("Cellular"),
        WIFI("Wi-Fi"),
    }

    companion object {
        /**
         * Duration of the feedback panel height and slide animations.
         */
        private const val ANIMATION_DURATION_MS = 300L
    }

    /**
     * Parses both strings with Integer.parseInt, which throws NumberFormatException for
     * non-numeric input; the values become fixed offsets added to the SDK counters in onDataUsage.
     */
    fun setUsageBase(download: String, upload: String) {
        this.downloadBase = Integer.parseInt(download)
        this.uploadBase = Integer.parseInt(upload)
    }

    fun setVpnSdk(sdk: IVpnSdk?) {
        vpnSdk = sdk
    }

    /**
     * Picks the settings button image from whether WrapperService reports itself running.
     */
    fun updateVpnIcon() {
        when (WrapperService.isRunning()) {
            true -> binding?.settingsButton?.setImageResource(
                2131231029
            )

            false -> {
                binding?.settingsButton?.setImageResource(
                    2131230919
                )
            }
        }
    }

    /**
     * Reloads the reset offsets from settings; without settings the current offsets stay.
     */
    fun loadResetUsage() {
        getVpnService()?.let {
            lastResetDownload = it.getLastResetDownloadValue().toLong()
            lastResetUpload = it.getLastResetUploadValue().toLong()
        }
    }

    private var downloadBase = 0
    private var uploadBase = 0

    /**
     * Shows the placeholder location: one text in streaming mode and another otherwise, an empty
     * city and the default flag.
     */
    fun showNoConnection() {
        if (isStreamingMode()) {
            binding?.locationCountryText?.setText(getString(2131887088))
        } else {
            binding?.locationCountryText?.setText(getString(2131886180))
        }
        binding?.locationCityText?.setText("")
        binding?.flagIcon?.setImageResource(2131231229)
    }

    /**
     * Puts the UI into its in-progress look: toggle visible with no icon, loading spinner on, time
     * text hidden, and the activity's selected pop shown if there is one, otherwise the
     * placeholder.
     */
    fun showIdleState() {
        binding?.disconnectedGroup?.visibility = View.INVISIBLE
        binding?.toggleContainer?.visibility = View.VISIBLE
        binding?.toggleIcon?.setImageDrawable(null)
        binding?.toggleStatusText?.text = getString(2131886659)
        showLoadingIndicator()
        binding?.connectionTimeText?.visibility = View.INVISIBLE
        val currentPop = getMainActivity()?.getSelectedPop()
        if (currentPop != null) {
            showLocation(currentPop.i(), currentPop.h(), currentPop.g())
        } else {
            showNoConnection()
        }
    }

    fun disableConnectButton() {
        binding?.connectButton?.isEnabled = false
    }

    /**
     * Writes the country and city texts and resolves the flag from isoCode.
     */
    private fun showLocation(isoCode: String?, country: String?, city: String?) {
        binding?.locationCountryText?.text = country
        binding?.locationCityText?.text = city
        setFlagIcon(isoCode)
    }

    /**
     * Starts loading the server list before any view exists, so the binding calls inside
     * fetchServerList do nothing here and only the loads run. The state listener is registered for
     * the fragment's whole life and removed in onDestroy; connected is seeded from the current
     * state so onViewCreated can show the connected UI at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchServerList()
        ConnectionManager.addListener(stateListener)
        connected = ConnectionManager.getState() == VpnState2.CONNECTED
        // Keeps only the required permissions that are still denied; the request runs only when at
        // least one is left, and its result flag is passed to requestVpnPermission.
        val ungrantedPermissions =
            PermissionManager.getRequiredPermissions().filter { permission ->
                PermissionManager.isPermissionDenied(permission)
            }

        if (ungrantedPermissions.isNotEmpty()) {
            PermissionManager.requestPermissions(this) {
                requestVpnPermission(it)
            }
        }
    }

    private var isUiShown = false
    private var isDisconnectedUiShown = false

    /**
     * Refreshes the whole screen on every resume; onBackStackChanged also calls it directly. It
     * re-enables connect, swaps the usage callback, re-resolves the stored location, may open the
     * feedback prompt, refreshes the network monitor, then either forces DISCONNECTED when the
     * current pop no longer matches the stored location or replays the current state into
     * onVpnStateChanged.
     */
    override fun onResume() {
        super.onResume()
        binding?.connectButton?.isEnabled = true
        // The previous callback has a() called before being replaced, so the field always holds
        // the one created on the latest resume.
        usageCallback?.a()
        usageCallback = createUsageCallback()

        val selectedLocation = getVpnService()?.getSelectedLocation()
        selectLocation(selectedLocation)
        if (getVpnService()?.shouldShowFeedback() == true) {
            expandView(feedbackZeroStepBinding.root)
        }
        getMainApplication()?.getNetworkMonitor()?.refresh()
        val shouldReset = shouldResetState(selectedLocation)
        // A reset clears awaitingReset before forcing DISCONNECTED, so no reconnecting look
        // carries over; without a reset the current state is applied directly so the UI matches
        // it.
        if (shouldReset) {
            awaitingReset = false
            ConnectionManager.setState(VpnState2.DISCONNECTED)
        } else {
            onVpnStateChanged(ConnectionManager.getState())
        }

        // Streaming mode needs the FEATURE_IPSEC_TUNNELS system feature; when the package manager
        // reports it missing, the mode is switched off, the streaming list emptied and the
        // placeholder shown. A null package manager leaves the mode as it is.
        if (isStreamingMode()) {
            val packageManager = context?.packageManager
            val inMode = packageManager != null &&
                    !packageManager.hasSystemFeature(PackageManager.FEATURE_IPSEC_TUNNELS)
            if (inMode) {
                AppLogger.log("onResume: streaming mode enabled when system does not support it")
                getVpnService()?.setStreamingMode(false)
                updateLocations(emptyList())
                showNoConnection()
            }
        }

        // isStreamingMode is read again here and below rather than cached from the check above.
        if (isStreamingMode()) {
            binding?.locationIcon?.setImageResource(2131231331)
        } else {
            binding?.locationIcon?.setImageResource(2131231348)
        }

        if (isStreamingMode()) {
            getMainApplication()?.updateStreamingServers()
        }
    }

    /**
     * Finishes setup once the view exists, returning early and skipping everything after if the
     * binding or any of the four included panels is missing. Otherwise it hides the panels,
     * observes streaming pops, builds the no-network timer, reads the action bar size, wires
     * listeners and observers, handles a CONFIG_IN_APP launch, resumes a pending permission
     * request, may start the untrusted-network checker, asks for subscription info and shows the
     * connected UI if already connected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding ?: return
        problemReportBinding = currentBinding.problemReport ?: return
        feedbackZeroStepBinding = currentBinding.feedbackZeroStep ?: return
        feedbackFirstStepBinding = currentBinding.feedbackFirstStep ?: return
        feedbackBeforeCloseStepBinding = currentBinding.feedbackBeforeCloseStep ?: return

        // Panels start GONE; expandView and the step methods make them visible later.
        problemReportBinding.root.visibility = View.GONE
        feedbackZeroStepBinding.root.visibility = View.GONE
        feedbackFirstStepBinding.root.visibility = View.GONE
        feedbackBeforeCloseStepBinding.root.visibility = View.GONE

        // Streaming pops are observed with the view's lifecycle, so updates stop when the view is
        // destroyed.
        getMainApplication()?.getStreamingPops()?.observe(viewLifecycleOwner) { onLocationsUpdated(it) }
        // Built before observeNetwork below, so the isInitialized checks in the network callback
        // see the timer.
        createNoNetworkTimer()

        // resolveAttribute with resolveRefs true follows references to the final dimension, which
        // complexToDimensionPixelSize converts to pixels for the current display.
        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            actionBarSize =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        setupListeners()
        setupPrivacyLink()
        observeConnectionState()
        observeNetwork()

        // The extra is looked up under the LaunchAction class's simple name; an absent value or
        // one of another type gives null and skips the config branch.
        val type = activity?.intent?.extras?.get(LaunchAction::class.java.simpleName) as? LaunchAction
        if (type == LaunchAction.CONFIG_IN_APP) {
            getMainApplication()?.getConfigManager()?.applyConfig()
            openSettings()
            getMainActivity()?.handleConfigInApp()
        }

        // Continues a permission request that PermissionManager still holds as pending.
        if (PermissionManager.hasPendingRequest()) {
            PermissionManager.resumePendingRequest(this)
        }

        val app = MainApplication.getAppContext()
        // The untrusted-network checker starts only outside streaming mode, with the setting on
        // and the SDK's r() returning true.
        if (!isStreamingMode() && getVpnService()?.isUntrustedNetworkCheckEnabled() == true) {
            val sdkInstance = getMainApplication()?.getVpnSdk()
            if (sdkInstance?.r() == true) {
                UntrustedNetworkCheckerService.start(app)
            }
        }

        // The result decides between the expire-soon screen and the activity prompt in
        // onSubscriptionInfo.
        SubscriptionRepository.getInstance().getSubscriptionInfo { onSubscriptionInfo(it) }

        // connected was seeded in onCreate, so a fragment created while the VPN is up starts in
        // the connected layout.
        if (connected) {
            showConnectedState()
        }
    }

    /**
     * Stores the text for a later problem report and reveals the notice whose link opens that
     * report.
     */
    fun setReportMessage(message: String?) {
        reportMessage = message
        binding?.problemNotice?.root?.visibility = View.VISIBLE
    }

    /**
     * Zeroes the reset offsets both in memory and in settings, so usage totals go back to base
     * plus the raw SDK counters.
     */
    fun resetUsageCounters() {
        lastResetDownload = 0L
        lastResetUpload = 0L
        getVpnService()?.setLastResetDownloadValue(0L)
        getVpnService()?.setLastResetUploadValue(0L)
    }

    private fun getMainActivity(): MainActivity? = (activity as? MainActivity)
    private fun getMainApplication(): MainApplication? = MainApplication.getInstance()
    private fun getVpnService(): VpnSettings? = getMainApplication()?.getVpnSettings()

    /**
     * Clears the SubscriptionBag; called only from onDestroy.
     */
    private fun cancelSubscriptions() {
        subscriptions.clear()
    }

    /**
     * A missing VpnSettings counts as streaming mode off.
     */
    private fun isStreamingMode(): Boolean =
        getVpnService()?.isStreamingMode() ?: false

    /**
     * Passes the notice text to TextLinks.makeLinks with the pair "here" to a handler that opens
     * the report with reportMessage.
     */
    private fun setupPrivacyLink() {
        binding?.problemNotice?.privacyText?.let {
            val message = getString(2131886627)
            TextLinks.makeLinks(it, message, "here" to { showReportProblemText() })
        }
    }

    private fun showReportProblemText() {
        reportProblem(reportMessage)
    }

    /**
     * Looks up a drawable named ic_ plus the lowercased code, so DE looks for ic_de; a null code
     * produces the name ic_null. getIdentifier returns 0 for an unknown name, and that or a
     * missing activity falls back to the default flag.
     */
    private fun setFlagIcon(isoCode: String?) {
        val resId = getMainActivity()?.resources?.getIdentifier(
            "ic_${isoCode?.lowercase()}",
            "drawable",
            activity?.packageName
        )
        if (resId == null || resId == 0) {
            binding?.flagIcon?.setImageResource(2131231229)
        } else {
            binding?.flagIcon?.setImageResource(resId)
        }
    }

    /**
     * A null argument falls back to the stored location; no location or the bestavailable code
     * clears the selection. Otherwise the list for the current mode is searched, matching i() to
     * the country code and g() to the city ignoring case. A match becomes the activity's selected
     * pop; a list not yet loaded (null) shows the stored names as they are; a loaded list without
     * a match clears the selection. Example: stored US and Dallas with popList null shows US and
     * Dallas until onLocationsLoaded reruns this.
     */
    private fun selectLocation(selectedLocation: LocationInfo?) {
        val info = selectedLocation ?: getVpnService()?.getSelectedLocation()

        if (info == null || info.countryCode == "bestavailable") {
            clearSelectedLocation()
            return
        }

        val pops = if (isStreamingMode()) filteredPops else popList
        val searched = pops?.firstOrNull {
            it.i().equals(info.countryCode, true) && it.g().equals(
                info.city,
                true
            )
        }

        if (searched != null) {
            getMainActivity()?.setSelectedPop(searched)
            showLocation(searched.i(), searched.h(), searched.g())
        } else if (pops == null) {
            showLocation(info.countryCode, info.country, info.city)
        } else {
            clearSelectedLocation()
        }
    }

    /**
     * Shows the placeholder and clears the activity's selected pop.
     */
    private fun clearSelectedLocation() {
        showNoConnection()
        getMainActivity()?.setSelectedPop(null)
    }

    private var connectingTimer: CountDownTimer? = null

    /**
     * Cancels any previous timer so only one runs, then takes the duration from FastVpnService on
     * Android R and later in streaming mode, else from the SDK's j(); with neither source it is 0.
     */
    private fun startCountdown() {
        connectingTimer?.cancel()
        var duration = 0L
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isStreamingMode()) {
            duration = FastVpnService.getConnectionDuration() ?: 0L
        } else {
            vpnSdk?.let {
                duration = it.j()
            }
        }
        connectingTimer = object : CountDownTimer(duration, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Shows or hides the switch-server button from viewModel.nextServer while the view is at least
     * STARTED.
     */
    private fun observeConnectionState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nextServer.collect { setServerVisibility(it) }
            }
        }
    }

    /**
     * Observes the application's network monitor with the view lifecycle; without a monitor no
     * network row is ever updated.
     */
    private fun observeNetwork() {
        val monitor = getMainApplication()?.getNetworkMonitor()
        if (monitor != null) {
            monitor.observe(viewLifecycleOwner) { onNetworkAvailabilityChanged(monitor, it) }
        }
    }

    /**
     * false starts the three-second no-network timer; true or null cancels it and, 100 ms later on
     * the main thread, lets onNetworkRestored close the no-network screen. Then the type row is
     * updated: cellular clears the name, Wi-Fi shows and stores the network name, and only when
     * the network is available is that name checked against the untrusted list and saved as the
     * last Wi-Fi name. Any other type leaves the row as it was.
     */
    private fun onNetworkAvailabilityChanged(monitor: NetworkMonitor, isAvailable: Boolean?) {
        AppLogger.log("Network available - MainScreen : $isAvailable")
        if (isAvailable == false) {
            if (::noNetworkCountdown.isInitialized) {
                noNetworkCountdown.start()
            }
        } else {
            if (::noNetworkCountdown.isInitialized) {
                noNetworkCountdown.cancel()
            }
            // Posted through the main-looper handler, so onNetworkRestored runs on the UI thread
            // after the current callback returns.
            handler.postDelayed({ onNetworkRestored() }, 100L)
        }
        val connectionType = monitor.getConnectionType()
        if (connectionType == ConnectionType.CELLULAR.ordinal) {
            binding?.networkTypeIcon?.setImageResource(2131231292)
            binding?.networkTypeText?.text = ConnectionType.CELLULAR.label
            binding?.networkNameText?.text = ""
        } else if (connectionType == ConnectionType.WIFI.ordinal) {
            binding?.networkTypeIcon?.setImageResource(2131231293)
            binding?.networkTypeText?.text = ConnectionType.WIFI.label
            binding?.networkNameText?.text = monitor.getWifiName()
            networkName = monitor.getWifiName()
            if (isAvailable == true) {
                if (getMainApplication()?.isUntrustedNetwork(networkName) == true) {
                    showUntrustedNetwork()
                }
                getVpnService()?.setLastWifiName(networkName)
            }
        }
    }

    /**
     * Acts only when this fragment's timer put up the no-network screen: it clears the flag and
     * pops that screen off the activity's back stack immediately before any pending connect.
     */
    private fun onNetworkRestored() {
        if (noNetworkShown) {
            noNetworkShown = false
            getMainActivity()?.supportFragmentManager?.popBackStackImmediate()
            // A connection requested while offline is started once the network is back
            if (pendingConnect) {
                startConnectionProcess()
                pendingConnect = false
            }
        }
    }

    private var pendingConnect = false

    /**
     * Moves the layout into its connected look: the top blocks slide up 300 px, connection info
     * slides up 50 px and becomes visible as its animation starts, the toggle slides down 150 px,
     * all over 500 ms; then colors, texts, protocol name and the connecting timer are set.
     * showDisconnectedState animates the same views back. If the locations list is visible with no
     * selected pop, its loading state is turned off.
     */
    private fun showConnectedState() {
        isUiShown = true
        binding?.connectedLabel?.visibility = View.VISIBLE
        binding?.disconnectedGroup?.visibility = View.INVISIBLE
        binding?.toggleContainer?.visibility = View.VISIBLE
        binding?.toggleIcon?.setImageResource(2131230893)
        binding?.toggleStatusText?.text = getString(2131886658)

        ObjectAnimator.ofFloat(binding?.topContainer, "translationY", -300f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.connectButton, "translationY", -300f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.headerContainer, "translationY", -300f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.locationsButton, "translationY", -300f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.connectionInfo, "translationY", -50f).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding?.connectionInfo?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        ObjectAnimator.ofFloat(binding?.toggleContainer, "translationY", 150f).apply {
            duration = 500
            start()
        }

        binding?.background?.setBackgroundResource(2131100507)
        binding?.bottomBackground?.setBackgroundResource(2131100507)

        binding?.statusBar?.apply {
            setBackgroundResource(2131099769)
        }
        // requireContext throws IllegalStateException once the fragment is detached;
        // onVpnStateChanged wraps this method in a RuntimeException catch, which covers that case.
        binding?.statusText?.apply {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    2131099771
                )
            )
            text = getText(2131886224).toString()
        }
        hideLoadingIndicator()
        startCountdown()

        binding?.protocolText?.let {
            val protocol = getVpnService()?.getProtocol()
            it.text = protocol?.protocolName
        }

        locationsFragment?.let {
            if (getMainActivity()?.getSelectedPop() == null && it.isVisible) {
                it.setLoading(false)
            }
        }
    }

    /**
     * Reverses showConnectedState: the translated views return to 0 over 500 ms, connection info
     * slides down 500 px and is set GONE when its animation ends, the disconnected group replaces
     * the toggle, labels are blanked and the connecting timer is cancelled.
     */
    private fun showDisconnectedState() {
        isDisconnectedUiShown = true
        binding?.connectedLabel?.visibility = View.GONE
        binding?.statusBar?.setBackgroundResource(2131230923)
        hideLoadingIndicator()
        binding?.statusText?.text = getString(2131886222)
        binding?.statusText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                2131099725
            )
        )
        ObjectAnimator.ofFloat(binding?.topContainer, "translationY", 0f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.headerContainer, "translationY", 0f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.connectButton, "translationY", 0f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.locationsButton, "translationY", 0f).apply {
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(binding?.connectionInfo, "translationY", 500f).apply {
            duration = 500
            start()
            // The listener is added right after start(); with a 500 ms duration the animation has
            // not ended yet, so onAnimationEnd still fires.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding?.connectionInfo?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        ObjectAnimator.ofFloat(binding?.toggleContainer, "translationY", 0f).apply {
            duration = 500
            start()
        }

        binding?.background?.setBackgroundResource(2131099678)
        binding?.bottomBackground?.setBackgroundResource(2131099678)
        binding?.disconnectedGroup?.visibility = View.VISIBLE
        binding?.toggleContainer?.visibility = View.INVISIBLE
        binding?.toggleIcon?.setImageResource(2131230893)
        binding?.toggleStatusText?.text = ""
        binding?.connectedLabel?.text = ""
        binding?.protocolText?.text = ""

        connectingTimer?.cancel()
    }

    /**
     * Records the failure in settings and, when settings decide a report is due, expands the
     * inline problem-report panel via a null message. awaitingReset is set so the next CONNECTING
     * state shows the reconnecting look; the remaining lines switch colors, texts and icons to the
     * failed look and show the time text.
     */
    private fun showConnectingStateFailed() {
        getVpnService()?.registerConnectionFailure()
        getVpnService()?.incrementFailureCount()
        if (getVpnService()?.shouldShowProblemReport() == true) {
            reportProblem(null)
        }
        binding?.connectedLabel?.visibility = View.GONE
        awaitingReset = true
        binding?.background?.setBackgroundResource(2131099774)
        binding?.bottomBackground?.setBackgroundResource(2131099774)

        ObjectAnimator.ofFloat(binding?.connectionInfo, "translationY", 0f).apply {
            duration = 500
            start()
        }
        hideLoadingIndicator()

        binding?.statusBar?.setBackgroundResource(2131099723)
        binding?.statusText?.text = getString(2131886225)

        binding?.statusText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                2131099725
            )
        )
        binding?.toggleIcon?.setImageResource(2131230910)
        binding?.toggleStatusText?.text = getString(2131886660)
        binding?.connectionTimeText?.visibility = View.VISIBLE
    }

    /**
     * Hides the locations button and shows the spinner, then asks the SDK for pops sorted by
     * country in descending order; the chain passes onLocationsLoaded to d and logError to b
     * before calling c(). The application's streaming pops are loaded as well.
     */
    fun fetchServerList() {
        binding?.locationsButton?.visibility = View.INVISIBLE
        showLoadingIndicator()
        val sdk = getMainApplication()?.getVpnSdk()
        sdk?.e(SortPop(
            SortPopOption.COUNTRY,
            SortOrder.DESC
        ))
            ?.d { onLocationsLoaded(it) }
            ?.b { logError(it) }
            ?.c()
        getMainApplication()?.loadStreamingPops()
    }

    /**
     * Main-looper handler, so delayed posts from network callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Wires the feedback flow: problem report (report or close), zero step (yes goes to the first
     * step, no to the before-close step), first step (close goes to before-close, a face opens the
     * feedback dialog) and before-close (later and close postpone, never disables feedback). Needs
     * all four include bindings from onViewCreated.
     */
    private fun setupFeedbackListeners() {
        problemReportBinding.reportButton.setOnClickListener { view -> onReportProblemClicked(view) }
        problemReportBinding.closeButton.setOnClickListener { view -> onFeedbackStepDismissed(view) }

        feedbackZeroStepBinding.yesButton.setOnClickListener { view -> onFeedbackZeroNextClicked(view) }
        feedbackZeroStepBinding.noButton.setOnClickListener { view -> onFeedbackZeroSkipClicked(view) }

        feedbackFirstStepBinding.header.closeButton.setOnClickListener { view -> onFeedbackFirstSkipClicked(view) }

        val closeBinding = feedbackBeforeCloseStepBinding
        closeBinding.actions.laterButton.setOnClickListener { view -> onBeforeCloseSubmitClicked(view) }
        closeBinding.header.closeButton.setOnClickListener { view -> onBeforeCloseCancelClicked(view) }
        closeBinding.actions.neverButton.setOnClickListener { view -> onBeforeCloseDoneClicked(view) }

        val angryFaceButton: View = feedbackFirstStepBinding.faces.angryFaceButton
        val neutralFaceButton: View = feedbackFirstStepBinding.faces.neutralFaceButton
        val happyFaceButton: View = feedbackFirstStepBinding.faces.happyFaceButton
        // One listener serves the three face buttons; onFaceSelected tells them apart by view id.
        val faceListener = View.OnClickListener { view -> onFaceSelected(view) }
        angryFaceButton.setOnClickListener(faceListener)
        neutralFaceButton.setOnClickListener(faceListener)
        happyFaceButton.setOnClickListener(faceListener)
    }

    private fun onReportProblemClicked(view: View) {
        // Passing a non-null message makes reportProblem open the report dialog rather than expand
        // the inline panel.
        reportProblem("")
    }

    /**
     * Held in a field so the same listener object is added in openLocationsList and removed there
     * and in onDestroy.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChanged()
    }

    /**
     * Any back stack change while the locations list is not visible reruns onResume to refresh the
     * screen, such as the list being popped.
     */
    private fun onBackStackChanged() {
        if (locationsFragment?.isVisible != true) {
            onResume()
        }
    }

    private fun onFeedbackStepDismissed(view: View) {
        hideFeedbackPanel()
    }

    private fun onFeedbackZeroNextClicked(view: View) {
        showFirstFeedbackStep()
    }

    private fun onFeedbackZeroSkipClicked(view: View) {
        showBeforeCloseStep()
    }

    private fun onFeedbackFirstSkipClicked(view: View) {
        showBeforeCloseStep()
    }

    /**
     * The later button and the header close both postpone the prompt; only the never button
     * disables it.
     */
    private fun onBeforeCloseSubmitClicked(view: View) {
        getVpnService()?.postponeFeedback()
        hideFeedbackPanel()
    }

    private fun onBeforeCloseCancelClicked(view: View) {
        getVpnService()?.postponeFeedback()
        hideFeedbackPanel()
    }

    private fun onBeforeCloseDoneClicked(view: View) {
        getVpnService()?.disableFeedback()
        hideFeedbackPanel()
    }

    /**
     * Maps the tapped face's view id to a mood; an unknown id returns without opening the dialog.
     */
    private fun onFaceSelected(view: View) {
        val mood = when (view.id) {
            2131361892 -> Feedback.Mood.ANGRY
            2131362170 -> Feedback.Mood.HAPPY
            2131362328 -> Feedback.Mood.NEUTRAL
            else -> return
        }
        showFeedbackDialog(mood)
    }

    private var popList: List<VpnPop>? = null

    /**
     * Hides the spinner, shows the locations button, keeps the SDK list after VpnPopFilter, then
     * re-resolves the stored location against the new list.
     */
    private fun onLocationsLoaded(vpnPopsList: List<VpnPop>) {
        hideLoadingIndicator()
        binding?.locationsButton?.visibility = View.VISIBLE
        popList = VpnPopFilter().filter(vpnPopsList)
        selectLocation(null)
    }

    /**
     * Attaches click handlers only when the binding exists, then the feedback handlers. The
     * switch-server button asks for confirmation; its negative button has no listener, so it only
     * closes the dialog.
     */
    private fun setupListeners() {
        binding?.let { binding ->
            binding.settingsButton.setOnClickListener { onOpenSettingsClicked(it) }
            binding.locationsButton.setOnClickListener { onLocationsClicked(it) }
            binding.connectButton.setOnClickListener { onConnectClicked(it) }
            binding.switchServerButton.setOnClickListener { view ->
                AlertDialog.Builder(requireActivity(), 2131951618)
                    .setTitle(2131887292)
                    .setMessage(2131887291)
                    .setPositiveButton(2131887289) { dialog, which ->
                        onDisconnectConfirmed(binding, dialog, which)
                    }
                    .setNegativeButton(2131887290, null)
                    .create()
                    .show()
            }
        }
        setupFeedbackListeners()
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onOpenSettingsClicked(view: View) {
        openSettings()
    }

    private fun onLocationsClicked(view: View) {
        openLocationsList()
    }

    private fun onConnectClicked(view: View) {
        startConnectionProcess()
    }

    /**
     * Takes the server computed by the view model; with none it logs and does nothing. Otherwise
     * it disconnects and connects to that server from the disconnect's completion callback.
     */
    private fun onDisconnectConfirmed(binding: FragmentHomeBinding, dialog: DialogInterface, which: Int) {
        val server = viewModel.nextServer.value
        if (server == null) {
            AppLogger.log("setupListeners: Next Vpn Server not available")
            return
        }
        getMainApplication()?.disconnect(onComplete = { connectToServer(server, it) })
    }

    /**
     * Opens the feedback dialog with the chosen mood and hides the first step at once, without
     * animation.
     */
    private fun showFeedbackDialog(mood: Feedback.Mood) {
        FeedbackReportFragment(moodSelected = mood)
            .show(parentFragmentManager, "FeedbackReportFragment")
        feedbackFirstStepBinding.root.visibility = View.GONE
    }

    /**
     * Shows the in-progress UI, then asks the activity to connect to the given server.
     */
    private fun connectToServer(server: VpnServer, complete: Boolean) {
        showIdleState()
        getMainActivity()?.connectVpn(server, false)
    }

    /**
     * Slides out at most one panel, the first visible in this order: problem report, before-close,
     * first step, zero step. It moves down by the screen height over 900 ms and is set GONE at the
     * end; the translation is left there, and expandView resets it before the next showing.
     */
    private fun hideFeedbackPanel() {
        val visibleView = when {
            problemReportBinding.root.visibility == View.VISIBLE -> problemReportBinding.root
            feedbackBeforeCloseStepBinding.root.visibility == View.VISIBLE -> feedbackBeforeCloseStepBinding.root
            feedbackFirstStepBinding.root.visibility == View.VISIBLE -> feedbackFirstStepBinding.root
            feedbackZeroStepBinding.root.visibility == View.VISIBLE -> feedbackZeroStepBinding.root
            else -> null
        }

        visibleView?.let { view ->
            val metrics = view.context.resources.displayMetrics
            val screenHeight = metrics.heightPixels.toFloat()

            ObjectAnimator.ofFloat(view, "translationY", 0f, screenHeight).apply {
                duration = 900
                interpolator = DecelerateInterpolator()
                addListener(SlideOutHideListener(view))
                start()
            }
        }
    }

    /**
     * Ticks do nothing; after 3 seconds the no-network screen is added to the activity's back
     * stack unless it is already shown. A commit after the activity saved its state throws
     * IllegalStateException, which is reported to Bugsnag at INFO level instead of crashing.
     */
    private fun createNoNetworkTimer() {
        noNetworkCountdown = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                try {
                    if (noNetworkShown) return

                    getMainActivity()?.supportFragmentManager?.beginTransaction()
                        ?.add(2131362019, NoNetworkFragment(), "NoNetwork")
                        ?.addToBackStack("NoNetwork")
                        ?.commit()
                    // Set only after the commit, so onNetworkRestored pops the screen only when
                    // this timer added it.
                    noNetworkShown = true
                    getMainApplication()?.getAnalytics()?.logEvent("Show NoNetwork Screen")

                    CoroutineScope(Dispatchers.Default).launch {
                    }
                } catch (e: IllegalStateException) {
                    Bugsnag.notify(e) {
                        it.severity = Severity.INFO
                        true
                    }
                }
            }
        }
    }

    /**
     * Decides whether onResume forces DISCONNECTED. No reset while connected or connecting;
     * otherwise no reset when any one of the current pop's g(), i() or h(), lowercased, equals the
     * stored city, country code or country. Stored values are compared as saved, so a pop city
     * Paris matches a stored paris but not Paris. With no current pop and a null stored field the
     * comparison is null == null, so no reset.
     */
    private fun shouldResetState(selectedLocation: LocationInfo?): Boolean {
        val state = ConnectionManager.getState(true)
        val pop = MainApplication.getInstance()?.getCurrentPop()
        val needsReset = when {
            state == VpnState2.CONNECTED || state == VpnState2.CONNECTING -> false
            pop?.g()?.lowercase() == selectedLocation?.city -> false
            pop?.i()?.lowercase() == selectedLocation?.countryCode -> false
            pop?.h()?.lowercase() == selectedLocation?.country -> false
            else -> true
        }
        AppLogger.log("shouldResetState: $needsReset")
        return needsReset
    }

    /**
     * When PermissionManager returns an intent, marks the request on the activity and launches it
     * through the activity's launcher; a null intent does nothing.
     */
    private fun requestVpnPermission(connect: Boolean) {
        PermissionManager.getVpnPermissionIntent()?.let { intent ->
            getMainActivity()?.setVpnPermissionRequested(true)
            getMainActivity()?.getVpnPermissionLauncher()?.launch(intent)
        }
    }

    /**
     * Grows the before-close panel out of the visible previous step: the zero step if visible,
     * else the first step, else a start height of 0. The panel is raised above the previous one,
     * measured for its natural height, then its height animates from the previous height to that
     * value while it slides from that offset to 0, and the previous step is set GONE at the end.
     * Example: previous 400 px, panel 600 px gives height 400 to 600 and translation 400 to 0 over
     * 300 ms.
     */
    private fun showBeforeCloseStep() {
        val previousStepBinding = feedbackZeroStepBinding.root.takeIf {
            it.visibility == View.VISIBLE
        } ?: feedbackFirstStepBinding.root.takeIf {
            it.visibility == View.VISIBLE
        }

        val startHeight = previousStepBinding?.height ?: 0

        val closeBinding = feedbackBeforeCloseStepBinding
        closeBinding.root.apply {
            elevation = 10f
            translationZ = 10f
            bringToFront()
        }
        // UNSPECIFIED specs let the panel report its full content height even while GONE.
        closeBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = closeBinding.root.measuredHeight
        closeBinding.root.visibility = View.VISIBLE

        val animationSet = AnimatorSet().apply {
            val heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
                addUpdateListener(::updateBeforeCloseHeight)
                duration = ANIMATION_DURATION_MS
            }

            val translateAnimator =
                ObjectAnimator.ofFloat(closeBinding.root, "translationY", startHeight.toFloat(), 0f)
                    .apply {
                        duration = ANIMATION_DURATION_MS
                    }
            // Height and slide run together, so the panel grows while rising into place.
            play(heightAnimator).with(translateAnimator)
            addListener(ViewHideListener(previousStepBinding))
            interpolator = DecelerateInterpolator()
        }
        animationSet.start()
    }

    /**
     * Shows the switch-server button only when a next server exists.
     */
    private fun setServerVisibility(server: VpnServer?) {
        val visibility = if (server == null) View.GONE else View.VISIBLE
        binding?.switchServerButton?.visibility = visibility
    }

    /**
     * Reassigning layoutParams makes the view lay out again with the animated height on every
     * frame.
     */
    private fun updateBeforeCloseHeight(animator: ValueAnimator) {
        val layoutParams = feedbackBeforeCloseStepBinding.root.layoutParams
        layoutParams.height = animator.animatedValue as Int
        feedbackBeforeCloseStepBinding.root.layoutParams = layoutParams
    }

    /**
     * Skipped when parentFragmentManager already holds a fragment with this tag, so the screen is
     * not stacked twice.
     */
    private fun showExpireSoonScreen() {
        if (parentFragmentManager.findFragmentByTag("ExpireSoonFragment") == null) {
            val fragment = ExpireSoonFragment()
            (requireActivity() as? MainActivity)?.showFragment(
                2131362019,
                fragment,
                "ExpireSoonFragment",
                "ExpireSoonFragment",
                TransitionAnimation.UP_DOWN
            )
        }
    }

    /**
     * Expiring soon with auto-renew off shows the expire-soon screen; every other case, null info
     * included, shows the activity prompt if it has not been shown yet.
     */
    private fun onSubscriptionInfo(info: SubscriptionInfoModel?) {
        if (info != null && info.isExpiringSoon && !info.isAutoRenewEnabled) {
            showExpireSoonScreen()
        } else if (getMainActivity() != null && getMainActivity()?.isPromptShown() == false) {
            getMainActivity()?.showPrompt()
        }
    }

    /**
     * Reveals a panel from height 0: measures its natural height, starts at height 0 pushed down
     * by that height, then animates height up and translation down to 0 together over 300 ms.
     * Example: measured 320 px gives height 0 to 320 while translationY goes 320 to 0. Starting at
     * full translation also undoes the offset hideFeedbackPanel leaves behind.
     */
    private fun expandView(view: View) {
        view.visibility = View.VISIBLE

        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val startHeight = 0
        val targetHeight = view.measuredHeight
        val layoutParams = view.layoutParams
        layoutParams.height = startHeight
        view.layoutParams = layoutParams
        view.translationY = targetHeight.toFloat()
        val animatorSet = AnimatorSet().apply {
            val heightAnimator =
                ValueAnimator.ofInt(startHeight, targetHeight).apply {
                    addUpdateListener { animator ->
                        updateViewHeight(view, animator)
                    }
                    duration = ANIMATION_DURATION_MS
                }

            val translateAnimator =
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    targetHeight.toFloat(),
                    0f
                )
                    .apply {
                        duration = ANIMATION_DURATION_MS
                    }
            play(heightAnimator).with(translateAnimator)
            // The set's interpolator is applied to both child animations.
            interpolator = DecelerateInterpolator()
        }
        animatorSet.start()
    }

    private fun updateViewHeight(view: View, animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }

    /**
     * Maps each state to UI and bookkeeping. UI calls are wrapped because they use requireContext
     * and the fragment may be detached. DISCONNECTED resets the layout, clears connected and the
     * next server and re-resolves the location; FAILED reports to Bugsnag, shows the failed look
     * and closes a visible locations list; CONNECTING shows idle or, after a failure,
     * reconnecting; DISCONNECTING changes nothing; CONNECTED shows the connected UI and fills in
     * location, IP and usage rows.
     */
    private fun onVpnStateChanged(state: VpnState2) {
        AppLogger.log("onVpnStateChanged: state=$state")
        when (state) {
            VpnState2.DISCONNECTED -> {
                try {
                    showDisconnectedState()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                connected = false
                selectLocation(null)
                viewModel.clearNextServer()
            }

            VpnState2.FAILED -> {
                Bugsnag.notify(Throwable("VPN Error: $state"))
                try {
                    showConnectingStateFailed()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                // A visible locations list is popped; popBackStack throws IllegalStateException
                // after the state is saved, which is ignored here.
                if (locationsFragment?.isVisible == true) {
                    try {
                        getMainActivity()?.supportFragmentManager?.popBackStack()
                    } catch (e: IllegalStateException) {
                    }
                }
            }

            VpnState2.CONNECTING -> {
                connected = false
                try {
                    // awaitingReset picks the reconnecting look; otherwise the idle look, first
                    // reverting the connected layout if the application still reports a VPN
                    // connection.
                    if (!awaitingReset) {
                        if (getMainApplication()?.isVpnConnected() == true) {
                            showDisconnectedState()
                        }
                        showIdleState()
                    } else {
                        showReconnectingState()
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }

            VpnState2.DISCONNECTING -> {}
            VpnState2.CONNECTED -> {
                // The list is popped only on a transition from not connected, so repeated
                // CONNECTED updates leave it open.
                if (locationsFragment?.isVisible == true && !connected) {
                    try {
                        getMainActivity()?.supportFragmentManager?.popBackStack()
                    } catch (e: IllegalStateException) {
                    }
                }

                try {
                    showConnectedState()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }

                // Set after the UI and the check above, so that check sees the previous value.
                connected = true
                if (getVpnService()?.hasConnectionFailures() == true) {
                    getVpnService()?.resetConnectionFailures()
                }
                getVpnService()?.registerSuccessfulConnection()

                // With a selected pop, the view model looks for the next server in it, given the
                // same SDK value this branch shows as the IP text outside streaming mode; without
                // one, the placeholder is shown and the location is looked up from the SDK's geo
                // data, ending in onPopSelected.
                val location = getMainActivity()?.getSelectedPop()
                if (location != null) {
                    viewModel.updateNextServer(
                        getMainApplication()?.getVpnSdk(),
                        location,
                        isStreamingMode(),
                        vpnSdk?.n()?.a()
                    )
                    showLocation(location.i(), location.h(), location.g())
                } else {
                    showNoConnection()
                    // Without an SDK the method returns here, skipping the IP and usage rows
                    // below.
                    val sdk = getMainApplication()?.getVpnSdk() ?: return
                    sdk.h().a({ onGeoDataReceived(sdk, it) })
                }

                // In streaming mode the IP comes from the network monitor, with a dash placeholder
                // until it arrives; otherwise the SDK value is shown directly.
                if (isStreamingMode()) {
                    binding?.ipAddressText?.text = "-.-.-.-"
                    getMainApplication()?.getNetworkMonitor()?.fetchPublicIp { onIpAddressReceived(it) }
                } else {
                    binding?.ipAddressText?.text = vpnSdk?.n()?.a()
                }

                // Download and upload rows are shown only for the OpenVPN protocol.
                val isOpenVpn = getVpnService()?.getProtocol() == VpnProtocol.OPENVPN
                binding?.downloadText?.visibility = if (isOpenVpn) View.VISIBLE else View.GONE
                binding?.uploadText?.visibility = if (isOpenVpn) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Passes the geo data's f() and e() to the SDK's w() and hands the pop it returns to
     * onPopSelected.
     */
    private fun onGeoDataReceived(sdk: IVpnSdk, vpnGeoData: VpnGeoData) {
        sdk.w(vpnGeoData.f(), vpnGeoData.e() ?: "").a(
            { onPopSelected(sdk, it) }
        )
    }

    /**
     * Same grow-in as showBeforeCloseStep, but always from the zero step's current height, and the
     * zero step is set GONE when the animation ends.
     */
    private fun showFirstFeedbackStep() {
        val startHeight = feedbackZeroStepBinding.root.height
        val closeBinding = feedbackFirstStepBinding
        closeBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = closeBinding.root.measuredHeight
        closeBinding.root.visibility = View.VISIBLE

        val animatorSet = AnimatorSet().apply {
            val heightAnimator =
                ValueAnimator.ofInt(startHeight, targetHeight).apply {
                    addUpdateListener(::updateFirstStepHeight)
                    duration = ANIMATION_DURATION_MS
                }
            val translateAnimator =
                ObjectAnimator.ofFloat(closeBinding.root, "translationY", startHeight.toFloat(), 0f)
                    .apply {
                        duration = ANIMATION_DURATION_MS
                    }
            play(heightAnimator).with(translateAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    feedbackZeroStepBinding.root.visibility = View.GONE
                }
            })
            interpolator = DecelerateInterpolator()
        }

        animatorSet.start()
    }

    private fun updateFirstStepHeight(animator: ValueAnimator) {
        val closeBinding = feedbackFirstStepBinding
        val layoutParams = closeBinding.root.layoutParams
        layoutParams.height = animator.animatedValue as Int
        closeBinding.root.layoutParams = layoutParams
    }

    /**
     * Adopts a pop found from geo data: stores it on the activity, asks the view model for the
     * next server in it and shows its names.
     */
    private fun onPopSelected(sdk: IVpnSdk, vpnPop: VpnPop) {
        getMainActivity()?.setSelectedPop(vpnPop)
        viewModel.updateNextServer(sdk, vpnPop, isStreamingMode(), vpnSdk?.n()?.a())
        showLocation(vpnPop.i(), vpnPop.h(), vpnPop.g())
    }

    private fun onIpAddressReceived(ipAddress: String?) {
        // A null address is ignored, leaving the dash placeholder from the CONNECTED branch.
        if (ipAddress != null) {
            // Ensure UI update is on the main thread
            activity?.runOnUiThread { showIpAddress(ipAddress) }
        }
    }

    private fun showIpAddress(address: String) {
        binding?.ipAddressText?.text = address
    }

    /**
     * Opens a fresh locations list carrying both pop lists. The back stack listener is detached
     * first so removing an old list does not rerun onResume, and attached again once the new list
     * is shown.
     */
    private fun openLocationsList() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)

        locationsFragment = LocationsListFragment().apply {
            setPops(popList)
            setStreamingPops(filteredPops)
        }

        locationsFragment?.let { fragment ->
            val manager = getMainActivity()?.supportFragmentManager
            // Any earlier list with the same tag is removed first, so only one sits in the
            // activity's manager.
            manager?.findFragmentByTag("LocationsList")?.let {
                manager.beginTransaction().remove(it).commit()
            }

            if (!fragment.isAdded) {
                getMainActivity()?.showFragment(
                    2131362019,
                    fragment,
                    "LocationsList",
                    "LocationsList",
                    TransitionAnimation.UP_DOWN
                )
                parentFragmentManager.addOnBackStackChangedListener(backStackListener)
            }
        }
    }

    /**
     * Shows settings in the same container the other full-screen fragments here use.
     */
    private fun openSettings() {
        (activity as? MainActivity)?.showFragment(2131362019, SettingsFragment(), "settingsFragment")
    }

    /**
     * A non-null message opens the report dialog with it and slides away whatever panel is
     * visible; null only expands the inline problem-report panel. onReportProblemClicked passes a
     * non-null message, showConnectingStateFailed passes null.
     */
    private fun reportProblem(message: String?) {
        if (message != null) {
            FeedbackReportFragment(
                feedbackType = FeedbackReportFragment.Type.REPORT_PROBLEM,
                reportMessage = message
            ).show(parentFragmentManager, "FeedbackReportFragment")
            hideFeedbackPanel()
        } else {
            expandView(problemReportBinding.root)
        }
    }

    /**
     * Reconnecting look used for CONNECTING after a failure; clearing awaitingReset means only the
     * first CONNECTING after it uses this look.
     */
    private fun showReconnectingState() {
        binding?.connectedLabel?.visibility = View.GONE
        awaitingReset = false
        binding?.background?.setBackgroundResource(2131100494)
        binding?.bottomBackground?.setBackgroundResource(2131100494)
        binding?.disconnectedGroup?.visibility = View.INVISIBLE
        binding?.toggleContainer?.visibility = View.VISIBLE
        binding?.toggleIcon?.setImageResource(2131231343)
        binding?.toggleStatusText?.text = getString(2131886661)
        showLoadingIndicator()
        binding?.connectionTimeText?.text = ""
        binding?.connectionTimeText?.visibility = View.INVISIBLE
    }

    /**
     * Stops the spinner animation, hides it and shows the status text in its place;
     * showLoadingIndicator does the reverse.
     */
    private fun hideLoadingIndicator() {
        binding?.loadingIndicator?.clearAnimation()
        binding?.loadingIndicator?.visibility = View.GONE
        binding?.statusText?.visibility = View.VISIBLE
    }

    private fun showLoadingIndicator() {
        binding?.statusText?.visibility = View.GONE
        binding?.loadingIndicator?.visibility = View.VISIBLE
        // A linear interpolator keeps the loaded rotation at constant speed.
        val rotation = AnimationUtils.loadAnimation(context, 2130772018)
        rotation.interpolator = LinearInterpolator()
        binding?.loadingIndicator?.startAnimation(rotation)
    }

    /**
     * Registers onDataUsage and onConnectionDataError with the SDK's i().e(); returns null when
     * the application or SDK is missing.
     */
    private fun createUsageCallback(): ICallback? {
        return getMainApplication()?.getVpnSdk()?.i()?.e(
            { onDataUsage(it) },
            { onConnectionDataError(it) }
        )
    }

    /**
     * Shows the untrusted-network screen for the current networkName.
     */
    private fun showUntrustedNetwork() {
        val fragment = UntrustedNetworkFragment(networkName)
        (requireActivity() as? MainActivity)?.showFragment(
            2131362019,
            fragment,
            "UntrustedNetworkFragment",
            "UntrustedNetworkFragment",
            TransitionAnimation.UP_DOWN
        )
    }

    /**
     * Ignores updates whose a() is 0 or less. Totals are base plus the SDK counter minus the reset
     * offset; for example base 100, a() 5000 and reset 1000 give 4100. The IP text is refreshed
     * too. A NullPointerException is reported to Bugsnag as a warning with a() attached as
     * metadata.
     */
    private fun onDataUsage(vpnDataUsage: VpnDataUsage) {
        if (vpnDataUsage.a() > 0) {
            try {
                downloadTotal = downloadBase + vpnDataUsage.a() - lastResetDownload
                uploadTotal = uploadBase + vpnDataUsage.c() - lastResetUpload

                binding?.downloadText?.text =
                    getMainActivity()?.formatBytes(downloadTotal)
                binding?.uploadText?.text =
                    getMainActivity()?.formatBytes(uploadTotal)
                binding?.ipAddressText?.text = vpnSdk?.n()?.a()
            } catch (e: NullPointerException) {
                Bugsnag.notify(e) {
                    it.severity = Severity.WARNING
                    it.addMetadata(
                        "custom",
                        "Wrong value",
                        vpnDataUsage.a()
                    )
                    true
                }
            }
        }
    }

    /**
     * Toggles the connection: disconnects when the application reports one, otherwise asks the
     * activity to connect; a null answer counts as not connected.
     */
    private fun startConnectionProcess() {
        val isConnected = getMainApplication()?.isVpnConnected()
        AppLogger.log("startConnectionProcess: connected=$isConnected")
        if (isConnected == true) {
            getMainApplication()?.disconnect()
        } else {
            getMainActivity()?.connectVpn()
        }
    }

    /**
     * Reports the usage stream error to Bugsnag as a warning and writes it to the log.
     */
    private fun onConnectionDataError(throwable: Throwable) {
        Bugsnag.notify(throwable) { markWarning(it) }
        throwable.printStackTrace()
        AppLogger.error(throwable, "Failed to listen to connection data")
    }

    /**
     * Returning true lets Bugsnag send the event.
     */
    private fun markWarning(it: Event): Boolean {
        it.severity = Severity.WARNING
        return true
    }

    /**
     * Stores the streaming list, pushes it to the locations list and refreshes its adapter if
     * visible, then re-resolves the location against it.
     */
    private fun updateLocations(pops: List<VpnPop>) {
        binding?.locationsButton?.visibility = View.VISIBLE
        filteredPops = pops

        locationsFragment?.setStreamingPops(pops)

        if (locationsFragment?.isVisible == true) {
            locationsFragment?.getBinding()?.locationsRecycler?.adapter?.notifyDataSetChanged()
        }
        selectLocation(null)
    }

    /**
     * True from a CONNECTED state until the next DISCONNECTED or CONNECTING; seeded in onCreate.
     */
    private var connected = false

    /**
     * True while the no-network screen added by the timer is up; stops it being added twice and
     * guards the pop in onNetworkRestored.
     */
    private var noNetworkShown = false

    private fun onLocationsUpdated(locations: ArrayList<VpnPop>) {
        updateLocations(locations)
    }

    /**
     * Hides the panel that hideFeedbackPanel slid out.
     */
    private class SlideOutHideListener(
        private val view: View
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }

    /**
     * Hides the previous feedback step once the next one has grown over it; null does nothing.
     */
    private inner class ViewHideListener(
        private val previousStepBinding: View?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            previousStepBinding?.visibility = View.GONE
        }
    }

    /**
     * One function value used for both ConnectionManager.addListener in onCreate and
     * removeListener in onDestroy.
     */
    private val stateListener: (VpnState2) -> Unit = ::onVpnStateUpdate

    /**
     * Moves each state to the UI thread; with no activity attached the update is dropped.
     */
    private fun onVpnStateUpdate(state: VpnState2) {
        activity?.runOnUiThread {
            onVpnStateChanged(state)
        }
    }
}
