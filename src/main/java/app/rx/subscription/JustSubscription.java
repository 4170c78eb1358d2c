/*
 * Delivers one fixed value to s on the first positive request: the AtomicBoolean it extends lets
 * only one request through, so c is called on s at most once, followed by e unless f then returns
 * true.
 */
package app.rx.subscription;

import W3.g_2;
import W3.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class JustSubscription extends AtomicBoolean implements g_2 {

    final k_2 s;
    final Object value;

    public JustSubscription(k_2 s, Object value) {
        this.s = s;
        this.value = value;
    }

    @Override
    public void b(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        // A request of zero does nothing; the flag is set even when f already returns true, so no
        // later request can deliver the value.
        if (n != 0 && compareAndSet(false, true)) {
            k_2 subscriber = s;
            if (!subscriber.f()) {
                Object val = value;

                try {
                    subscriber.c(val);
                } catch (Throwable exception) {
                    Z3.b_2.g(exception, subscriber, val);
                    return;
                }
                if (!subscriber.f()) {
                    subscriber.e();
                }
            }
        }
    }


}
