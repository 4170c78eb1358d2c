/*
 * Drives the login screen, which has three buttons. The login button runs an OAuth2 PKCE
 * authentication and then a token exchange. The menu button opens a popup with a support-chat
 * entry. The chat button opens chat through the host only when the network is connected. A
 * progress overlay covers the token exchange and is hidden on every outcome, and onResume consults
 * AuthTokenManager.authInProgress to decide whether to show it. The binding and popup view live
 * between onCreateView and onDestroyView.
 */
package login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.settings.SupportLink
import app.ui.binding.LoginBinding
import com.evroria.vpn.MainActivity
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.Utils
import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEAuthenticator
import com.evroria.vpn.domain.model.spaceshipauth.OAuth2PKCEParameters
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoginFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. and calls
     * arriving after the view is gone change nothing.
     */
    private var binding: LoginBinding? = null
    /**
     * Set in onAttach only when the host context implements ChatListener, and cleared in onDetach.
     */
    private var chatListener: ChatListener? = null

    /**
     * Inflated once per view creation and reused by every popup that showPopup opens.
     */
    private var popupView: View? = null

    companion object {
        fun newInstance() = LoginFragment()
    }

    private fun hideOverlay() {
        binding?.footer?.progressOverlay?.visibility = View.GONE
    }


    private fun showOverlay() {
        binding?.footer?.progressOverlay?.visibility = View.VISIBLE
    }

    /**
     * Places the popup so its right edge meets the anchor's left edge and its top meets the
     * anchor's bottom, and dims the overlay while it stays open.
     */
    private fun showPopup(view: View) {
        val popup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Measures unconstrained to get the width before showing, or uses 0 without a popup view.
        // For example, an anchor at screen (900, 100) with height 48 and a popup 300 wide gives
        // offsets (600, 148).
        val popupWidth = popupView?.also {
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }?.measuredWidth ?: 0

        val location = IntArray(2).also {
            view.getLocationOnScreen(it)
        }
        val xOffset = location[0] - popupWidth
        val yOffset = location[1] + view.height

        popup.showAtLocation(view, Gravity.NO_GRAVITY, xOffset, yOffset)

        binding?.overlay?.alpha = 0.7f
        // Restores full opacity however the popup closes, whether by an outside touch, back, or
        // the chat entry.
        popup.setOnDismissListener {
            binding?.overlay?.alpha = 1f
        }

        popupView?.let {
            val chatText: TextView? = it.findViewById(R.id.drop_chat)
            chatText?.setOnClickListener {
                Utils.openURL(this, SupportLink.OPEN_CHAT.getUrl())

                binding?.overlay?.alpha = 1f
                popup.dismiss()
            }
        }
    }

    private fun startLogin() {
        val context:Context = requireContext()
        val authenticator = OAuth2PKCEAuthenticator(context)
        val parameters = OAuth2PKCEParameters(
            "https://www.provider.example/connect/authorize",
            "https://id.service.provider.example/connect/token",
            "YOUR_CLIENT_ID",
            "com.evroria.vpn://www.provider.example/android/com.evroria.vpn/callback",
            "com.evroria.vpn"
        )

        // MainScope runs on the main dispatcher, so the handlers that follow authenticate can show
        // toasts and touch views.
        MainScope().launch {
            authenticator.authenticate(parameters)
                .onSuccess { response ->
                    showOverlay()
                    // The overlay stays up until this callback reports. On success the activity is
                    // told of the login and closes the welcome screen, otherwise a toast explains
                    // the failure. Either way the overlay is hidden.
                    AuthTokenManager.requestTokenExchange(response) { success ->
                        if (success) {
                            (activity as? MainActivity)?.onLoginSuccess()
                            (activity as? MainActivity)?.dismissWelcomeScreen()
                        } else {
                            Toast.makeText(context, "Authentication token validation failed", Toast.LENGTH_LONG).show()
                        }
                        hideOverlay()
                    }
                }
                .onFailure { exception ->
                    Toast.makeText(context, "Authentication failed: ${exception.localizedMessage}", Toast.LENGTH_LONG).show()
                    // Hidden here too, because onResume may have shown it while authentication was
                    // running.
                    hideOverlay()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginBinding.inflate(inflater, container, false)
        // Inflated with a null parent because the PopupWindow becomes its container.
        popupView = inflater.inflate(R.layout.login_context_popup_menu, null)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        chatListener = null
    }

    override fun onResume() {
        super.onResume()

        // The flag is consumed: it is reset and the overlay is shown once, so the next resume
        // hides the overlay unless the flag was set again.
        with(AuthTokenManager) {
            if (authInProgress) {
                authInProgress = false
                showOverlay()
            } else {
                hideOverlay()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.menuButton?.setOnClickListener { showPopup(it) }
        binding?.loginButton?.setOnClickListener { startLogin() }
        binding?.chatButton?.setOnClickListener {
            // The cast is to a nullable type, so a missing service passes null to
            // isNetworkConnected instead of throwing.
            val connectivityManager = MainApplication.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val app = MainApplication.instance ?: return@setOnClickListener

            // The chat needs a network connection; warn the user otherwise
            if (app.isNetworkConnected(connectivityManager)) {
                // Does nothing when the host did not implement ChatListener.
                chatListener?.openChat()
            } else {
                val msg = Toast.makeText(
                    MainApplication.applicationContext(),
                    R.string.network_is_not_connected,
                    Toast.LENGTH_LONG
                )
                // Offsets are in pixels, so the toast sits 30 px below the top edge.
                msg.setGravity(Gravity.TOP, 0, 30)
                msg.show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing ChatListener is kept, and other hosts leave the chat button
        // without an action.
        if (context is ChatListener) {
            chatListener = context
        }
    }

}
