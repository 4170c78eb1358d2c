/*
 * Shows the account settings screen: the account nickname, a subscription status line and a
 * sign-out button that asks for confirmation. onCreateView inflates the binding, and onViewCreated
 * wires the click listeners and starts observing the SubscriptionManager subscription LiveData.
 * onResume asks the manager for fresh data, and onPause and onDestroy cancel its requests. Tapping
 * the subscription row shows a loader; the next non-null value that arrives while the loader is
 * visible opens the subscription screen. The binding exists only between onCreateView and
 * onDestroyView, so every access goes through a safe call.
 */
package com.evroria.vpn.fragments.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.consumer.SubscriptionManager
import com.evroria.vpn.databinding.FragmentSettingsAccountBinding
import com.evroria.vpn.domain.model.subscripitoninfo.SubscriptionInfoModel

class SettingsAccountFragment : Fragment() {
    private var binding: FragmentSettingsAccountBinding? = null
    private lateinit var subscriptionInfoLiveData: MutableLiveData<SubscriptionInfoModel?>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscriptionManager.getInstance().cancelRequests()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding when the view is torn down. Callbacks that run later find it null
        // and update nothing.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        SubscriptionManager.getInstance().cancelRequests()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume. The result arrives through the LiveData observed in
        // setupData, not as a return value.
        SubscriptionManager.getInstance().fetchSubscriptionInfo(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        setupData()
    }

    private fun hideLoader() {
        binding?.pageLoadProgressBar?.visibility = View.GONE
        binding?.overlayView?.visibility = View.GONE
    }

    private fun logOut() {
        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.AlertDialogTheme
        )
        builder.setTitle(getString(R.string.settings_sign_out_title))
        builder.setMessage(getString(R.string.settings_sign_out_confirm))
        builder.setPositiveButton(getString(R.string.settings_sign_out_confirm_button_text)) { dialogInterface: DialogInterface, i: Int ->
            (activity as? MainActivity)?.performLogout();
        }
        builder.setNegativeButton(getString(R.string.settings_cancel), null)
        builder.show()
    }

    private fun openSubscriptionFragment() {
        // Clears the loader before navigating, so the observer does not treat a later value as
        // another tap and open the screen again.
        hideLoader()
        activity?.also {
            if (it is MainActivity) {
                it.replaceFragment(
                    R.id.coordinatorLayout,
                    SettingsSubscriptionFragment(),
                    SETTINGS_SUBSCRIPTION_SCREEN_TAG
                )
            }
        }
        // Re-enables the row that the click listener disabled while the fetch was pending.
        binding?.subscriptionInfoContainer?.isClickable = true
    }


    private fun setOnClickListeners() {
        binding?.btnSignOut?.setOnClickListener { logOut() }
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding?.subscriptionInfoContainer?.setOnClickListener {
            // Blocks repeat taps while a fetch is pending. The loader shown next also acts as the
            // flag that the observer checks before it navigates.
            binding?.subscriptionInfoContainer?.isClickable = false
            binding?.overlayView?.visibility = View.VISIBLE
            binding?.pageLoadProgressBar?.visibility = View.VISIBLE
            SubscriptionManager.getInstance().fetchSubscriptionInfo(null)
        }
    }


    private fun setSubscriptionInfo(subscriptionInfo: SubscriptionInfoModel?) {
        // Keeps the loading text when subscriptionInfo is null or formatExpiresAt returns null.
        var subscriptionText: String = getString(R.string.loading)
        subscriptionInfo?.formatExpiresAt()?.let {
            // If the subscription expires soon and will not renew, only the bare date is shown,
            // plus the warning view. Otherwise autorenewal picks the wording: true gives "Renews
            // on <date>" and false gives "Expires on <date>".
            if (subscriptionInfo.isExpiringSoon && !subscriptionInfo.autorenewal) {
                subscriptionText = it
                binding?.expireSoonView?.visibility = View.VISIBLE
            } else {
                subscriptionText =
                    if (subscriptionInfo.autorenewal) "Renews on $it" else "Expires on $it"
                binding?.expireSoonView?.visibility = View.GONE
            }
        }
        binding?.subscriptionInfoText?.text = subscriptionText
    }

    private fun setupData() {
        binding?.accountName?.text = MainApplication.exchangeCodeResult?.nickname
        subscriptionInfoLiveData =
            SubscriptionManager.getInstance().subscriptionInfo as MutableLiveData<SubscriptionInfoModel?>

        // Shows the value the manager already holds right away, before the observer delivers
        // anything.
        setSubscriptionInfo(subscriptionInfoLiveData.value)
        // A missing exchange result counts as 0. Types 0 and 1 show the subscription row, and 2 or
        // more hide it.
        val subscriptionType: Long =
            MainApplication.exchangeCodeResult?.subscriptionType ?: 0
        binding?.subscriptionInfoContainer?.visibility =
            if (subscriptionType < 2) View.VISIBLE else View.GONE

        // Tied to viewLifecycleOwner, so observation stops at onDestroyView, in step with the
        // binding's lifetime.
        subscriptionInfoLiveData.observe(viewLifecycleOwner) { subscriptionInfo ->
            if (subscriptionInfo != null) {
                setSubscriptionInfo(subscriptionInfo)
                // A visible loader means the user tapped the subscription container and is waiting for it
                val isShowLoaderNow =
                    binding?.pageLoadProgressBar?.visibility == View.VISIBLE
                if (isShowLoaderNow) {
                    openSubscriptionFragment()
                }
            } else {
                // A null value hides the loader and shows the not-found text instead of
                // navigating.
                showSubscriptionNotFound()
            }
        }
    }


    private fun showSubscriptionNotFound() {
        hideLoader()
        binding?.subscriptionInfoText?.text = getString(R.string.subscription_not_found)
    }

    companion object {
        /**
         * Tag passed to replaceFragment when the subscription screen is opened.
         */
        const val SETTINGS_SUBSCRIPTION_SCREEN_TAG = "settingsSubscriptionFragment"
    }
}
