/*
 * Drives a location-picker screen: it builds list rows from the pop lists handed in through
 * updateAllPops and onStreamingServerListLoaded, shows them in one of three filter modes, and
 * starts connections through MainActivity when a row or the connect panel is tapped. Each filter
 * change ends in applyFilter, which stores the streaming flag and calls handleLocationLoad; that
 * rebuilds allItems through a show* method, replays any search text into filteredItems and
 * persists the chosen location through applyLocation. Index lookups read filteredItems when it has
 * entries and allItems otherwise, so adapter positions, findCurrentLocation and onItemClick all
 * rely on that same choice. Connecting while a tunnel is up goes through prepareConnection, which
 * disconnects first, blocks list touches through the connecting flag and then runs the connect
 * step as disconnectJob. Switching into or out of streaming mode while connected asks for
 * confirmation and disconnects before the filter applies.
 */
package app.locations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackDialog
import app.logging.Log
import app.ui.binding.ButtonRowBinding
import app.ui.binding.ToolbarListBinding
import com.cyvano.vpn.sdk.model.VpnPop
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.ConnectionManager
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.SettingsStore
import com.evroria.vpn.consumer.VpnState2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * LocationListFragment handles the VPN server location selection screen.
 *
 * Responsibilities:
 * - List all available or filtered VPN locations (All / Favorites / Streaming).
 * - Handle user interactions for favoriting locations and updating the UI.
 * - Trigger VPN connections to selected locations, using MainActivity and MainApplication state.
 */
class LocationListFragment : Fragment(), LocationAdapter.OnLocationClickListener {

    companion object {
        /**
         * Applied only when the panel slides back to 0; opening uses the animator's default
         * duration.
         */
        private const val PANEL_ANIMATE_DURATION = 200L
        /**
         * How long restoreConnectCtaWithDelay waits before restoring the title and hiding the
         * spinning logo.
         */
        private const val CONNECT_PREP_DELAY_MS = 500L
    }

    /**
     * Last text given to filterLocations; handleLocationLoad replays it after each rebuild when it
     * is non-empty, so a filter change keeps the search applied.
     */
    private var searchQuery: String? = null
    /**
     * Full pop list from updateAllPops; showAllLocations and showFavoriteLocations build rows from
     * it, and null leaves only the best-available row in All mode.
     */
    private var allPops: List<VpnPop>? = null
    /**
     * Pops from onStreamingServerListLoaded; showStreamingLocations builds its rows only from this
     * list.
     */
    private var favoritePops: List<VpnPop>? = null
    /**
     * Null until the first setFilterMode; needsDisconnectFirst treats null as no previous mode, so
     * the first filter never prompts a disconnect.
     */
    private var filterMode: FilterMode? = null
    /**
     * Set by animatePanel when an animation starts, not when it ends.
     */
    private var panelOpen = false
    /**
     * True from prepareConnection until the disconnect callback arrives; the item touch listener
     * swallows every list touch while it is set.
     */
    private var connecting = false
    /**
     * True when the last connection started from the connect panel, false after a row tap;
     * retryConnection uses it to decide whether to show the header spinner.
     */
    private var connectRequested = false
    /**
     * Y of the first row's view as last seen by the scroll listener, null when that row is
     * off-screen; applyFilter resets it to 0f and onResume opens the panel only while it is null.
     */
    private var scrollOffset: Float? = null
    /**
     * Rows of the current filter mode, rebuilt from scratch by each show* method.
     */
    private val allItems = mutableListOf<LocationItem>()
    /**
     * Search matches; an empty list is read everywhere as no search active, so index lookups fall
     * back to allItems.
     */
    private val filteredItems = mutableListOf<LocationItem>()
    /**
     * Connect step launched after a successful disconnect; connectTo refuses new direct
     * connections while it is active.
     */
    private var disconnectJob: Job? = null
    private lateinit var problemBinding: ButtonRowBinding // problem report panel binding

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access uses safe calls and
     * does nothing once the view is gone.
     */
    var binding: ToolbarListBinding? = null
        private set

    /**
     * updateFilterTabs maps ALL to filterButton, FAVORITES to sortButton and FOR_STREAMING to
     * modeButton.
     */
    private enum class FilterMode { ALL, FAVORITES, FOR_STREAMING }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Swaps a row's icon for the loader and spins it; updateRowIcon later restores the flag and
     * clears the animation.
     */
    private fun startSpinner(view: View) {
        view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_loader)
        val rotate = AnimationUtils.loadAnimation(context, R.anim.spinner_rotate)
        rotate.interpolator = LinearInterpolator()
        view.findViewById<ImageView>(R.id.icon).startAnimation(rotate)
    }

    /**
     * Greys out the bottom layout with a spinning back image, asks for streaming servers again and
     * counts a failed connection in SettingsStore; resetConnectButton undoes the dimming.
     */
    private fun onOverlayClick(view: View) {
        dimConnectButton()
        MainApplication.application?.fetchStreamingServers()
        getVpnManager()?.incrementFailedConnections()
    }

    /**
     * Passes a non-null message, so showProblemReport opens the feedback dialog rather than the
     * in-app panel.
     */
    private fun onReportProblemClick(view: View) {
        showProblemReport("")
    }

    // Handle click on the problem panel's close button
    private fun onProblemPanelCloseClick(v: View) {
        hideProblemPanel()
    }

    private fun onAllFilterClick(v: View) {
        setFilterMode(FilterMode.ALL)
    }

    private fun onStreamingFilterClick(v: View) {
        setFilterMode(FilterMode.FOR_STREAMING)
    }

    private fun onFavoritesFilterClick(v: View) {
        setFilterMode(FilterMode.FAVORITES)
    }

    private fun onAdvancedClick(v: View) {
        parentFragmentManager.V0()
    }

    private fun onConnectClick(v: View) {
        connectRequested = true

        // The best-available row is the one with no pop; without it on the list the tap only
        // records connectRequested and connects nothing.
        val bestAvailable = allItems.firstOrNull { it.pop == null }
        if (bestAvailable == null) {
            return
        }

        val app = MainApplication.application
        // Position 1 mirrors the order moveConnectedToTop gives when a matching row is moved to 0,
        // which pushes best available to 1; otherwise best available stays at 0.
        val useDisconnectSlot =
            app?.isVpnConnected == true &&
                    findMatchingItem() != null

        val slotIndex = if (useDisconnectSlot) 1 else 0

        // The header spinner shows, and restoreConnectCtaWithDelay is handed on as the completion
        // callback.
        connectTo(
            item = bestAvailable,
            position = slotIndex,
            showConnectingIndicator = true,
            onComplete = ::restoreConnectCtaWithDelay
        )
    }

    // Called when the server list changes
    private fun onLocationsUpdated(locations: ArrayList<*>) {
        // The payload is ignored; only streaming mode reacts, by redrawing or falling back to All.
        refreshForStreaming()
    }

    // Handles search view touch to expand/reset text input
    private fun onSearchTouch(view: View, event: MotionEvent): Boolean {
        // Opening the field and clearing its text fires onQueryTextChange with an empty query,
        // which rebuilds the current mode's list; returning true consumes the touch.
        binding?.searchView?.isIconified = false
        binding?.searchView?.setQuery("", false)
        return true
    }

    // Handles search view close (back press or close button)
    private fun onSearchClose(): Boolean {
        // Returning false lets SearchView run its default close handling after the keyboard is
        // hidden.
        binding?.searchView?.let { hideKeyboard(it) }
        return false
    }

    // Handle row click: the favorite button toggles the favorite, anything else connects
    override fun onItemClick(position: Int, view: View?) {

        // Clearing connectRequested makes retryConnection skip the header spinner for connections
        // started from a row.
        connectRequested = false

        // Must pick the same list the adapter shows: filteredItems while it holds matches,
        // allItems otherwise.
        val item = if (filteredItems.isEmpty()) {
            allItems[position]
        } else {
            filteredItems[position]
        }

        if (view?.id == R.id.button) {
            toggleFavorite(item)
        } else {
            connectTo(item, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) return
        // Without the content binding the rest of setup, including listeners and the first filter,
        // is skipped.
        problemBinding = binding!!.contentBinding ?: return

        problemBinding.root.visibility = View.GONE // ensure hidden on entry

        // Server list updates arrive only while the view lifecycle is active and go to
        // onLocationsUpdated.
        MainApplication.application?.serverList?.observe(viewLifecycleOwner) { locations ->
            onLocationsUpdated(locations)
        }
        getVpnManager()?.markLocationsLoaded()

        // Keep the list disabled while a connection is in progress.
        if (ConnectionManager.currentState(true) == VpnState2.CONNECTING) {
            setListEnabled(false)
            // The search view is disabled down its whole view tree, not only its root.
            binding?.searchView?.let { setEnabledRecursive(it, false) }
        }

        // Slide the panel in or out as the list scrolls.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Panel tracking runs only when the streaming flag is off and the list is not in
                // Favorites mode; otherwise the callback does nothing.
                if (!isVpnConnectedNow() && getFilterMode() != FilterMode.FAVORITES) {
                    val firstPosition = 0
                    // findViewByPosition returns null once row 0 is scrolled off-screen, and that
                    // null is what opens the panel.
                    val topView =
                        recyclerView.layoutManager
                            ?.findViewByPosition(firstPosition)

                    setScrollOffset(topView?.y)

                    // Null opens the panel and exactly 0f closes it; any other offset, such as a
                    // partly scrolled first row at -40f, leaves the panel as it is.
                    when {
                        getScrollOffset() == null -> {
                            if (!isPanelOpen()) {
                                setPanelOpenSafe(true)
                            }
                        }

                        getScrollOffset() == 0f -> {
                            if (isPanelOpen()) {
                                setPanelOpenSafe(false)
                            }
                        }
                    }

                    super.onScrolled(recyclerView, dx, dy)
                }
            }
        })

        // Prevent interactions with RecyclerView while connecting is true to avoid multiple vpn connection attempts.
        binding?.recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // While prepareConnection waits for the disconnect, every touch is intercepted so
                // a second row tap cannot start another connection.
                return isConnecting()
            }
        })

        // With the streaming flag on, streaming mode is chosen; otherwise Favorites survives view
        // recreation because filterMode lives on the fragment, and any other mode falls back to
        // All.
        if (isVpnConnectedNow()) {
            setFilterMode(FilterMode.FOR_STREAMING)
        } else {
            val previousMode = getFilterMode()

            if (previousMode == FilterMode.FAVORITES) {
                setFilterMode(FilterMode.FAVORITES)
            } else {
                setFilterMode(FilterMode.ALL)
            }
        }

        // Runs after problemBinding is assigned, since it wires the problem panel buttons
        // directly.
        setupClickListeners()

        // Setup search view text listener for filtering logic
        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only hides the keyboard; filtering already happened on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding?.searchView?.let { hideKeyboard(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryChanged(newText)
                return true
            }
        })

        // Configure search view behaviors
        binding?.searchView?.setOnTouchListener { v, event -> onSearchTouch(v, event) }
        binding?.searchView?.setOnCloseListener { onSearchClose() }

        // Hide streaming filter below Android 11 (API 30) and on devices without IPsec tunnel support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val context = context ?: return
            // The early returns keep the streaming button when there is no context, or on Android
            // 11+ when the IPsec tunnel feature is present or cannot be queried; below Android 11,
            // or when the feature is absent, the button is hidden.
            if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_IPSEC_TUNNELS) != false) {
                return
            }
        }
        binding?.modeButton?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Clears connecting so list touches are accepted again when the screen resumes.
        connecting = false

        // Animate panel only if no existing scroll state is cached
        if (scrollOffset == null) {
            animatePanel(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks, such as the delayed restoreConnectCtaWithDelay, then find binding null
        // and change nothing.
        binding = null
    }

    // Setup click listeners for UI components
    private fun setupClickListeners() {
        problemBinding.reportButton.setOnClickListener(::onReportProblemClick)

        // Close button slides the problem panel away.
        problemBinding.closeButton.setOnClickListener(::onProblemPanelCloseClick)

        binding?.filterButton?.setOnClickListener(::onAllFilterClick)
        binding?.modeButton?.setOnClickListener(::onStreamingFilterClick)
        binding?.sortButton?.setOnClickListener(::onFavoritesFilterClick)
        binding?.menuImage?.setOnClickListener(::onAdvancedClick)
        // The content panel starts a best-available connection, while the bottom layout dims
        // itself and counts a failed connection.
        binding?.contentLayout?.setOnClickListener(::onConnectClick)
        binding?.bottomLayout?.setOnClickListener(::onOverlayClick)
    }

    private fun getHostActivity(): MainActivity? {
        return activity as? MainActivity
    }
    /**
     * Returns the application's SettingsStore, or null without an application; callers treat null
     * as nothing saved.
     */
    private fun getVpnManager(): SettingsStore? {
        return MainApplication.application?.settings
    }

    fun getScrollOffset(): Float?{
        return scrollOffset
    }
    fun setScrollOffset(offset : Float?){
        this.scrollOffset = offset
    }

    fun isConnecting(): Boolean{
        return connecting
    }
    /**
     * Only starts the animation; the scroll listener checks isPanelOpen first so it does not
     * restart it.
     */
    private fun setPanelOpenSafe(open : Boolean){
        animatePanel(open)
    }

    private fun getFilterMode(): FilterMode?{
        return filterMode
    }

    fun isPanelOpen(): Boolean{
        return panelOpen
    }
    fun onQueryChanged(query: String?){
        filterLocations(query)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Returns isVpnConnected, which reads the stored isStreamingModeEnabled flag and gives false
     * when settings are missing.
     */
    fun isVpnConnectedNow(): Boolean{
        return isVpnConnected()
    }
    private fun isVpnConnected(): Boolean{
        var streamingModeOn = getVpnManager()?.isStreamingModeEnabled ?: false
        return streamingModeOn
    }
    /**
     * Greys out the bottom layout, blocks further clicks on it and spins backImage;
     * resetConnectButton reverses each step.
     */
    private fun dimConnectButton(){

        binding?.subtitleText?.visibility = View.INVISIBLE
        binding?.bottomLayout?.alpha = 0.4f
        binding?.bottomLayout?.isClickable = false
        binding?.bottomLayout?.isFocusable = false
        binding?.backImage?.visibility = View.VISIBLE

        val rotate =
            AnimationUtils.loadAnimation(context, R.anim.spinner_rotate)
        rotate.interpolator = LinearInterpolator()
        binding?.backImage?.startAnimation(rotate)
    }

    /**
     * The title is hidden in both branches and only hideConnectingIcon shows it again, so a false
     * call restores the logo image but leaves the title hidden.
     */
    fun setConnectingIndicator(show : Boolean) {

        binding?.titleText?.visibility = View.INVISIBLE

        if (show) {

            binding?.logoImage?.visibility = View.VISIBLE

            val rotate =
                AnimationUtils.loadAnimation(context, R.anim.spinner_rotate)
            rotate.interpolator = LinearInterpolator()
            binding?.logoImage?.startAnimation(rotate)

        } else {
            binding?.logoImage?.clearAnimation()
            binding?.logoImage?.setImageResource(R.drawable.ic_logo)
        }
    }

    /**
     * Reconnects to the current location at its list index; the header spinner and delayed restore
     * follow only when the last attempt came from the connect panel.
     */
    fun retryConnection() {
        val location = findCurrentLocation() ?: return
        Log.d("retryConnection: location=$location")

        connectTo(
            item = location.value,
            position = location.index,
            showConnectingIndicator = connectRequested,
            onComplete = if (connectRequested) ::restoreConnectCtaWithDelay else null
        )
    }
    /**
     * Reverses setConnectingIndicator: the title returns and the spinning logo is stopped and
     * hidden.
     */
    private fun hideConnectingIcon()
    {
        binding?.titleText?.visibility = View.VISIBLE
        binding?.logoImage?.clearAnimation()
        binding?.logoImage?.visibility = View.INVISIBLE
    }
    private fun resetConnectButton(){

        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.bottomLayout?.isClickable = true
        binding?.bottomLayout?.isFocusable = true
        binding?.bottomLayout?.alpha = 1f
        binding?.backImage?.clearAnimation()
        binding?.backImage?.visibility = View.GONE
    }

    /**
     * Unlocks the list and restores the flag icon on the current location's row without
     * connecting.
     */
    fun resetConnection() {
        val location = findCurrentLocation() ?: return
        Log.d("resetConnection: location=$location")

        onPopSelected(position = location.index, pop = location.value.pop)
    }

    // Filter locations based on user input query
    private fun filterLocations(query: String?) {

        // Example: with rows labelled 'X : Lyon' and 'Y : Nice', the query 'LY' lowercases to 'ly'
        // and keeps only the first row. A null query skips both blocks and only clears
        // searchQuery.
        if (query != null) {

            filteredItems.clear()
            for (item in allItems) {
                // Case-insensitive substring match on the label; an empty query matches every row.
                if (item.label.lowercase().contains(query.lowercase())) {
                    filteredItems.add(item)
                }
            }

            getHostActivity()?.let {
                // A fresh adapter is built on each call rather than updating the old one.
                binding?.recyclerView?.adapter = LocationAdapter(
                    filteredItems,
                    it,
                    this,
                    findCurrentLocation()?.value?.pop
                )
            }

            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        }

        // Reset to current filter mode when search is cleared
        if (query != null && query.isEmpty()) {
            // An empty query rebuilds the mode's list, which also clears filteredItems; with no
            // mode yet it returns before searchQuery is stored.
            when (filterMode) {
                FilterMode.ALL -> showAllLocations()
                FilterMode.FAVORITES -> showFavoriteLocations()
                FilterMode.FOR_STREAMING -> showStreamingLocations()
                null -> return
            }
        }

        searchQuery = query
    }

    /**
     * Given one value, ObjectAnimator starts from the view's current translationY, so opening
     * moves the panel to -250f from wherever it is and closing returns it to 0f; panelOpen changes
     * immediately.
     */
    private fun animatePanel(isVisible: Boolean) {

        val bottomLayout = binding?.contentLayout

        val animator = ObjectAnimator.ofFloat(
            bottomLayout,
            "translationY",
            -250f
        )
        if (!isVisible) {
            animator.setFloatValues(0f)
            animator.duration = PANEL_ANIMATE_DURATION
        }
        animator.start()
        panelOpen = isVisible
    }

    // Apply selected filter mode (ALL / FAVORITES / STREAMING)
    private fun applyFilter(mode: FilterMode) {
        filterMode = mode
        // Resetting scrollOffset to 0f keeps onResume from reopening the panel until the list is
        // scrolled past row 0.
        scrollOffset = 0f
        animatePanel(false)

        // Store the streaming mode flag in SettingsStore
        getVpnManager()?.isStreamingModeEnabled = (mode == FilterMode.FOR_STREAMING)
        // isVpnConnected reads the flag written just above, so this branch sees the mode just
        // chosen: streaming starts the untrusted-network service, any other mode only turns its
        // notifications back on when enabled.
        context?.let { context ->
            if (isVpnConnected()) {
                UntrustedNetworkCheckerService.start(context)
            } else if (getVpnManager()?.isUntrustedNotificationsEnabled == true) {
                // Re-enable untrusted network notifications outside streaming mode.
                UntrustedNetworkCheckerService.setShowNotification(context, true)
            }
        }
        updateFilterTabs(mode)
        // handleLocationLoad rebuilds rows for filterMode, which is why filterMode is set at the
        // top.
        handleLocationLoad()
    }


    // Enable or disable the filter tabs
    private fun setListEnabled(enabled: Boolean) {
        // Only direct children are toggled; views nested deeper in the group keep their state.
        val group = binding?.filterGroup ?: return

        for (i in 0 until group.childCount) {
            group.getChildAt(i).isEnabled = enabled
        }
    }

    /**
     * Picks the location to persist after a rebuild. Example: nothing saved, streaming flag off
     * and state not CONNECTED: All mode applies its first row, best available, while an empty
     * Favorites list applies a synthetic best-available item. When CONNECTED with the flag off and
     * no match, nothing is applied.
     */
    private fun handleLocationLoad() {

        val app = MainApplication.application

        val selectedToConnect = app?.selectedPop
        Log.d("handleLocationLoad: selectedToConnectVpnPop=$selectedToConnect")


        when (filterMode) {
            FilterMode.ALL -> showAllLocations()
            FilterMode.FAVORITES -> showFavoriteLocations()
            FilterMode.FOR_STREAMING -> showStreamingLocations()
            else -> return
        }

        // Reapplies the search because the show* call above cleared filteredItems.
        if (!searchQuery.isNullOrEmpty()) {
            filterLocations(searchQuery)
        }

        // findMatchingItem searches allItems only, so a saved location outside the current mode's
        // rows gives null.
        var location = findMatchingItem()

        if (location == null) {

            when {
                // With the streaming flag on, an empty list leaves location null and nothing is
                // persisted.
                isVpnConnectedNow() ->
                    location = allItems.firstOrNull()

                ConnectionManager.currentState() != VpnState2.CONNECTED -> {
                    if (location == null) {
                        location = allItems.firstOrNull()
                        if (location == null) {
                            location = LocationItem(getString(R.string.location_best_available), null)
                        }
                    }
                }
            }
        }

        if (location != null) {
            applyLocation(location)
        }
    }

    /**
     * Returns the first row whose pop's g() and i() equal the saved city and countryCode, ignoring
     * case; the best-available row has no pop and never matches, and with nothing saved the result
     * is null.
     */
    private fun findMatchingItem(): LocationItem? {

        val vpnManager = getVpnManager() ?: return null
        val info = vpnManager.lastLocationInfo
            ?: return null   // stop if nothing saved

        var matched: LocationItem? = null

        for (item in allItems) {

            val cityMatch =
                item.pop?.g()?.lowercase() ==
                        info.city.lowercase()

            val countryMatch =
                item.pop?.i()?.lowercase() ==
                        info.countryCode.lowercase()

            if (cityMatch && countryMatch) {

                matched = item
                break
            }
        }

        return matched
    }

    /**
     * Runs on the main looper after CONNECT_PREP_DELAY_MS; if the view is gone by then, binding is
     * null and nothing changes.
     */
    private fun restoreConnectCtaWithDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            hideConnectingIcon()
        }, CONNECT_PREP_DELAY_MS)
    }

    /**
     * Initiates VPN connection to the selected location.
     * Handles spinner updates, flag updates, and disconnect-before-connect logic.
     */
    private fun connectTo(
        item: LocationItem,
        position: Int,
        showConnectingIndicator: Boolean = false,
        onComplete : (() -> Unit)? = null
    ) {

        Log.d("connectTo: selectedLocation = $item, selectedPosition = $position")

        // Without MainActivity nothing happens, not even the list lock below.
        val activity = getHostActivity() ?: return

        val vpnSdk = MainApplication.application?.vpnSdk

        // List and search stay locked until onPopSelected or a failed disconnect unlocks them.
        setListEnabled(false)
        binding?.searchView?.let { sv -> setEnabledRecursive(sv, false) }

        // On Android 11+ with the streaming flag on, the running state of FastVpnService decides;
        // otherwise the SDK's a() result does.
        val needDisconnect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isVpnConnected()) {
            FastVpnService.isRunning()
        } else {
            vpnSdk?.a() == true
        }

        if (needDisconnect ) {

            Log.d("connectTo: Vpn connected need disconnect")

            // Disconnects first; after a successful disconnect the connect step runs as
            // disconnectJob on the IO dispatcher, persisting the location on success and unlocking
            // the list on failure.
            prepareConnection(
                position = position,
                showConnectingIndicator = showConnectingIndicator) {

                activity.connectVpnDefault(
                    onSuccess = {
                        applyLocation(item)
                    },
                    onFailure = {
                        onPopSelected(position, item.pop)
                    },
                    onComplete = onComplete
                )
            }
            return
        }

        // If user spams click to connect to another location while it is disconnecting, then we ignore the request.
        if(disconnectJob?.isActive ?: false){
            Log.w("connectTo: On going disconnect job")
            return
        }

        // Direct path: success persists the location and spins the row, failure unlocks the list
        // and restores the row icon.
        activity.connectVpnDefault(
            onSuccess = { connectLocation(item, position, showConnectingIndicator) },
            onFailure = { resetToPop(position, item) },
            onComplete = onComplete)
    }
    private fun resetToPop(position: Int,item : LocationItem){
        onPopSelected(position, item.pop)
    }

    /**
     * Ends an attempt: unlocks tabs and search, puts the flag icon back on the row and clears the
     * header spinner; pop is not read.
     */
    private fun onPopSelected(position: Int, pop: VpnPop?) {

        setListEnabled(true)
        binding?.searchView?.let { sv -> setEnabledRecursive(sv, true) }

        // Update spinner icons after selection
        updateRowIcon(position)
        hideConnectingIcon()
    }

    private fun updateRowIcon(position: Int) {
        val row = getItemView(position)
        // getItemView is null for rows not bound on screen, so those rows are skipped.
        row?.findViewById<ImageView>(R.id.icon)?.setImageResource(getFlagResId())
        row?.findViewById<ImageView>(R.id.icon)?.clearAnimation()
    }
    /**
     * Persists the location first, then spins the row at position and, when asked, the header
     * logo.
     */
    private fun connectLocation(item: LocationItem, position: Int, showIndicator : Boolean) {
        applyLocation(item)
        getItemView(position)?.let(::startSpinner)
        if (showIndicator) {
            setConnectingIndicator(true)
        }
    }

    /**
     * Sets connecting before the disconnect so the touch interceptor blocks the list;
     * onDisconnected runs on the given dispatcher only after a successful disconnect. Without an
     * application instance nothing is started.
     */
    private fun prepareConnection(
        position: Int,
        showConnectingIndicator: Boolean = false,
        context: CoroutineDispatcher = Dispatchers.IO,
        onDisconnected: () -> Unit
    ) {

        connecting = true

        MainApplication.application?.let { app ->
            app.disconnectVpn { success ->
                onConnectionPrepared(
                    success,
                    position,
                    showConnectingIndicator,
                    context,
                    onDisconnected
                )
            }
        }
    }

    private fun onConnectionPrepared(
        success: Boolean,
        position: Int,
        showConnectingIndicator: Boolean,
        context: CoroutineDispatcher,
        onDisconnected: () -> Unit
    ) {

        // On success the row icons and spinners are set first, then onDisconnected is launched and
        // stored as disconnectJob before connecting is cleared.
        if (success) {

            // Example: connecting from position 3 puts the current flag back on row 0; from
            // position 0 nothing is reset because row 0 is about to spin. Position -1 from
            // switchMode also resets row 0.
            resetPreviouslySelectedIcon(position)

            getItemView(
                position
            )?.let(::startSpinner)

            if (showConnectingIndicator) {
                setConnectingIndicator(true)
            }
            // Launched in lifecycleScope, so the step is cancelled when the fragment's lifecycle
            // is destroyed.
            disconnectJob = lifecycleScope.launch(context) {
                onDisconnected()
            }

            connecting = false

        } else {
            // Failure unlocks list and search and removes the mode-switch overlay, leaving
            // filterMode unchanged.
            connecting = false
            setListEnabled(true)
            binding?.searchView?.let { sv -> setEnabledRecursive(sv, true) }
            hideFooter()
        }
    }

    /**
     * Null when no view holder is bound for position, including -1 and rows scrolled off-screen.
     */
    private fun getItemView(position: Int): View? {
        return binding
            ?.recyclerView
            ?.findViewHolderForAdapterPosition(position)
            ?.itemView
    }
    private fun resetPreviouslySelectedIcon(position: Int) {
        if (position != 0) {

            val firstRow = getItemView(0)

            firstRow?.findViewById<ImageView>(R.id.icon)?.setImageResource(getFlagResId())
        }
    }
    /**
     * List and frameContainer are shown one at a time; showStreamingLocations swaps them when its
     * list is empty.
     */
    private fun showListView() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.frameContainer?.visibility = View.GONE
    }
    /**
     * A row without a pop stores 'bestavailable' with null fields and clears the activity's
     * selectedPop; otherwise the pop's lowercased i() and g() plus its h() are stored and it
     * becomes selectedPop.
     */
    private fun applyLocation(item: LocationItem) {
        val pop = item.pop

        if (pop == null) {

            getVpnManager()?.setLastConnectedLocation(
                "bestavailable",
                null,
                null
            )
            getHostActivity()?.selectedPop = null
            return
        } else {
            getVpnManager()?.setLastConnectedLocation(
                pop.i().lowercase(),
                pop.g().lowercase(),
                pop.h()
            )
            getHostActivity()?.selectedPop = pop
        }
    }

    // Update header styling to reflect current filter selection
    private fun updateFilterTabs(mode: FilterMode) {

        // Colors come from the application context, so they resolve even before the binding check
        // below.
        val normalColor =
            ContextCompat.getColorStateList(
                MainApplication.appContext,
                R.color.filter_normal
            )

        val activeColor =
            ContextCompat.getColorStateList(
                MainApplication.appContext,
                R.color.filter_active
            )

        val root = binding ?: return

        // Reset all
        root.sortButton.setTextColor(normalColor)
        root.modeButton.setTextColor(normalColor)
        root.filterButton.setTextColor(normalColor)

        root.sortButton.background = null
        root.modeButton.background = null
        root.filterButton.background = null

        // Set active
        when (mode) {

            FilterMode.ALL -> {
                root.filterButton.setTextColor(activeColor)
                root.filterButton.setBackgroundResource(R.drawable.filter_tab_active)
            }

            FilterMode.FOR_STREAMING -> {
                root.modeButton.setTextColor(activeColor)
                root.modeButton.setBackgroundResource(R.drawable.filter_tab_active)
            }

            FilterMode.FAVORITES -> {
                root.sortButton.setTextColor(activeColor)
                root.sortButton.setBackgroundResource(R.drawable.filter_tab_active)
            }
        }
    }

    /**
     * Grows a view from zero height while sliding it up. Example: if it measures 400 px, height
     * runs 0 to 400 and translationY 400 to 0, both over 300 ms with deceleration.
     */
    private fun animateExpand(view: View) {

        // Make it visible before measuring
        view.visibility = View.VISIBLE

        // UNSPECIFIED on both axes yields the view's natural size regardless of the parent's
        // constraints.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val targetHeight = view.measuredHeight

        val layoutParams = view.layoutParams
        // Collapsing to 0 before starting makes the first frame begin from an empty panel.
        layoutParams.height = 0
        view.layoutParams = layoutParams

        val startTranslation = targetHeight.toFloat()

        val set = AnimatorSet()

        val heightAnim = ValueAnimator.ofInt(0, targetHeight)
        heightAnim.addUpdateListener { animator ->
            onHeightAnimated(
                view,
                    animator)
        }
        heightAnim.duration = 300

        val translateAnim = ObjectAnimator.ofFloat(
            view,
            "translationY",
            startTranslation,
            0f
        )
        translateAnim.duration = 300

        set.play(heightAnim).with(translateAnim)
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    /**
     * Does nothing unless the panel is visible; it then slides down by the full screen height over
     * 900 ms.
     */
    private fun hideProblemPanel() {

        val panel = if (problemBinding.root.visibility == View.VISIBLE) problemBinding.root else null

        if (panel != null) {

            val height = panel.context.resources.displayMetrics.heightPixels

            val anim = ObjectAnimator.ofFloat(
                panel,
                "translationY",
                0f,
                height.toFloat()
            )

            anim.duration = 900
            anim.interpolator = DecelerateInterpolator()

            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {

                    panel.visibility = View.GONE

                    // Reset translation
                    panel.translationY = 0f
                }
            })

            anim.start()
        }
    }

    private fun startRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    // Show "All Locations" list content
    private fun showAllLocations() {
        // Rows: best available first, then every pop sorted by h(), each labelled 'h() : g()'.
        showListView()
        filteredItems.clear()
        allItems.clear()

        allItems.add(LocationItem(getString(R.string.location_best_available), null))
        allPops?.sortedWith(PopNameComparator())?.forEach {
            allItems.add(LocationItem(it.h() + " : " + it.g(), it))
        }

        // Runs before the adapter is built so a connected location shows at position 0.
        moveConnectedToTop()
        getHostActivity()?.let {
            binding?.recyclerView?.adapter =
                LocationAdapter(
                    allItems,
                    it,
                    this,
                    findCurrentLocation()?.value?.pop
                )
        }
        startRecyclerView()
    }

    // Show only favorite locations
    private fun showFavoriteLocations() {
        showListView()
        val temp = ArrayList<LocationItem>()
        // Favorite keys are lowercased 'i()_g()' pairs; example: a pop with i() 'AB' and g() 'Cd'
        // matches the key 'ab_cd'.
        val favoriteLocations = getVpnManager()?.favoriteLocations as ArrayList<String>

        filteredItems.clear()
        allItems.clear()

        // An empty favorites set leaves the list empty.
        if (favoriteLocations.isEmpty() == false) {

            for (location in favoriteLocations) {

                allPops?.forEach { it ->
                    val key =
                        it.i().lowercase() +
                                "_" +
                                it.g().lowercase()

                    if (key == location) {
                        temp.add(LocationItem(it.h() + " : " + it.g(), it))
                    }
                }
            }

            val bestKey = getString(R.string.location_best_available).lowercase()

            // Best available is stored under its lowercased label and, when favorited, always
            // comes first; the matched pops follow sorted by h().
            if (favoriteLocations.contains(bestKey)) {
                allItems.add(
                    LocationItem(
                        getString(R.string.location_best_available),
                        null
                    )
                )
            }
            temp.sortedWith(ListItemNameComparator()).forEach {
                allItems.add(it)
            }
        }

        moveConnectedToTop()

        getHostActivity()?.let {
            binding?.recyclerView?.adapter =
                LocationAdapter(
                    allItems,
                    it,
                    this,
                    findCurrentLocation()?.value?.pop
                )
        }

        startRecyclerView()
    }

    // Show only locations that support streaming
    private fun showStreamingLocations() {

        // Undoes any dimming from onOverlayClick before the streaming rows are rebuilt.
        resetConnectButton()

        filteredItems.clear()
        allItems.clear()

        // Rows carry only h() as their label and are sorted by i(); this mode has no
        // best-available row.
        favoritePops?.sortedWith(PopRegionComparator())?.forEach { pop ->
            allItems.add(LocationItem(pop.h(), pop))
        }

        moveConnectedToTop()

        getHostActivity()?.let {
            binding?.recyclerView?.adapter =
                LocationAdapter(
                    allItems,
                    it,
                    this,
                    findCurrentLocation()?.value?.pop
                )
        }

        startRecyclerView()

        // An empty list shows frameContainer instead, and the problem panel expands when
        // SettingsStore reports too many failures.
        if (allItems.isEmpty() == true) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.frameContainer?.visibility = View.VISIBLE
            if (getVpnManager()?.hasTooManyFailures() == true) {
                showProblemReport(null)
            }
        } else {
            showListView()
            getVpnManager()?.markLocationsLoaded()
        }
    }

    /**
     * Example: when CONNECTED and rows are [Best, A, B, C] with C matching, the result is [C,
     * Best, A, B]; in any other state the order is left alone.
     */
    private fun moveConnectedToTop() {
        if(ConnectionManager.currentState() == VpnState2.CONNECTED){
            findMatchingItem()?.let { item ->
                allItems.remove(item)
                allItems.add(0, item)
            }
        }
    }

    // Refresh list content based on Streaming mode change
    private fun refreshForStreaming() {

        // Other modes ignore server list updates; in streaming mode a cleared flag falls back to
        // All.
        if (filterMode == FilterMode.FOR_STREAMING) {

            if (isVpnConnected()) {
                showStreamingLocations()

            }
            else {
                setFilterMode(FilterMode.ALL)
            }
        }
    }

    /**
     * Returns the row and its index in the list the adapter shows; the index is used as an adapter
     * position by retryConnection and resetConnection. Without a matching pop it falls back to the
     * first row without a pop, or null.
     */
    private fun findCurrentLocation(): IndexedValue<LocationItem>? {

        val vpnManager = getVpnManager() ?: return null
        val info = vpnManager.lastLocationInfo

        val list = if(filteredItems.isEmpty()) allItems else filteredItems

        // When nothing is saved, both sides are null for a row without a pop, so best available
        // matches here directly.
        var location = list.withIndex().firstOrNull { (_, item) ->

            val cityMatch =
                item.pop?.g()?.lowercase() == info?.city?.lowercase()

            val countryMatch =
                item.pop?.i()?.lowercase() == info?.countryCode?.lowercase()

            cityMatch && countryMatch
        }

        // Fallback → best available
        if (location == null) {
            location = list
                .withIndex()
                .firstOrNull { it.value.pop == null }
        }

        Log.d("findCurrentSelectedLocation: $location")
        return location
    }

    // Apply selected filter and update list accordingly
    private fun setFilterMode(mode: FilterMode) {

        // Streaming client config is requested before any confirmation dialog, so even a cancelled
        // switch fetches it.
        if(mode == FilterMode.FOR_STREAMING){
            MainApplication.application?.fetchStreamingModeClientConfig()
        }

        // If the VPN is connected and the user switches into or out of streaming mode,
        // ask for confirmation and disconnect before applying the filter.
        if (needsDisconnectFirst(mode)) {

            requestModeChange(mode)
            return
        }

        applyFilter(mode)
    }

    /**
     * Returns true on Android 11+ if the VPN is connected and the switch enters or leaves streaming mode.
     */
    private fun needsDisconnectFirst(mode: FilterMode): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // && binds before ||: the SDK's a() alone counts as connected, FastVpnService only
            // with the streaming flag on.
            val vpnConnected = isVpnConnected() && FastVpnService.isRunning()
                        || MainApplication.application?.vpnSdk?.a() == true
            // Example: while connected, ALL to FAVORITES gives false and ALL to FOR_STREAMING or
            // back gives true; a null previous mode always gives false, as does any Android
            // version below 11.
            return vpnConnected && filterMode != null && filterMode != mode && (filterMode == FilterMode.FOR_STREAMING || mode == FilterMode.FOR_STREAMING)
        }

        return false
    }

    private fun requestModeChange(mode: FilterMode) {

        val manager = getVpnManager()

        // Once the user has ticked the checkbox, the dialog is skipped and the switch runs
        // immediately.
        if(manager?.isAppModeChangedDialogShown == true){
            switchMode(mode)
        }
        else{
            showDisconnectDialog(mode)
        }
    }

    /**
     * Cancel just closes the dialog, so the mode and connection stay as they were.
     */
    private fun showDisconnectDialog(mode: FilterMode){

        val(container, checkBox) = buildDialogContent()

        AlertDialog.Builder(getHostActivity(), R.style.DialogTheme)
            .setTitle(R.string.change_mode_title)
            .setMessage(R.string.change_mode_body)
            .setView(container)
            .setPositiveButton(R.string.change_mode_confirm) { d, which ->
                onDisconnectConfirmed(checkBox, mode, d, which)
            }
            .setNegativeButton(R.string.change_mode_cancel, null)
            .create()
            .show()
    }

    /**
     * Builds a padded vertical container holding an unchecked checkbox that onDisconnectConfirmed
     * reads later.
     */
    private fun buildDialogContent(): Pair<LinearLayout, CheckBox> {

        val container = LinearLayout(getHostActivity()).apply {

            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.dialog_padding)
            setPadding(padding, padding, padding, padding)
        }

        val checkBox = CheckBox(getHostActivity()).apply {
            text = context.getString(R.string.dont_show_again)
            isChecked = false
        }

        container.addView(checkBox)
        return Pair(container, checkBox)
    }

    private fun onDisconnectConfirmed(
        box: CheckBox,
        mode: FilterMode,
        di: DialogInterface,
        which: Int) {

        // The checkbox state decides whether requestModeChange shows the dialog next time.
        getVpnManager()?.isAppModeChangedDialogShown =  box.isChecked
        switchMode(mode)
    }
    /**
     * Position -1 matches no row, so no row spinner starts; Main is used because finishModeSwitch
     * hides the overlay and rebuilds the list.
     */
    private fun switchMode(mode: FilterMode) {
        showOverlay()
        prepareConnection(position = -1, context = Dispatchers.Main) {
            finishModeSwitch(mode)
        }
    }
    /**
     * The overlay stays up until the disconnect result arrives.
     */
    private fun showOverlay() {
        binding?.headerBinding?.overlayView?.visibility = View.VISIBLE
    }
    /**
     * Hides the overlay from showOverlay, after a finished mode switch and after a failed
     * disconnect.
     */
    private fun hideFooter(){
        binding?.headerBinding?.overlayView?.visibility = View.GONE
    }
    /**
     * Reached only after a successful disconnect; applyFilter then stores the new streaming flag
     * and rebuilds the list.
     */
    private fun finishModeSwitch(mode: FilterMode) {
        hideFooter()
        applyFilter(mode)
    }

    // Toggle favorite status for a location
    private fun toggleFavorite(item: LocationItem) {

        // Best available is recognised by its label, ignoring case, and keyed by the lowercased
        // label; other rows use the 'i()_g()' key that showFavoriteLocations matches.
        val isBest = item.label.equals(getString(R.string.location_best_available), true)

        var uniqueKey = if (isBest) {
            getString(R.string.location_best_available).lowercase()
        } else {
            item.pop?.i()?.lowercase() + "_" + item.pop?.g()?.lowercase()
        }

        // The list from settings is edited and then assigned back, so the setter receives the
        // updated list.
        val favoriteLocations = getVpnManager()?.favoriteLocations as ArrayList<String>

        // The toggle keeps keys unique: an existing key is removed, a missing one added. Rows are
        // not rebuilt, so in Favorites mode an unfavorited row stays until the next rebuild.
        if (favoriteLocations.contains(uniqueKey)) {
            favoriteLocations.remove(uniqueKey)
        } else {
            favoriteLocations.add(uniqueKey)
        }

        // Save updated favorites in SettingsStore
        getVpnManager()?.favoriteLocations = favoriteLocations

        // Refresh list UI after favorite update
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Resolves the drawable resource ID for the currently selected location's flag.
     * Returns the default icon when no matching flag drawable is found.
     */
    @DrawableRes
    private fun getFlagResId(): Int {

        // Looks up a drawable named 'ic_' plus the current pop's lowercased i(); with no pop the
        // name becomes 'ic_null'. getIdentifier returns 0 when nothing matches.
        val pop = findCurrentLocation()?.value?.pop

        val activity = getHostActivity() ?: return R.drawable.ic_wifi_white
        val resources = activity.resources ?: return R.drawable.ic_wifi_white

        val resId = resources.getIdentifier(
            "ic_" + pop?.i()?.lowercase(),
            "drawable",
            activity.packageName
        )

        return if (resId != 0) resId else R.drawable.ic_wifi_white
    }

    /**
     * Shows the feedback dialog for reporting a problem, or slides in the problem panel.
     *
     * @param message Text passed to the feedback dialog; null shows the in-app panel instead.
     */
    private fun showProblemReport(message: String?) {

        // A non-null message opens FeedbackDialog and collapses the panel; null grows the panel
        // with animateExpand.
        if (message != null) {
            FeedbackDialog(
                FeedbackDialog.FeedbackMode.REPORT_PROBLEM,
                message = message
            )
                .show(
                    parentFragmentManager, "FeedbackReportFragment"
                )
            // Hide the in-app panel — feedback is shown as a dialog instead
            hideProblemPanel()
        } else {
            animateExpand(problemBinding.root)
        }
    }

    /**
     * Walks the tree depth-first so every nested child of a ViewGroup gets the same enabled state.
     */
    private fun setEnabledRecursive(view: View, enabled: Boolean) {

        view.isEnabled = enabled

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Called on each animation frame; reassigning layoutParams makes the new height take effect.
     */
    private fun onHeightAnimated(view: View, animator: ValueAnimator) {
        val lp = view.layoutParams
        lp.height = animator.animatedValue as Int
        view.layoutParams = lp
    }

    /**
     * Only stores the list; rows change on the next show* call.
     */
    fun updateAllPops(pops: List<VpnPop>?) {
        allPops = pops
    }

    /**
     * Only stores the list; streaming rows change on the next showStreamingLocations call.
     */
    fun onStreamingServerListLoaded(pops: List<VpnPop>?) {
        favoritePops = pops
    }

    /**
     * compareValues orders null first, so rows without a pop sort ahead of the rest.
     */
    private class ListItemNameComparator : Comparator<LocationItem> {
        override fun compare(o1: LocationItem, o2: LocationItem): Int {
            return compareValues(o1.pop?.h(), o2.pop?.h())
        }
    }

    /**
     * Orders streaming rows by i(), null first.
     */
    private class PopRegionComparator : Comparator<VpnPop> {
        override fun compare(o1: VpnPop, o2: VpnPop): Int {
            return compareValues(o1.i(), o2.i())
        }
    }
    /**
     * Orders the All list by h(), null first.
     */
    private class PopNameComparator : Comparator<VpnPop> {

        override fun compare(o1: VpnPop, o2: VpnPop): Int {
            return compareValues(o1.h(), o2.h())
        }
    }
}
