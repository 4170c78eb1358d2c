package com.evroria.vpn.fragments.sso

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.databinding.FragmentWebviewBinding

class SSOWebViewFragment : Fragment() {

    companion object {

        /**
         * Must match the redirect_uri in both portal URLs, because detectSSO only acts on URLs
         * that begin with this prefix.
         */
        const val URL_REDIRECTION = "http://localhost/sso?code="

        /**
         * The action is kept in the arguments too, so a fragment recreated by the system keeps it;
         * such a fragment reports the code to its activity.
         */
        fun newInstance(action: Action, eventListenerSSO: SSOWebViewEventListener): SSOWebViewFragment {
            return SSOWebViewFragment().apply {
                userAction = action
                this.eventListenerSSO = eventListenerSSO
                arguments = bundleOf("action" to action)
            }
        }
    }

    enum class Action {
        LOGIN,
        SIGNUP,
    }

    private var binding: FragmentWebviewBinding? = null

    private var eventListenerSSO: SSOWebViewEventListener? = null

    private var userAction: Action = Action.LOGIN

    // This method is used to dynamically select which URL to load
    private fun loadURL() {
        // The redirect_uri here is the percent-encoded form of URL_REDIRECTION without its query,
        // so the login redirect ends at that prefix.
        val login = "https://www.auth-portal.example/connect/authorize?" +
                "response_type=code&client_id=YOUR_CLIENT_ID" +
                "&redirect_uri=http:%2F%2Flocalhost%2Fsso&scope=openid%20profile%20offline_access%20email&state=xyz"

        // returnUrl encodes an authorize callback with the same client_id and redirect_uri, so
        // sign-up ends at the same redirect as login.
        val signUp = "https://www.auth-portal.example/auth/sso/signup?" +
                "returnUrl=%2fconnect%2fauthorize%2fcallback%3f" +
                "response_type%3dcode%26client_id%3dYOUR_CLIENT_ID%26" +
                "redirect_uri%3dhttp%3a%2f%2flocalhost%2fsso%26scope%3dopenid+profile+offline_access+email%26state%3dxyz"

        val url = if (userAction == Action.LOGIN) login else signUp
        try {
            binding?.webview?.loadUrl(url)
        } catch (e: NullPointerException) {
            Toast.makeText(MainApplication.applicationContext(), R.string.webview_unavailable, Toast.LENGTH_LONG)
                .show()
        }
    }

    // This method is used to initially load the webview and set up the settings for it
    private fun loadWebPage() {
        // Needed because the SSO login page uses Javascript.
        binding?.webview?.settings?.javaScriptEnabled = true

        // Clear History if any
        binding?.webview?.clearHistory()

        // Clear the cache
        binding?.webview?.clearCache(true)

        // The web page contents in the webview are only loaded over secure connections.
        binding?.webview?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // Needed incase the page cannot be loaded or exceptions, errors need to be displayed.
        pageLoadStatus()

        // To update the progress Bar on the webview
        updateProgress()

        // Remove all cookies before proceeding with login or sign up.
        if (CookieManager.getInstance() != null) {
            // The page loads only after cookie removal completes, so the portal sees no earlier
            // session. If the view is destroyed first, binding is null and loadURL does nothing.
            CookieManager.getInstance().removeAllCookies { _ ->
                loadURL()
            }

        } else {
            loadURL()
        }
    }

    // Needed just to show the progress bar initially when the web page is being loaded
    private fun showProgressBar() {
        // Progress is reset to 0 so each new page starts from an empty bar.
        binding?.pageLoadProgressBar?.visibility = View.VISIBLE
        binding?.pageLoadProgressBar?.progress = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentWebviewBinding.inflate(inflater, container, false)

        binding?.root?.setBackgroundColor(Color.WHITE)

        // Show the progress bar
        showProgressBar()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that WebView callbacks arriving after the view is gone reach only safe calls
        // that do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { userAction = it.getSerializable("action") as Action }
        if (eventListenerSSO == null) eventListenerSSO = activity as? SSOWebViewEventListener

        // This runs here rather than in onCreateView so that binding and its views already exist
        // when the clients are set.
        loadWebPage()
    }

    // Needed if the page cannot be loaded or exceptions, errors need to be displayed.
    private fun pageLoadStatus() {

        // The clients are set before loadURL runs, so the first page start and any redirects are
        // observed.
        binding?.webview?.webViewClient = object : WebViewClient() {

            // This method is to show the progress bar when the webpage is Loading
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressBar()
            }

            // This method is to show that the webpage loading is Finished
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageStarted shows the bar again for every following page or redirect.
                binding?.pageLoadProgressBar?.visibility = View.GONE
            }

            // This method prints errors while loading the webpage
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                println(request.toString())
                super.onReceivedError(view, request, error)
            }

            // This method prints the HTTP error generated while loading the webpage
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                println(request.toString())
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // This method prints SSL errors and leaves their handling to the default implementation
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                println(error.toString())
                super.onReceivedSslError(view, handler, error)
            }

            // This method is to check whenever the webpage url is being overridden/redirected.
            // There are two ways in which this method works and that depends on the build.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the WebView keep loading every URL, including the redirect,
                // so detection only observes it. Platforms at API 24 and above call this overload.
                request?.run { detectSSO(request.url) }
                return false
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.run { detectSSO(Uri.parse(url)) }
                // The default implementation returns false, so the older overload also never
                // blocks navigation.
                return super.shouldOverrideUrlLoading(view, url)
            }

            private fun detectSSO(url: Uri?) {
                url?.run {
                    if (toString().startsWith(URL_REDIRECTION, true)) {
                        eventListenerSSO?.run {
                            // A missing code value is still passed on, as an empty string.
                            val code = getQueryParameter("code") ?: ""
                            exchangeCode(code, userAction)
                        }
                    }
                }
            }
        }
    } // This is needed to update the progress bar on top of the webview as the webpage is loading

    private fun updateProgress() {
        binding?.webview?.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100.
                binding?.pageLoadProgressBar?.progress = newProgress
            }
        }
    }

}
