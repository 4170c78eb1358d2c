/*
 * Posted 3 s after the confirmation slide ends, it calls hideLayoutDelayed on the fragment it
 * holds.
 */
package app.feedback;

final class HideRunnable implements Runnable {
    final ConnectedSsidFragment fragment;

    HideRunnable(ConnectedSsidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ConnectedSsidFragment.hideLayoutDelayed(fragment);
    }
}
