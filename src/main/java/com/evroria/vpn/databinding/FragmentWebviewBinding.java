/*
 * Binds the fragment_webview layout, holding its RelativeLayout root, a ProgressBar and a WebView
 * once bind has found both children by id. inflate produces the tree and delegates to bind, which
 * throws NullPointerException naming the first absent id rather than returning a partial binding.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pageLoadProgressBar;

    @NonNull
    public final WebView webview;

    private FragmentWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pageLoadProgressBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.pageLoadProgressBar = pageLoadProgressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater uses parent only for layout params; addView attaches when
        // asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id still set for the error message.
        int id;
        missingId: {
            // The progress bar is checked first, so if both ids are absent the message names
            // pageLoadProgressBar.
            id = R.id.pageLoadProgressBar;
            ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadProgressBar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after both lookups, so a root of another ViewGroup
            // class throws ClassCastException here.
            return new FragmentWebviewBinding((RelativeLayout) rootView, pageLoadProgressBar,
                    webview);
        }
        // The name comes from getResourceName, for example ending in id/webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
