/*
 * Shows a web sign-in or sign-up page in a WebView and watches its navigations for the local
 * redirect that carries an authorization code, which it passes to a callback. onCreateView
 * inflates the binding and shows the progress bar; onViewCreated restores the action from the
 * arguments, falls back to the activity as callback, and calls setupWebView. That method
 * configures the view, installs the page and progress clients, clears cookies and only then loads
 * the page for the current action. The binding is shared by all of these and is null after
 * onDestroyView, so each use is guarded.
 */
package app.sso;

import com.evroria.vpn.databinding.FragmentWebviewBinding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evroria.vpn.ConfigKt;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SsoFragment extends Fragment {

    /**
     * Holds the factory; the constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The action is kept in the arguments too, so a fragment recreated by the system keeps it;
         * such a fragment reports the code to its activity.
         */
        public final SsoFragment newInstance(AuthAction action, SsoCallback eventListenerSSO) {
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(eventListenerSSO, "eventListenerSSO");
            SsoFragment fragment = new SsoFragment();
            fragment.action = action;
            fragment.eventListener = eventListenerSSO;
            Bundle arguments = new Bundle();
            arguments.putSerializable("action", action);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }
    }

    /**
     * Single instance through which the static newInstance delegates.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to Companion.newInstance, so callers need no Companion reference.
     */
    public static final SsoFragment newInstance(AuthAction action, SsoCallback eventListenerSSO) {
        return Companion.newInstance(action, eventListenerSSO);
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; page and progress callbacks that arrive
     * while it is null skip their view updates.
     */
    private FragmentWebviewBinding binding;
    /**
     * Set by newInstance, or in onViewCreated from an activity that implements SsoCallback; while
     * it is null, handleRedirect drops any code.
     */
    private SsoCallback eventListener;
    /**
     * Starts as LOGIN and is replaced in onViewCreated by the value stored in the arguments.
     */
    private AuthAction action = AuthAction.LOGIN;

    /**
     * Chooses which page loadAuthUrl opens and is handed back with the code; as an enum it is
     * Serializable, which lets it travel in the arguments Bundle.
     */
    public enum AuthAction {
        LOGIN,
        SIGNUP;

        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private final void loadAuthUrl() {
        // LOGIN opens the authorize page; any other value, null included, opens the sign-up page.
        // Both ask for the same local redirect address that handleRedirect matches, so either flow
        // ends in the same callback.
        String authUrl = this.action == AuthAction.LOGIN
                ? "https://www.auth.example/connect/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http:%2F%2Flocalhost%2Fsso&scope=openid%20profile%20offline_access%20email&state=xyz"
                : "https://www.auth.example/auth/sso/signup?returnUrl=%2fconnect%2fauthorize%2fcallback%3fresponse_type%3dcode%26client_id%3dYOUR_CLIENT_ID%26redirect_uri%3dhttp%3a%2f%2flocalhost%2fsso%26scope%3dopenid+profile+offline_access+email%26state%3dxyz";
        // With no binding or WebView the load is skipped silently; the toast appears only if a
        // NullPointerException is thrown while the URL is built or loaded.
        try {
            FragmentWebviewBinding ssoBinding = this.binding;
            WebView webView = ssoBinding != null ? ssoBinding.webview : null;
            if (webView != null) {
                webView.loadUrl(ConfigKt.apiUrl(authUrl));
            }
        } catch (NullPointerException e) {
            Toast.makeText(MainApplication.Companion.applicationContext(), R.string.please_click_button, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called once from onViewCreated, after the view exists. Each step rereads the binding, so a
     * step is skipped rather than failing if the view is gone.
     */
    private final void setupWebView() {
        WebSettings settings2;
        WebView webView;
        WebView webView4;
        WebSettings settings3;
        FragmentWebviewBinding ssoBinding = this.binding;
        if (ssoBinding != null && (webView = ssoBinding.webview) != null && (settings3 = webView.getSettings()) != null) {
            settings3.setJavaScriptEnabled(true);
        }
        FragmentWebviewBinding ssoBinding2 = this.binding;
        WebView webView2 = ssoBinding2 != null ? ssoBinding2.webview : null;
        if (webView2 != null) {
            // History and cache are cleared so a previous session's pages are not reused.
            webView2.clearHistory();
        }
        FragmentWebviewBinding ssoBinding3 = this.binding;
        WebView webView3 = ssoBinding3 != null ? ssoBinding3.webview : null;
        if (webView3 != null) {
            webView3.clearCache(true);
        }
        FragmentWebviewBinding ssoBinding4 = this.binding;
        if (ssoBinding4 != null && (webView4 = ssoBinding4.webview) != null && (settings2 = webView4.getSettings()) != null) {
            // A page served over HTTPS may not load any HTTP resource.
            settings2.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The clients go in before the load below starts, so the first page already reports
        // progress and its redirects are seen.
        setupWebViewClient();
        setupChromeClient();
        CookieManager instance = CookieManager.getInstance();
        if (instance != null) {
            // The auth page is loaded only once the old cookies are gone
            instance.removeAllCookies(removed -> setupWebView$lambda$0(this, removed));
        } else {
            // With no cookie store to clear, the page loads at once.
            loadAuthUrl();
        }
    }

    /**
     * Callback of removeAllCookies; it loads the page whatever removed says, so a failed clear
     * does not block sign-in.
     */
    private static final void setupWebView$lambda$0(SsoFragment fragment, Boolean removed) {
        fragment.loadAuthUrl();
    }

    /**
     * Installs a client that checks each navigation for the code redirect and drives the progress
     * bar on page start and finish; without a view nothing is installed.
     */
    private final void setupWebViewClient() {
        WebView webView;
        FragmentWebviewBinding ssoBinding = this.binding;
        if (ssoBinding != null && (webView = ssoBinding.webview) != null) {
            webView.setWebViewClient(new WebViewClient() {

                // Matches the URI against the redirect prefix without regard to case, then hands
                // the code and the current action to eventListener. Code must be the first query
                // parameter: a redirect ending in ?code=abc&state=xyz reports abc, while one with
                // state first does not match and reports nothing.
                private final void handleRedirect(Uri uri) {
                    if (uri != null) {
                        SsoFragment ssoFragment = SsoFragment.this;
                        String uri2 = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                        if (StringsKt.startsWith(uri2, "http://localhost/sso?code=", true)) {
                            SsoCallback eventListener = ssoFragment.eventListener;
                            if (eventListener != null) {
                                AuthAction action = ssoFragment.action;
                                String queryParameter = uri.getQueryParameter("code");
                                // Because the prefix match ignores case, a redirect carrying CODE=
                                // passes it, yet getQueryParameter with "code" finds nothing; the
                                // listener then gets an empty string instead of null.
                                if (queryParameter == null) {
                                    queryParameter = "";
                                }
                                eventListener.onCodeReceived(queryParameter, action);
                            }
                        }
                    }
                }

                @Override

                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null) {
                        Uri parse = Uri.parse(url);
                        handleRedirect(parse);
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request != null) {
                        handleRedirect(request.getUrl());
                    }
                    return false;
                }
                @Override

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    SsoFragment.this.showLoading();
                }

                @Override

                public void onPageFinished(WebView view, String url) {
                    View root;
                    super.onPageFinished(view, url);
                    FragmentWebviewBinding ssoBinding2 = SsoFragment.this.binding;
                    if (!(ssoBinding2 == null || (root = ssoBinding2.pageLoadProgressBar) == null)) {
                        root.setVisibility(View.GONE);
                    }
                }
                @Override

                public void onReceivedError(WebView view,WebResourceRequest request, WebResourceError error) {
                    String value = String.valueOf(request);
                    System.out.println((Object) value);
                    super.onReceivedError(view, request, error);
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    String value = String.valueOf(error);
                    System.out.println((Object) value);
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    String value = String.valueOf(request);
                    System.out.println((Object) value);
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            });
        }
    }

    /**
     * Makes the bar visible at 0; called while the view is built and at each page start, before
     * onProgressChanged moves it.
     */
    private final void showLoading() {
        ProgressBar progressBar;
        ProgressBar progressBar2;
        FragmentWebviewBinding ssoBinding = this.binding;
        if (!(ssoBinding == null || (progressBar2 = ssoBinding.pageLoadProgressBar) == null)) {
            progressBar2.setVisibility(View.VISIBLE);
        }
        FragmentWebviewBinding ssoBinding2 = this.binding;
        if (!(ssoBinding2 == null || (progressBar = ssoBinding2.pageLoadProgressBar) == null)) {
            progressBar.setProgress(0);
        }
    }

    /**
     * Copies the WebView's load progress, from 0 to 100, into the progress bar while the view
     * exists.
     */
    private final void setupChromeClient() {
        WebView webView;
        FragmentWebviewBinding ssoBinding = this.binding;
        if (ssoBinding != null && (webView = ssoBinding.webview) != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override 
                public void onProgressChanged(WebView view, int newProgress) {
                    ProgressBar progressBar;
                    super.onProgressChanged(view, newProgress);
                    FragmentWebviewBinding ssoBinding2 = SsoFragment.this.binding;
                    if (!(ssoBinding2 == null || (progressBar = ssoBinding2.pageLoadProgressBar) == null)) {
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding lives from here until onDestroyView clears it. Every access checks it for null.
        this.binding = FragmentWebviewBinding.inflate(inflater, viewGroup, false);
        FragmentWebviewBinding ssoBinding = this.binding;
        View root = ssoBinding != null ? ssoBinding.getRoot() : null;
        if (root != null) {
            root.setBackgroundColor(Color.WHITE);
        }
        showLoading();
        FragmentWebviewBinding ssoBinding2 = this.binding;
        if (ssoBinding2 != null) {
            return ssoBinding2.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding leaves no reference to the destroyed view; callbacks still arriving
        // find null and skip their updates.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // The argument overrides the action set by newInstance, so a fragment recreated by the
            // system gets it back; a missing entry yields null, which loadAuthUrl treats as
            // sign-up.
            this.action = (AuthAction) getArguments().getSerializable("action");
        }
        // A listener from newInstance wins; a recreated fragment has lost it, so the activity is
        // used when it implements SsoCallback, otherwise codes are dropped.
        if (this.eventListener == null && getActivity() instanceof SsoCallback) {
            this.eventListener = (SsoCallback) getActivity();
        }
        // Setup needs binding.webview, which exists only after onCreateView.
        setupWebView();
    }
}
