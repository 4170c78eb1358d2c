/*
 * Inflates a fixed layout whose image depends on whether streaming mode is on in the app settings.
 * It also registers a BackCallback, which consumes back presses, so the user cannot navigate back
 * from this screen while it is active.
 */
package com.evroria.vpn.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SettingsStore;

public final class NoNetworkFragment extends Fragment {
    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        BackCallback backCallback = new BackCallback();
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558465, container, false);

        // If the application instance or its settings are missing, streamingMode stays false and
        // the second image is used.
        boolean streamingMode = false;
        MainApplication mainApplication = MainApplication.Companion.getInstance();
        if (mainApplication != null) {
            SettingsStore store = mainApplication.getSettings();
            if (store != null) {
                streamingMode = store.isStreamingModeEnabled();
            }
        }
        int resource = streamingMode ? 2131231331 : 2131231348;
        if (inflate != null) {
            ImageView imageView = inflate.findViewById(2131361930);
            if (imageView != null) {
                imageView.setImageResource(resource);
            }
        }
        return inflate;
    }
}
