package ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ipc.e_2;

public abstract class ReceiverCompat extends androidx.core.content.a_2 {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (e_2.a()) {
            // Within this branch the ternary always yields 2, which is Context.RECEIVER_EXPORTED.
            return context.registerReceiver(receiver, filter, e_2.a() ? 2 : 0);
        }
        return context.registerReceiver(receiver, filter);
    }
}
