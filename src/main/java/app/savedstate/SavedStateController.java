/*
 * Wraps a SavedStateRegistry for one owner and ties its use to the owner's lifecycle. create
 * builds the controller with a fresh registry. attachRestarter must run while the lifecycle is
 * still INITIALIZED. performRestore attaches on demand before restoring, so a restore that comes
 * too late throws. saveState writes the registry's contents into a bundle the caller supplies.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {

    /**
     * Shared factory; the static create method forwards to it.
     */
    public static final Factory Companion = new Factory(null);
    private final SavedStateOwner owner;
    private final SavedStateRegistry registry;
    /**
     * Set once attachRestarter succeeds, so performRestore attaches only on its first call.
     */
    private boolean restarterAttached;

    public static final class Factory {
        private Factory() {
        }
        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public /* synthetic */ Factory(
            DefaultConstructorMarker defaultConstructorMarker
        ) {
            this();
        }

        public final SavedStateController create(
            SavedStateOwner savedStateOwner
        ) {
            Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
            return new SavedStateController(savedStateOwner, null);
        }
    }

    public /* synthetic */ SavedStateController(
        SavedStateOwner savedStateOwner,
        DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(savedStateOwner);
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return Companion.create(savedStateOwner);
    }

    private SavedStateController(
        SavedStateOwner owner
    ) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public final SavedStateRegistry getRegistry() {
        return this.registry;
    }

    /**
     * Registers a Recreator observer and attaches the registry to the lifecycle. In any state
     * other than INITIALIZED it throws IllegalStateException before anything is registered.
     */
    public final void attachRestarter() {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException(
                "Restarter must be created only during " +
                    "owner's initialization stage"
            );
        }
        lifecycle.addObserver(new Recreator(owner));
        registry.performAttach(lifecycle);
        restarterAttached = true;
    }

    public final void performRestore(
        Bundle bundle
    ) {
        // Attaching here also applies the INITIALIZED check, so a first restore made after
        // initialization throws from attachRestarter.
        if (!restarterAttached) {
            attachRestarter();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // Restoring is allowed only before STARTED, for example while INITIALIZED or CREATED.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(
                "performRestore cannot be called when owner is " +
                    lifecycle.getCurrentState()
            );
        }
        registry.performRestore(bundle);
    }

    public final void saveState(
        Bundle bundle
    ) {
        // A null bundle throws NullPointerException here instead of reaching the registry.
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        registry.performSave(bundle);
    }
}
