/*
 * Shows the welcome screen and routes its buttons: login and account creation go to the host
 * through WelcomeEventListener, and the terms and privacy links open outside the app. The listener
 * is held only between onAttach and onDetach, and the binding only between onCreateView and
 * onDestroyView. Login reaches the host only when MainApplication reports a network connection;
 * otherwise a toast is shown.
 */
package com.evroria.vpn.fragments.welcome

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentWelcomeBinding
import com.evroria.vpn.fragments.settings.SettingsURL

class WelcomeFragment : Fragment() {

    companion object {

        fun newInstance(): WelcomeFragment {
            return WelcomeFragment()
        }
    }

    private var binding: FragmentWelcomeBinding? = null

    private var listenerWelcome: WelcomeEventListener? = null

    /**
     * Both links are read from SettingsURL once, when the fragment is constructed.
     */
    private val mTermsOfUseUrl = SettingsURL.TERMS_OF_SERVICE.URL
    private val mPrivacyPolicyUrl = SettingsURL.PRIVACY_POLICY.URL

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it, rather than showing it in
     * this fragment.
     */
    private fun gotoURL(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host gets clicks only if it implements WelcomeEventListener; otherwise
        // listenerWelcome stays null and the button handlers do nothing.
        if (context is WelcomeEventListener) {
            listenerWelcome = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and inflated again in
        // the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listenerWelcome = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            loginButton.setOnClickListener {
                // This is a nullable cast, so isNetworkConnected may receive null.
                val connectivityManager: ConnectivityManager? =
                    MainApplication.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as
                            ConnectivityManager?
                MainApplication.instance?.run {
                    // Connectivity is checked on every click, so a network that drops after the
                    // screen opens is caught here.
                    if (isNetworkConnected(connectivityManager)) {
                        listenerWelcome?.openLoginWebView()
                    } else {
                        Toast.makeText(MainApplication.applicationContext(), R.string.no_network, Toast.LENGTH_LONG)
                            .apply {
                                setGravity(Gravity.TOP, 0, 30)
                            }.show()
                    }
                }
            }

            // Unlike login, sign-up reaches the host with no connectivity check.
            createAccountButton.setOnClickListener {
                listenerWelcome?.openSignUpWebView()
            }
            tosLink.setOnClickListener {
                gotoURL(mTermsOfUseUrl)
            }
            privacyPolicy.setOnClickListener {
                gotoURL(mPrivacyPolicyUrl)
            }
        }
    }
}
