package com.evroria.vpn.fragments;

import androidx.activity.OnBackPressedCallback;

public final class BackCallback extends OnBackPressedCallback {
    BackCallback() {
        // Starts enabled, so it takes back presses as soon as it is registered.
        super(true);
    }

    // Consumes back presses without doing anything.
    @Override  // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
    }
}
