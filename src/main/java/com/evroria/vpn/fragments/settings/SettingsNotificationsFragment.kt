/*
 * Shows a settings screen that lists notifications fetched from the server. When the view is
 * created, it wires the back arrow and starts one fetch. The adapter is built around
 * mNotifications, which is filled in place when the result arrives. A state view shows the
 * loading, empty or error text until rows are loaded. The binding and the request live from view
 * creation until onDestroyView, which clears the binding and disposes the request.
 */
package com.evroria.vpn.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugsnag.android.Bugsnag
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SubscriptionManager
import com.evroria.vpn.databinding.FragmentSettingsNotificationsBinding
import com.evroria.vpn.network.NotificationsResult
import com.evroria.vpn.network.WrapperService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.DelicateCoroutinesApi
import retrofit2.HttpException
import timber.log.Timber

@DelicateCoroutinesApi
class SettingsNotificationsFragment: Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: FragmentSettingsNotificationsBinding? = null

    private var mDisposable: Disposable? = null

    /**
     * The adapter holds this same list, so it must be mutated in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private var mNotifications = ArrayList<NotificationRow>()


    private fun setLoaderVisibility(visible: Boolean) {
        binding?.pageLoadProgressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.overlayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadNotifications() {
        // Cleared before a new adapter is attached, so a repeated load starts empty instead of
        // appending duplicate rows.
        mNotifications.clear()

        binding?.recyclerNotificationsView?.adapter = NotificationsListAdapter(
            mNotifications, object: NotificationClickListener {
                override fun onActionButtonClick() {
                    // Refresh subscription info before opening the subscription screen
                    setLoaderVisibility(true)
                    // The loader is hidden and navigation happens only inside this callback, after
                    // the subscription fetch finishes.
                    SubscriptionManager.getInstance().fetchSubscriptionInfo {
                        setLoaderVisibility(false)

                        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
                            SettingsSubscriptionFragment(), "settingsSubscriptionFragment")
                    }
                }

            }
        )
        updateRecyclerViewState(NotificationsViewState.LOADING)

        // versionName can be null; it is then sent as an empty string, together with the platform
        // "android".
        val versionName = MainApplication.applicationContext().packageManager.getPackageInfo(MainApplication.applicationContext().packageName, 0).versionName

        val single: Observable<NotificationsResult> = WrapperService.createAuthorizedService()
            .fetchNotifications("android", versionName ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) as Observable<NotificationsResult>

        // On an empty result, only the EMPTY state is shown. Otherwise the first row's id is saved
        // as the last fetched id, all rows are appended and the state becomes LOADED. Both
        // branches clear the new-notifications flag, but the error branch leaves it set.
        mDisposable = single.subscribe({ result ->
            if (result.data.isEmpty()) {
                updateRecyclerViewState(NotificationsViewState.EMPTY)
            } else {
                MainApplication.instance?.settingsManager?.saveLastFetchedNotificationId((result.data.firstOrNull() as? NotificationRow)?.id)
                mNotifications.addAll(result.data as List<NotificationRow>)
                updateRecyclerViewState(NotificationsViewState.LOADED)
                binding?.recyclerNotificationsView?.adapter?.notifyDataSetChanged()
            }
            WrapperService.isNewNotificationsAvailable = false
        },  {
            Timber.d("Network fetchNotifications: error")
            updateRecyclerViewState(NotificationsViewState.ERROR)
            // HTTP error responses are only logged; any other failure, such as a network
            // exception, is also reported to Bugsnag.
            if (it !is HttpException) {
                Bugsnag.notify(it)
            }
            it.printStackTrace()
        })

        binding?.recyclerNotificationsView?.layoutManager = LinearLayoutManager(context)
    }

    private fun updateRecyclerViewState(stateValue: NotificationsViewState) {
        // Only LOADED hides the state view; LOADING, EMPTY and ERROR keep it visible with their
        // stringValue.
        binding?.stateView?.visibility = if (stateValue == NotificationsViewState.LOADED) View.GONE else View.VISIBLE
        binding?.stateTextView?.text = stateValue.stringValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsNotificationsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Disposing stops a pending result from reaching the callbacks, which would otherwise
        // touch mNotifications after the view is destroyed.
        mDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        loadNotifications()
    }

    private fun initListeners() {
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
