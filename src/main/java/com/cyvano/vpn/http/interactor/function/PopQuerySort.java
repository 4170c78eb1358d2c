/*
 * Holds only a static Companion singleton with no members; the public Companion constructor
 * ignores its marker argument and delegates to the private one.
 */
package com.cyvano.vpn.http.interactor.function;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopQuerySort {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {}
    }
}
