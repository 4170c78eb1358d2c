/*
 * Pairs one value given later through offer with the first positive request, in either order: the
 * AtomicInteger state records which side came first, and the call that completes the pair moves
 * the state to 3 and emits the value once.
 */
package app.rx.subscription;

import W3.g_2;
import W3.k_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueSubscription extends AtomicInteger implements g_2 {

    final k_2 subscriber;
    Object value;


    public SingleValueSubscription(k_2 subscriber) {
        this.subscriber = subscriber;
    }

    // States: 0 = nothing yet, 1 = value set, 2 = requested, 3 = emitted
    @Override
    public void b(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n != 0) {
            while (true) {
                int state = get();
                if (state == 0) {
                    if (compareAndSet(0, 2)) {
                        break;
                    }
                } else if (state == 1) {
                    // Only the thread that wins the move from 1 to 3 emits; offer stored the value
                    // before publishing state 1, so it is visible here.
                    if (compareAndSet(1, 3)) {
                        emitValue(subscriber, value);
                    }
                    break;
                } else {
                    break;
                }
            }
        }
    }

    public void offer(Object value) {
        while (true) {
            int state = get();
            if (state == 0) {
                // Written before the compareAndSet publishes state 1, so a request that sees 1
                // also sees the value; if the swap fails the loop rereads the state.
                this.value = value;
                if (compareAndSet(0, 1)) {
                    break;
                }
            } else {
                // Example: a request first moves 0 to 2, then this offer moves 2 to 3 and emits
                // its own argument. A second offer, after state 1 or 3, is ignored.
                if (state == 2 && compareAndSet(2, 3)) {
                    emitValue(subscriber, value);
                }
                break;
            }
        }
    }

    private static void emitValue(k_2 t, Object v) {
        if (!t.f()) {
            try {
                t.c(v);
            } catch (Throwable exception) {
                Z3.b_2.g(exception, t, v);
                return;
            }
            if (!t.f()) {
                t.e();
            }
        }
    }
}
