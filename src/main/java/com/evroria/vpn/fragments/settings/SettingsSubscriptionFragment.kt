/*
 * Shows the current subscription on a settings screen: the plan name, the auto-renewal state, and
 * either an expiry line or an expire-soon notice, plus buttons that open the subscription dialog.
 * In onViewCreated, the click listeners are attached first. Then setupData draws the value
 * SubscriptionManager already holds and observes its LiveData for later changes, and finally a
 * fetch is requested. The binding exists only between onCreateView and onDestroyView, so every
 * view access goes through a nullable call.
 */
package com.evroria.vpn.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SubscriptionManager
import com.evroria.vpn.databinding.FragmentSettingsSubscriptionBinding
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel

class SettingsSubscriptionFragment : Fragment() {

    /**
     * Cleared in onDestroyView, so listener or observer callbacks that run after the view is gone
     * become no-ops through the ?. calls.
     */
    private var binding: FragmentSettingsSubscriptionBinding? = null

    /**
     * Assigned in setupData before setSubscriptionInfo first runs, which is required because
     * setSubscriptionInfo reads it directly.
     */
    private lateinit var subscriptionInfoLiveData: MutableLiveData<SubscriptionInfoModel?>

    // Turns an ISO 8601 period such as "P1M" into a readable plan name
    private fun planRepresentation(period: String): String {
        // Only three-character periods are handled, so "P10D" or "P1Y2M" come back unchanged, as
        // does any unit other than D, W, M or Y.
        if (period.length != 3) return period

        val duration = period.substring(1)
        val quantity = duration.firstOrNull()?.toString() ?: ""
        val unit = duration.lastOrNull()?.toString()

        if (quantity.toIntOrNull() == null || unit == null) return period

        val representation = when (unit) {
            "D" -> "-Day"
            "W" -> "-Week"
            "M" -> "-Month"
            "Y" -> "-Year"
            else -> return period
        }

        // For example, "P3W" gives quantity "3" and unit "W", which becomes "3-Weeks plan", while
        // "P1M" becomes "1-Month plan".
        return "$quantity${representation}${
            if (quantity.toInt() == 1) "" else "s"
        } plan"
    }

    private fun setOnClickListeners() {
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding?.renewSubscriptionButton?.setOnClickListener {
            SubscriptionManager.getInstance().showSubscriptionDialog(this@SettingsSubscriptionFragment)
        }

        binding?.renewSubscriptionButtonExpireSoonSection?.setOnClickListener {
            SubscriptionManager.getInstance().showSubscriptionDialog(this@SettingsSubscriptionFragment)
        }
    }

    private fun setSubscriptionInfo(subscriptionInfo: SubscriptionInfoModel?) {
        val subscription = subscriptionInfoLiveData.value
        // Auto-renewal and the plan are read from the LiveData's current value, and a null value
        // counts as OFF, which shows the renew button.
        val autorenewalEnabled = subscription?.autorenewal ?: false

        // set renew subscription button visibility
        if (autorenewalEnabled) binding?.renewSubscriptionButton?.visibility = View.GONE
        else binding?.renewSubscriptionButton?.visibility = View.VISIBLE

        // set auto renewal text
        val autoRenewalText = if (autorenewalEnabled) "ON" else "OFF"
        binding?.autoRenewalText?.text = autoRenewalText

        // plan name
        binding?.planName?.text =
            planRepresentation(subscriptionInfoLiveData.value?.plan?.periodISO8601 ?: "")


        // If the info or its formatted date is null, the method stops here, leaving the expiry
        // views as they were while the plan and auto-renewal text are already updated.
        val date = subscriptionInfo?.formatExpiresAt() ?: return
        // Only when the subscription is expiring soon without auto-renewal is the normal info
        // line, along with its renew button, swapped for the expire-soon container with its own
        // button.
        if (subscriptionInfo.isExpiringSoon && !subscriptionInfo.autorenewal) {
            binding?.subscriptionInfo?.visibility = View.GONE
            binding?.renewSubscriptionButton?.visibility = View.GONE
            binding?.expireSoonContainer?.visibility = View.VISIBLE
            val text: String

            if (subscriptionInfo.isExpiringToday) text =
                getString(R.string.settings_subscription_ends_today, date)
            else {
                // The arguments are the day count, the plural suffix ("" for exactly 1, otherwise
                // "s"), and the date, so 3 days gives "s".
                text = getString(
                    R.string.settings_subscription_ends_in_days,
                    subscriptionInfo.daysUntilExpiry(),
                    if (subscriptionInfo.daysUntilExpiry() == 1) "" else "s",
                    date
                )
            }

            binding?.expireSoonText?.text = text
        } else {
            binding?.subscriptionInfo?.visibility = View.VISIBLE
            binding?.expireSoonContainer?.visibility = View.GONE

            if (subscriptionInfo.autorenewal) {
                binding?.subscriptionInfo?.text =
                    getString(R.string.settings_subscription_auto_renewed_on, date)
            } else {
                binding?.subscriptionInfo?.text =
                    getString(R.string.settings_subscription_expire_on, date)
            }
        }


    }

    private fun setupData() {
        subscriptionInfoLiveData = SubscriptionManager.getInstance().subscriptionInfo as MutableLiveData<SubscriptionInfoModel?>
        // This draws the held value at once, and the observer, tied to viewLifecycleOwner, redraws
        // on each change and stops when the view is destroyed.
        setSubscriptionInfo(subscriptionInfoLiveData.value)
        subscriptionInfoLiveData.observe(viewLifecycleOwner) {
            setSubscriptionInfo(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsSubscriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        setupData()
        // This is called after the observer is registered, so any update it posts to
        // subscriptionInfo reaches setSubscriptionInfo.
        SubscriptionManager.getInstance().fetchSubscriptionInfo(null)
    }
}
