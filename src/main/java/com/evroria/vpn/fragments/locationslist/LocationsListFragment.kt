/*
 * Shows VPN locations in three segments (all, favorites, streaming), lets the user search them,
 * mark favorites and connect to a row, and stores the chosen location through SettingsManager. A
 * segment tap goes through setSegmentedSelected, which may first force a timed disconnect, then to
 * updateSelection and handleLocationLoad. Those rebuild mLocationsRows from mServerLocations or
 * mStreamingLocations and install a fresh LocationsListAdapter. Search text filters those rows
 * into filteredLocationsList, and onItemClick reads whichever of the two lists the adapter was
 * given, so both lists must stay in step with it. Reconnects run through disconnectWithDelay,
 * which blocks touches on the list via interceptTap until its delayed action has run.
 */
package com.evroria.vpn.fragments.locationslist

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvano.vpn.sdk.model.VpnPop
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.UntrustedNetworkCheckerService
import com.evroria.vpn.consumer.CustomAnimation
import com.evroria.vpn.consumer.FastVpnService
import com.evroria.vpn.consumer.FastVpnState
import com.evroria.vpn.consumer.FastVpnStateManager
import com.evroria.vpn.consumer.SettingsManager
import com.evroria.vpn.databinding.FragmentLocationsListBinding
import com.evroria.vpn.fragments.BaseProblemReportFragment
import com.evroria.vpn.fragments.StreamingBetaFragment

import java.util.Locale

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because disconnectWithDelay launches on GlobalScope; the class is also the
 * click listener handed to every LocationsListAdapter it creates.
 */
@DelicateCoroutinesApi
class LocationsListFragment :
    BaseProblemReportFragment(), LocationsListAdapter.OnLocationClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and every access goes through ?. so
     * delayed callbacks that fire after the view is gone do nothing to the UI.
     */
    var binding: FragmentLocationsListBinding? = null

    /**
     * Top offset of adapter row 0, taken from the scroll listener: null means that row is not laid
     * out, and 0f means the list is at its very top. It starts null so onResume can show the CTA,
     * and updateSelection resets it to 0f.
     */
    private var firstRow:Float? = null
    /**
     * Lets the scroll listener animate only when the CTA's shown or hidden state actually changes.
     */
    private var isCTAShown = false

    /**
     * While true, the item-touch listener swallows every touch on the list. disconnectWithDelay
     * sets it, and it is cleared when the delayed action runs or in onResume.
     */
    private var interceptTap: Boolean = false
    /**
     * Null until the first updateSelection; while null, shouldShowDisconnectDialog returns false
     * and handleLocationLoad returns early. It is a fragment field, so it survives view recreation
     * and lets onViewCreated reopen FAVORITES.
     */
    private var mSegmentedSelect: SegmentedSelect? = null

    /**
     * Last search text passed to loadFilteredLocations; handleLocationLoad reapplies it after a
     * segment rebuild when it is non-empty.
     */
    private var mQuery: String? = null
    /**
     * Read each time a segment is rebuilt; a null list simply yields no server rows.
     */
    var mServerLocations: List<VpnPop>? = null
    var mStreamingLocations: List<VpnPop>? = null

    /**
     * Rows of the current segment; each load method clears and refills this same list and passes
     * it to a new adapter.
     */
    private val mLocationsRows = ArrayList<LocationRow>()
    /**
     * Search matches; while it is empty, onItemClick indexes mLocationsRows instead.
     */
    private val filteredLocationsList = ArrayList<LocationRow>()

    private enum class SegmentedSelect {
        ALL, FAVORITES, FOR_STREAMING
    }

    /**
     * Toggles the row's favorite key. A server row uses lowercase "countrycode_city" (country code
     * "DE" and city "Berlin" give "de_berlin"), and the row named R.string.ba_location (ignoring
     * case) uses that text lowercased. loadFavoriteLocations rebuilds the same key format, so both
     * must change together.
     */
    private fun addRemoveFavorite(selectedLocation: LocationRow) {
        val selectedLocationString = if (selectedLocation.name.equals(getString(R.string.ba_location), true))
            getString(R.string.ba_location).lowercase(Locale.ROOT)
        else
            selectedLocation.popLocation?.countryCode?.lowercase(Locale.ROOT) + "_" + selectedLocation.popLocation?.city?.lowercase(Locale.ROOT)

        val updatedFavorites: ArrayList<String> = getSettingsManager()?.favorites!!

        if (updatedFavorites.contains(selectedLocationString)) {
            updatedFavorites.remove(selectedLocationString)
        } else {
            updatedFavorites.add(selectedLocationString)
        }

        getSettingsManager()?.saveFavorites(updatedFavorites)
        // Rows are not rebuilt, so in FAVORITES an unfavorited row stays listed until the next
        // load.
        binding?.recyclerLocationView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the CTA container by sliding it to translationY -250 with the animator's default
     * duration, or hides it by sliding it back to 0 over 200 ms. With a single target value the
     * animator starts from the current translation, so reversing mid-slide does not jump.
     */
    private fun animateCTA(show: Boolean) {
        val objectAnimator = ObjectAnimator.ofFloat(binding?.CTAButtonContainer, "translationY", -250f)

        if(!show){
            objectAnimator.setFloatValues(0f)
            objectAnimator.duration = 200
        }

        objectAnimator.start()
        isCTAShown = show
    }

    /**
     * Swaps the row's flag for the orange spinner drawable and rotates it at constant speed;
     * nothing here restores the flag image.
     */
    fun animateSpinnerLocation(row: View) {
        row.findViewById<ImageView>(R.id.flagImage)?.setImageResource(R.drawable.spinner_orange)
        val rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation).apply {
            interpolator = LinearInterpolator()
        }
        row.findViewById<ImageView>(R.id.flagImage)?.startAnimation(rotationAnimation)
    }

    /**
     * Saves the row before any connect call, so the stored location and MainActivity.selectedPop
     * are already current when connectVpn runs.
     */
    private fun connectTo(selectedLocation: LocationRow, selectedPosition: Int = 0) {
        val activity = getMActivity() ?: return
        saveSelectedLocation(selectedLocation)

        binding?.recyclerLocationView?.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.let { row ->
            animateSpinnerLocation(row)
        }

        // Streaming mode reads the connected state from MainApplication.isVpnConnected, and other
        // modes read vpnSdk.isConnected. If connected, the tunnel is dropped and connectVpn runs
        // about 1.5 s later; otherwise it runs at once.
        if (isStreamingMode()) {
            if (MainApplication.instance?.isVpnConnected() == true) {
                disconnectWithDelay(selectedPosition) { activity.connectVpn() }
            } else {
                activity.connectVpn()
            }
        } else {
            if (MainApplication.instance?.vpnSdk?.isConnected == true) {
                disconnectWithDelay(selectedPosition) { activity.connectVpn() }
            } else {
                activity.connectVpn()
            }
        }
    }

    /**
     * Apply stores the checkbox as the warning-disabled flag, so a ticked box skips this dialog
     * next time via showDisconnectDialog, and then runs performDisconnect. The negative button
     * only dismisses, which leaves the segment unchanged.
     */
    private fun createAndShowAlertDialog(selection: SegmentedSelect) {
        val (linear, checkBox) = createCheckBoxLayout()
        AlertDialog.Builder(getMActivity(), R.style.AlertDialogTheme)
            .setTitle(R.string.settings_fast_vpn)
            .setMessage(R.string.settings_this_will_disconnect)
            .setView(linear)
            .setPositiveButton(R.string.settings_apply) { _: DialogInterface, _: Int ->
                getSettingsManager()?.updateAppModeSwitchWarningDisabled(checkBox.isChecked)
                performDisconnect(selection)
            }
            .setNegativeButton(R.string.settings_disconnect_alert_negative, null)
            .create()
            .show()
    }

    /**
     * Returns the layout together with its checkbox so the dialog's Apply handler can read the
     * checkbox later.
     */
    private fun createCheckBoxLayout(): Pair<LinearLayout, CheckBox> {
        val linearLayout = LinearLayout(getMActivity()).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.activity_normal_spacing)
            setPadding(padding, padding, padding, padding)
        }
        val checkBox = CheckBox(getMActivity()).apply {
            text = context.getString(R.string.settings_dont_ask)
            isChecked = false
        }
        linearLayout.addView(checkBox)
        return Pair(linearLayout, checkBox)
    }

    /**
     * Blocks list taps, starts the disconnect and queues two main-thread steps on GlobalScope. At
     * 500 ms the spinner is restarted on the row at selectedPosition, and at 1500 ms the action
     * runs and taps are unblocked. A position of -1 finds no view holder, so no spinner shows. The
     * jobs are not tied to the fragment, so actions may run after its view is destroyed.
     */
    private fun disconnectWithDelay(selectedPosition: Int, action: () -> Unit) {
        interceptTap = true
        MainApplication.instance?.disconnectVpn()

        GlobalScope.launch {
            delay(500)
            GlobalScope.launch(Dispatchers.Main) {
                binding?.recyclerLocationView?.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.let { row ->
                    animateSpinnerLocation(row)
                }
            }

            delay(1000)
            GlobalScope.launch(Dispatchers.Main) {
                action()
                interceptTap = false
            }
        }
    }

    /**
     * Matches the stored lastLocationInfo to a row by city and country code, ignoring case. It
     * returns null when nothing is stored or the stored place is not in the current segment's
     * rows.
     */
    private fun findSavedLocationRow(): LocationRow? {
        val locationInfo = getSettingsManager()?.lastLocationInfo ?: return null
        return mLocationsRows.firstOrNull { locationRow ->
            locationRow.popLocation?.city?.lowercase(Locale.ROOT) == locationInfo.cityName.lowercase(Locale.ROOT) &&
                    locationRow.popLocation?.countryCode?.lowercase(Locale.ROOT) == locationInfo.countryCode.lowercase(Locale.ROOT)
        }
    }

    /**
     * Rebuilds the segment, reapplies a non-empty search, then picks the row to store. The order
     * is: the saved location if it is listed; in streaming mode the first row, or none when empty;
     * while FastVpn is CONNECTED nothing; otherwise the first row, or a new R.string.ba_location
     * row. For example, empty favorites while disconnected stores "bestavailable".
     */
    private fun handleLocationLoad() {
        when (mSegmentedSelect ?: return) {
            SegmentedSelect.ALL -> loadAllLocations()
            SegmentedSelect.FOR_STREAMING -> loadStreamingLocations()
            SegmentedSelect.FAVORITES -> loadFavoriteLocations()
        }

        mQuery?.let { query ->
            if (query.isNotEmpty()) loadFilteredLocations(query)
        }

        val savedRow = findSavedLocationRow()
        val selectedRow = when {
            savedRow != null -> savedRow
            isStreamingMode() -> mLocationsRows.firstOrNull()
            FastVpnStateManager.getCurrentState() == FastVpnState.CONNECTED -> null
            else -> mLocationsRows.firstOrNull() ?: LocationRow(getString(R.string.ba_location), null)
        }

        selectedRow?.let { saveSelectedLocation(it) }
    }

    /**
     * Hides the soft keyboard for the window that owns the given view.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun hideLoader() {
        binding?.pageLoadProgressBar?.visibility = View.GONE
        binding?.overlayView?.visibility = View.GONE
    }

    /**
     * Places the R.string.ba_location row (no VpnPop) first, then every server as "country : city"
     * sorted by country name, e.g. "France : Paris". A new adapter and layout manager are set on
     * each call.
     */
    private fun loadAllLocations() {
        setDefaultListVisibility()

        filteredLocationsList.clear()
        mLocationsRows.clear()

        mLocationsRows.add(LocationRow(getString(R.string.ba_location), null))
        mServerLocations?.sortedBy { it.country }?.forEach { vpnPop ->
            val locationName = "${vpnPop.country} : ${vpnPop.city}"
            mLocationsRows.add(LocationRow(locationName, vpnPop))
        }

        // While connected, the saved location moves to index 0, which pushes the
        // R.string.ba_location row to index 1.
        moveConnectedLocationToTop()

        getMActivity()?.let { activity ->
            binding?.recyclerLocationView?.adapter = LocationsListAdapter(mLocationsRows, activity, this)
        }
        binding?.recyclerLocationView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Builds FAVORITES by comparing each saved key with every server's lowercase
     * "countrycode_city". The R.string.ba_location row comes first if its key is saved, followed
     * by matched servers sorted by country name. Keys with no matching server add nothing, and
     * with no favorites the list stays empty.
     */
    private fun loadFavoriteLocations() {
        setDefaultListVisibility()
        val sortedFavoriteLocations = ArrayList<LocationRow>()
        val favorites: ArrayList<String> = getSettingsManager()?.favorites!!

        filteredLocationsList.clear()
        mLocationsRows.clear()

        if (favorites.size > 0) {

            // Every favorite is checked against every server, so a key that matches several pops
            // adds all of them.
            for (favorite in favorites) {
                mServerLocations?.forEach { vpnPop ->
                    val compareStringSrc = vpnPop.countryCode.lowercase(Locale.ROOT) + "_" + vpnPop.city.lowercase(Locale.ROOT)

                    if (compareStringSrc == favorite) {
                        val locationName = "${vpnPop.country} : ${vpnPop.city}"
                        sortedFavoriteLocations.add(LocationRow(locationName, vpnPop))
                    }
                }
            }

            if (favorites.contains(getString(R.string.ba_location).lowercase(Locale.ROOT))) {
                mLocationsRows.add(LocationRow(getString(R.string.ba_location), null))
            }

            for (row in sortedFavoriteLocations.sortedBy { it.popLocation?.country }) {
                mLocationsRows.add(row)
            }
        }

        moveConnectedLocationToTop()
        getMActivity()?.let { activity ->
            binding?.recyclerLocationView?.adapter = LocationsListAdapter(mLocationsRows, activity, this)
        }
        binding?.recyclerLocationView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Keeps rows whose name contains the query, ignoring case under Locale.ROOT, and shows them;
     * e.g. "par" matches "France : Paris". A null query only clears mQuery. An empty query also
     * reloads the current segment, which restores the full list.
     */
    private fun loadFilteredLocations(query: String?) {
        query?.let { nonNullQuery ->
            filteredLocationsList.clear()

            for (row in mLocationsRows) {
                val loweredResult = row.name.lowercase(Locale.ROOT)
                val loweredQuery = nonNullQuery.lowercase(Locale.ROOT)

                if (loweredResult.contains(loweredQuery)) {
                    filteredLocationsList.add(row)
                }
            }

            // Set the adapter on the RecyclerView
            getMActivity()?.let { activity ->
                binding?.recyclerLocationView?.adapter = LocationsListAdapter(filteredLocationsList, activity, this)
            }
            binding?.recyclerLocationView?.layoutManager = LinearLayoutManager(context)
        }

        // This reload runs after the step above has installed an empty filtered adapter, so the
        // segment's own adapter replaces it.
        if (query?.isEmpty() == true) {
            val segmentedSelect = mSegmentedSelect ?: return

            when (segmentedSelect) {
                SegmentedSelect.ALL -> {
                    loadAllLocations()
                }

                SegmentedSelect.FOR_STREAMING -> {
                    loadStreamingLocations()
                }

                SegmentedSelect.FAVORITES -> {
                    loadFavoriteLocations()
                }
            }
        }

        mQuery = query
    }

    /**
     * Names each row by country only and sorts by country code. The retry spinner is stopped first
     * because a refreshed streaming list reaches the screen through this method.
     */
    private fun loadStreamingLocations() {
        stopTryAgainSpinnerAnimation()
        filteredLocationsList.clear()
        mLocationsRows.clear()

        mStreamingLocations?.sortedBy { it.countryCode }?.forEach { vpnPop ->
            mLocationsRows.add(LocationRow(vpnPop.country, vpnPop))
        }

        moveConnectedLocationToTop()
        getMActivity()?.let { activity ->
            binding?.recyclerLocationView?.adapter = LocationsListAdapter(mLocationsRows, activity, this)
        }
        binding?.recyclerLocationView?.layoutManager = LinearLayoutManager(context)

        // Show tryAgainView with instructions to check server status again if no server locations available for streaming
        if (mLocationsRows.isEmpty()) {
            binding?.recyclerLocationView?.visibility = View.GONE
            binding?.tryAgainView?.visibility = View.VISIBLE

            if (getSettingsManager()?.isProblemReportPromptRequired() == true) {
                showProblemReport()
            }
        } else {
            setDefaultListVisibility()
            getSettingsManager()?.resetFailedConnectionsCounter()
        }

        // Show the streaming beta banner only when locations are available for streaming
        binding?.streamingBetaContainer?.visibility = if (mLocationsRows.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only while FastVpn reports CONNECTED does the saved row, if listed, move to index 0; the
     * other rows keep their order.
     */
    private fun moveConnectedLocationToTop() {
        if (FastVpnStateManager.getCurrentState() != FastVpnState.CONNECTED) return

        val connectedLocation = findSavedLocationRow()
        connectedLocation?.let {
            mLocationsRows.remove(it)
            mLocationsRows.add(0, it)
        }
    }

    /**
     * Shows the loader and disconnects with -1, so no row spins. After the delay it reruns
     * setSegmentedSelected; once the tunnel is down, shouldShowDisconnectDialog is false and
     * updateSelection runs. The isAdded check skips this if the fragment was removed during the
     * wait.
     */
    private fun performDisconnect(selection: SegmentedSelect) {
        showLoader()
        disconnectWithDelay(-1) {
            hideLoader()
            if (isAdded) setSegmentedSelected(selection)
        }
    }

    /**
     * Brings back the CTA label and stops and hides its spinner.
     */
    fun restoreConnectCTA() {
        binding?.CTAButtonText?.visibility = View.VISIBLE
        binding?.CTASpinner?.clearAnimation()
        binding?.CTASpinner?.visibility = View.INVISIBLE
    }

    /**
     * For a server row, stores the lowercased code and city plus the display country, and sets
     * MainActivity.selectedPop. A row without a VpnPop stores the "bestavailable" marker with
     * nulls and clears selectedPop.
     */
    private fun saveSelectedLocation(selectedLocation: LocationRow) {
        selectedLocation.popLocation?.let { vpnPop ->
            getSettingsManager()?.let { settingsManager ->
                settingsManager.saveLastConnectedLocation(
                    vpnPop.countryCode.lowercase(Locale.ROOT),
                    vpnPop.city.lowercase(Locale.ROOT),
                    vpnPop.country
                )
            }
            getMActivity()?.apply { selectedPop = vpnPop }
        } ?: run {
            getSettingsManager()?.saveLastConnectedLocation("bestavailable", null, null)
            getMActivity()?.apply { selectedPop = null }
        }
    }

    private fun setDefaultListVisibility() {
        binding?.recyclerLocationView?.visibility = View.VISIBLE
        binding?.tryAgainView?.visibility = View.GONE
    }

    /**
     * Every segment change enters here: a confirming disconnect comes first when switching would
     * affect the live tunnel, otherwise the switch happens at once.
     */
    private fun setSegmentedSelected(selection: SegmentedSelect) {
        if (shouldShowDisconnectDialog(selection)) {
            showDisconnectDialog(selection)
        } else {
            updateSelection(selection)
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            allLocations.setOnClickListener { setSegmentedSelected(SegmentedSelect.ALL) }
            streamingLocations.setOnClickListener { setSegmentedSelected(SegmentedSelect.FOR_STREAMING) }
            favoriteLocations.setOnClickListener { setSegmentedSelected(SegmentedSelect.FAVORITES) }
            closeButton.setOnClickListener { parentFragmentManager.popBackStack() }

            // The CTA always connects to "bestavailable": it clears the stored location and
            // selectedPop before connectVpn, and the callback restores the button 500 ms later on
            // the main looper.
            CTAButtonContainer.setOnClickListener {
                animateConnectCTA(true)
                getSettingsManager()?.saveLastConnectedLocation("bestavailable", null, null)
                getMActivity()?.selectedPop = null
                getMActivity()?.connectVpn(showConnecting = true) { Handler(Looper.getMainLooper()).postDelayed({ restoreConnectCTA() }, 500) }
            }

            streamingBetaContainer.setOnClickListener {
                val streamingBetaFragment = StreamingBetaFragment()
                (requireActivity() as? MainActivity)?.replaceFragment(
                    R.id.coordinatorLayout,
                    streamingBetaFragment,
                    "StreamingBetaFragment",
                    "StreamingBetaFragment",
                    CustomAnimation.UP_DOWN
                )
            }

            // The new list arrives through streamingServersLiveData and
            // streamingServersUpdateHandler; loadStreamingLocations re-enables this button only if
            // FOR_STREAMING is still showing.
            tryAgainBtnContainer.setOnClickListener {
                startTryAgainSpinnerAnimation()
                MainApplication.instance?.fetchStreamingServersList()
                getSettingsManager()?.incrementFailedConnectionsCounter()
            }
        }
    }

    /**
     * True only on API 30 (R) and above, while a tunnel is up, and when the switch enters or
     * leaves FOR_STREAMING from a different segment. For example, connected with ALL showing,
     * FAVORITES gives false and FOR_STREAMING gives true. While mSegmentedSelect is null it is
     * false.
     */
    private fun shouldShowDisconnectDialog(selection: SegmentedSelect): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (
            ((isStreamingMode() && MainApplication.instance?.isVpnConnected() == true) ||
                (MainApplication.instance?.vpnSdk?.isConnected == true)) &&
            (mSegmentedSelect != null &&
                mSegmentedSelect != selection &&
                (mSegmentedSelect == SegmentedSelect.FOR_STREAMING || selection == SegmentedSelect.FOR_STREAMING))
            )
    }

    /**
     * Once the "don't ask" box has been ticked, disconnects straight away without the dialog.
     */
    private fun showDisconnectDialog(selection: SegmentedSelect) {
        if (getSettingsManager()?.appModeSwitchWarningDisabled == true) {
            performDisconnect(selection)
        } else {
            createAndShowAlertDialog(selection)
        }

    }

    /**
     * The overlay shown with the progress bar covers the page during performDisconnect's wait.
     */
    private fun showLoader() {
        binding?.pageLoadProgressBar?.visibility = View.VISIBLE
        binding?.overlayView?.visibility = View.VISIBLE
    }

    /**
     * Greys out and disables the retry button and swaps its text for a spinning icon;
     * stopTryAgainSpinnerAnimation reverses each step.
     */
    private fun startTryAgainSpinnerAnimation() {
        binding?.tryAgainBtnContainer?.apply {
            isClickable = false
            isFocusable = false
            alpha = 0.4f
        }

        binding?.btnText?.visibility = View.INVISIBLE
        binding?.btnSpinner?.visibility = View.VISIBLE

        val rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation).apply {
            interpolator = LinearInterpolator()
        }
        binding?.btnSpinner?.startAnimation(rotationAnimation)
    }

    private fun stopTryAgainSpinnerAnimation() {
        binding?.tryAgainBtnContainer?.apply {
            isClickable = true
            isFocusable = true
            alpha = 1f
        }

        binding?.btnSpinner?.clearAnimation()
        binding?.btnSpinner?.visibility = View.GONE
        binding?.btnText?.visibility = View.VISIBLE
    }

    /**
     * Returns when no segment is chosen and reloads only while FOR_STREAMING is showing, so other
     * segments are not rebuilt by list updates.
     */
    private fun streamingServersUpdateHandler() {
        if (mSegmentedSelect ?: return == SegmentedSelect.FOR_STREAMING) loadStreamingLocations()
    }

    /**
     * The streaming preference is saved first because isStreamingMode, the checker-service choice,
     * the banner and handleLocationLoad all read it. Setting firstRow to 0f and hiding the CTA put
     * the CTA back in its hidden state for the new list.
     */
    private fun updateSelection(selection: SegmentedSelect) {
        mSegmentedSelect = selection
        firstRow = 0f

        animateCTA(false) // hide CTA by default

        // Update streaming mode preference
        getSettingsManager()?.updateStreamingModePref(selection == SegmentedSelect.FOR_STREAMING)
        // Streaming mode stops the untrusted-network checker; otherwise the checker starts only if
        // its notifications preference is true.
        context?.let { applicationContext ->
            if (isStreamingMode()) UntrustedNetworkCheckerService.stop(applicationContext)
            else getSettingsManager()?.showUntrustedNetworkNotificationsPref.takeIf { true == it }?.let {
                UntrustedNetworkCheckerService.start(applicationContext, true)
            }
        }

        binding?.streamingBetaContainer?.visibility = if (isStreamingMode() && mStreamingLocations != null && mStreamingLocations!!.isNotEmpty()) View.VISIBLE else View.GONE

        updateUIBasedOnModeSelection(selection)

        handleLocationLoad()
    }

    /**
     * Resets all three tabs to the plain colour with no background, then highlights the chosen
     * tab. Choosing FOR_STREAMING also turns off the flag that shows the streaming beta fragment.
     */
    private fun updateUIBasedOnModeSelection(selection: SegmentedSelect) {
        val textColor = ContextCompat.getColor(MainApplication.applicationContext(), R.color.segmented_control_text_color)
        val activeTextColor = ContextCompat.getColor(MainApplication.applicationContext(), R.color.fast_vpn_40)

        binding?.let{
            // Reset all buttons to default styling
            it.favoriteLocations.setTextColor(textColor)
            it.streamingLocations.setTextColor(textColor)
            it.allLocations.setTextColor(textColor)

            it.favoriteLocations.background = null
            it.streamingLocations.background = null
            it.allLocations.background = null

            // Apply styling to the selected button
            when (selection) {
                SegmentedSelect.ALL -> {
                    it.allLocations.setTextColor(activeTextColor)
                    it.allLocations.setBackgroundResource(R.drawable.segmentborder)
                }

                SegmentedSelect.FOR_STREAMING -> {
                    getSettingsManager()?.updateShowStreamingBetaFragment(false)
                    it.streamingLocations.setTextColor(activeTextColor)
                    it.streamingLocations.setBackgroundResource(R.drawable.segmentborder)
                }

                SegmentedSelect.FAVORITES -> {
                    it.favoriteLocations.setTextColor(activeTextColor)
                    it.favoriteLocations.setBackgroundResource(R.drawable.segmentborder)
                }
            }
        }
    }

    /**
     * Hides the CTA label, then either spins the CTA icon or stops it and shows the
     * connected-status image.
     */
    fun animateConnectCTA(animate: Boolean) {
        binding?.CTAButtonText?.visibility = View.INVISIBLE

        if (animate) {
            binding?.CTASpinner?.visibility = View.VISIBLE
            val rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation).apply {
                interpolator = LinearInterpolator()
            }
            binding?.CTASpinner?.startAnimation(rotationAnimation)
        } else {
            binding?.CTASpinner?.clearAnimation()
            binding?.CTASpinner?.setImageResource(R.drawable.connected_status)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.binding = FragmentLocationsListBinding.inflate(inflater, container, false)

        // Hands this layout's problem-report view to the inherited fragmentProblemReport field.
        fragmentProblemReport = binding?.fragmentProblemReport

        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call becomes a no-op, including calls from delayed
        // coroutines and handlers.
        this.binding = null
    }

    /**
     * The position indexes filteredLocationsList when a search has matches and mLocationsRows
     * otherwise, matching the list the adapter holds. A tap on the favorite icon toggles the
     * favorite, and any other tap connects.
     */
    override fun onItemClick(position: Int, v: View?) {
        val list = if (filteredLocationsList.isEmpty()) mLocationsRows else filteredLocationsList
        val selectedLocation = list[position]

        if (v?.id == R.id.favoriteImage) {
            addRemoveFavorite(selectedLocation)
        } else {
            connectTo(selectedLocation, position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears a tap block that may have been left set, then collapses the search with an empty
        // query.
        interceptTap = false
        binding?.searchLocationsView?.setQuery("", false)
        binding?.searchLocationsView?.isIconified = true
        // The CTA slides in only while firstRow is still null, that is before any segment
        // selection has reset it.
        if(firstRow == null) {
            animateCTA(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the streaming segment reloads on each new server list
        // only while this view exists.
        MainApplication.instance?.streamingServersLiveData?.observe(viewLifecycleOwner) { streamingServersUpdateHandler() }
        getSettingsManager()?.resetFailedConnectionsCounter()

        // Shows the CTA once row 0 has scrolled out of layout and hides it when row 0 sits exactly
        // at the top; other offsets keep the current state. Streaming mode leaves the CTA
        // untouched.
        binding?.recyclerLocationView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if(isStreamingMode()) {
                    return
                }

                firstRow = recyclerView.layoutManager?.findViewByPosition(0)?.y
                if(firstRow == null) {
                    if(!isCTAShown) animateCTA(true)
                } else if(firstRow == 0f) {
                    if(isCTAShown) animateCTA(false)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Block taps on the list while a reconnect is in progress
        binding?.recyclerLocationView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return interceptTap
            }
        })

        // The streaming preference wins; otherwise FAVORITES is kept if it was showing before the
        // view was recreated, and ALL is the default.
        if (isStreamingMode()) setSegmentedSelected(SegmentedSelect.FOR_STREAMING)
        else if (mSegmentedSelect == SegmentedSelect.FAVORITES) setSegmentedSelected(SegmentedSelect.FAVORITES)
        else setSegmentedSelected(SegmentedSelect.ALL)

        setupClickListeners()
        binding?.searchLocationsView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                binding?.searchLocationsView?.let { hideKeyboard(it) }
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                loadFilteredLocations(query)
                return true
            }
        })

        // Consuming the touch opens the SearchView with an empty query instead of letting it
        // handle the tap itself.
        binding?.searchLocationsView?.setOnTouchListener{ _, _ ->
            binding?.searchLocationsView?.isIconified = false
            binding?.searchLocationsView?.setQuery("", false)
            true
        }

        // Returning false lets the SearchView still do its normal close after the keyboard is
        // hidden.
        binding?.searchLocationsView?.setOnCloseListener {
            binding?.searchLocationsView?.let { hideKeyboard(it) }
            false
        }

        // Below API 30 (R) the streaming tab is hidden, which matches the API check in
        // shouldShowDisconnectDialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) binding?.streamingLocations?.visibility = View.GONE
    }

    private fun getMActivity(): MainActivity? = activity as? MainActivity

    private fun getSettingsManager(): SettingsManager? = MainApplication.instance?.settingsManager

    /**
     * Reads the stored preference rather than mSegmentedSelect; a missing settings manager counts
     * as off.
     */
    private fun isStreamingMode(): Boolean = getSettingsManager()?.streamingModePref == true

}
