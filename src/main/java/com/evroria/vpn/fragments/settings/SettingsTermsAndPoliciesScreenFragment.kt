/*
 * Shows the terms of service, privacy policy and licenses entries. Each has a subtitle whose
 * orange part is styled by Utils.spannableOrangeString and a container that opens a SettingsURL
 * through Utils.openURL. All text and listeners are set in onViewCreated, where the binding is
 * available, and the binding is released in onDestroyView.
 */
package com.evroria.vpn.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evroria.vpn.R
import com.evroria.vpn.Utils
import com.evroria.vpn.databinding.FragmentSettingsTermsAndPoliciesBinding

class SettingsTermsAndPoliciesScreenFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment keeps no view references
     * once its view is destroyed.
     */
    private var binding: FragmentSettingsTermsAndPoliciesBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent is passed only for layout parameters, with attachToParent false, because the
        // fragment manager adds the returned root itself.
        binding = FragmentSettingsTermsAndPoliciesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set orange text
        binding?.termsOfServiceSubtitleText?.text = Utils.spannableOrangeString(
            this@SettingsTermsAndPoliciesScreenFragment.context,
            getString(R.string.settings_learn_more_terms),
            orangeText = getString(R.string.settings_learn_more_terms_orange_part)
        )
        // Each subtitle is built from its full string plus the part passed as orangeText.
        binding?.privacyPolicySubtitleText?.text = Utils.spannableOrangeString(
            this@SettingsTermsAndPoliciesScreenFragment.context,
            getString(R.string.settings_learn_more_privacy_policy),
            orangeText = getString(R.string.settings_learn_more_privacy_policy_orange_part)
        )
        // The licenses subtitle follows the same full-string-plus-orange-part pattern as the two
        // above.
        binding?.licensesSubtitleText?.text = Utils.spannableOrangeString(
            this@SettingsTermsAndPoliciesScreenFragment.context,
            getString(R.string.settings_learn_more_licenses),
            orangeText = getString(R.string.settings_learn_more_licenses_orange_part)
        )

        // set back button
        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            // This pops this screen off the parent fragment manager's back stack and returns to
            // the previous settings screen.
            parentFragmentManager.popBackStack()
        }

        // Each container passes the fragment itself and a SettingsURL entry's URL to Utils.openURL
        // when tapped.
        binding?.termsOfServiceContainer?.setOnClickListener {
            Utils.openURL(this@SettingsTermsAndPoliciesScreenFragment, SettingsURL.TERMS_OF_SERVICE.URL)
        }

        binding?.privacyPolicyContainer?.setOnClickListener {
            Utils.openURL(this@SettingsTermsAndPoliciesScreenFragment, SettingsURL.PRIVACY_POLICY.URL)
        }

        binding?.licensesContainer?.setOnClickListener {
            Utils.openURL(this@SettingsTermsAndPoliciesScreenFragment, SettingsURL.PRIVACY_POLICY.URL)
        }
    }

}
