/*
 * Registers a broadcast receiver, passing RECEIVER_EXPORTED on Android 13 and later and using the
 * two-argument overload on earlier versions.
 */
package ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class ReceiverCompat extends ContextCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (PlatformVersion.isAtLeastT()) {
            // Within this branch the ternary always yields Context.RECEIVER_EXPORTED.
            return context.registerReceiver(receiver, filter, PlatformVersion.isAtLeastT() ? Context.RECEIVER_EXPORTED : 0);
        }
        // Before Android 13 the overload takes no export flag.
        return context.registerReceiver(receiver, filter);
    }
}
