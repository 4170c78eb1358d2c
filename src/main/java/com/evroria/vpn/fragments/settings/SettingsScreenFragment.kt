/*
 * Shows the top-level settings menu: entries that each open a sub-screen through MainActivity, a
 * version line, the last connection time and a badge for new notifications. The view binding lives
 * from onCreateView to onDestroyView, and every view access goes through binding?., so calls made
 * outside that window change nothing. The badge is refreshed in onResume and on each emission of
 * WrapperService.newNotificationsFlagPublish. That subscription is made in onViewCreated and
 * disposed in onDestroyView, so each view instance holds one subscription.
 */
package com.evroria.vpn.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentSettingsMainBinding
import com.evroria.vpn.network.WrapperService
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class SettingsScreenFragment : Fragment() {
    /**
     * Nulled in onDestroyView so the fragment does not hold on to a destroyed view hierarchy.
     */
    private var binding: FragmentSettingsMainBinding? = null
    /**
     * Subscription to the new-notifications stream; it must be disposed with the view, or its
     * callback would outlive it.
     */
    private var newNotificationsListener: Disposable? = null

    /**
     * Treats value as milliseconds since the epoch; 0 means no recorded connection and hides the
     * text instead of showing a 1970 date.
     */
    private fun lastUsedInformation(value: Long) {
        if (value == 0L) {
            binding?.lastUsedText?.isVisible = false
            return
        }

        val date = Date(value)
        // Uses the default locale, with a MEDIUM date and a SHORT time, both inserted into the
        // last_connection_info string.
        val df: DateFormat = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM, DateFormat.SHORT
        )
        val formattedDate = df.format(date)

        binding?.lastUsedText?.isVisible = true
        binding?.lastUsedText?.text = getString(R.string.last_connection_info, formattedDate)
    }

    /**
     * Reads the current flag from WrapperService rather than relying on any emitted value, so
     * every caller shows the same state.
     */
    private fun setNotificationsBadgeVisibility() {
        binding?.notificationsBadge?.isVisible =
            WrapperService.isNewNotificationsAvailable
    }

    private fun setOnClickListeners() {
        binding?.settingsContainer?.setOnClickListener {
            showSettingsGeneralOptionsView()
        }

        binding?.accountContainer?.setOnClickListener {
            showAccountView()
        }

        binding?.notificationsContainer?.setOnClickListener {
            showNotificationsView()
        }

        binding?.logDetailsContainer?.setOnClickListener {
            showLogDetailsOptionsView()
        }

        binding?.getHelpContainer?.setOnClickListener {
            showGetHelpOptionsView()
        }

        binding?.termsAndPoliciesContainer?.setOnClickListener {
            showTermsAndPoliciesOptionsView()
        }

        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsMainBinding.inflate(inflater, container, false)
        // A clickable root takes touches itself, so taps on empty areas do not reach views beneath
        // this screen.
        binding?.root?.isClickable = true

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling first makes the dispatcher skip this callback when
                        // onBackPressed runs again, so the back press falls through to the next
                        // handler instead of coming back here in a loop.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // Stops badge updates once the view is gone.
        newNotificationsListener?.dispose()
        newNotificationsListener = null
    }

    override fun onResume() {
        super.onResume()
        // The flag can change while this screen is hidden, so it is re-read each time the screen
        // returns.
        setNotificationsBadgeVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.versionText?.text = getString(R.string.version_info, "5.0.3")

        setOnClickListeners()

        // When lastConnection is null, lastUsedText keeps its layout default.
        MainApplication.instance?.settingsManager?.lastConnection?.let {
            lastUsedInformation(it.toLong())
        }

        // The emitted value is ignored; each event only triggers a fresh read of the flag.
        newNotificationsListener = WrapperService.newNotificationsFlagPublish.subscribe {
            setNotificationsBadgeVisibility()
        }
    }

    private fun showAccountView() {
        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
            SettingsAccountFragment(), SETTINGS_ACCOUNT_SCREEN_TAG)
    }

    private fun showGetHelpOptionsView() {
        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
            SettingsGetHelpScreenFragment(), SETTINGS_GEY_HELP_TAG)
    }

    private fun showLogDetailsOptionsView() {
        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
            SettingsDataUsageFragment(), SETTINGS_DATA_USAGE_TAG)
    }

    private fun showNotificationsView() {
        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
            SettingsNotificationsFragment(), SETTINGS_NOTIFICATIONS_TAG)
    }

    /**
     * General settings opens through a dedicated MainActivity method, not through replaceFragment
     * like the other entries.
     */
    private fun showSettingsGeneralOptionsView() {
        (activity as? MainActivity)?.openGeneralSettings()
    }

    private fun showTermsAndPoliciesOptionsView() {
        (activity as? MainActivity)?.replaceFragment(R.id.coordinatorLayout,
            SettingsTermsAndPoliciesScreenFragment(), SETTINGS_TERMS_POLICIES_TAG)
    }

    /**
     * Tags passed to replaceFragment alongside each sub-screen.
     */
    companion object {
        const val SETTINGS_ACCOUNT_SCREEN_TAG = "settingsAccountFragment"
        const val SETTINGS_GEY_HELP_TAG = "settingsGetHelpFragment"
        const val SETTINGS_DATA_USAGE_TAG = "settingsDataUsageFragment"
        const val SETTINGS_NOTIFICATIONS_TAG = "settingsNotificationsFragment"
        const val SETTINGS_TERMS_POLICIES_TAG = "settingsTermsAndPoliciesFragment"
    }
}
