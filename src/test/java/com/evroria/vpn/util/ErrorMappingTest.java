/*
 * Checks NetworkThrowableMapper in three cases. An EmptyResponseException from a Single, mapped
 * through onErrorMapThrowable, reaches the observer as NetworkNotAvailableFailure. Any other
 * throwable becomes an UnknownErrorException with the same message, and a
 * RefreshTokenReLoginFailure comes back as the same instance.
 */
package com.evroria.vpn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import network.EmptyResponseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's failure mapping, applied to an Rx call as the app does with onErrorMapThrowable. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMappingTest {
    private final NetworkThrowableMapper mapper = new NetworkThrowableMapper();

    @Test
    public void noNetworkBecomesNetworkNotAvailableAndOthersUnknownError() {
        // The Kotlin extension is called from Java as a static on RxJavaExtensionsKt, with the
        // Single as its first argument. test() subscribes at once.
        TestObserver<String> offline = RxJavaExtensionsKt
            .onErrorMapThrowable(Single.<String>error(new EmptyResponseException()), mapper::mapThrowable).test();
        offline.assertError(NetworkNotAvailableFailure.class);

        Throwable other = mapper.mapThrowable(new IllegalStateException("boom"));
        assertTrue(other instanceof UnknownErrorException);
        assertEquals("boom", other.getMessage());

        RefreshTokenReLoginFailure known = new RefreshTokenReLoginFailure();
        assertSame(known, mapper.mapThrowable(known));
    }
}
