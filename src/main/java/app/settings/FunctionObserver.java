/*
 * Adapts a one-argument function to the Observer interface and makes observers compare by the
 * function they wrap.
 */
package app.settings;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Passes LiveData updates on to a Kotlin function.
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(
        Function1 function
    ) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(
        Object obj
    ) {
        // The observed value is passed through unchanged, including null, and the function's
        // result is dropped.
        function.invoke(obj);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two observers are equal when the other is also an Observer and a FunctionAdapter whose
        // delegate equals this one, so wrapping the same function twice gives equal observers.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(
                this.getFunctionDelegate(),
                ((FunctionAdapter) obj).getFunctionDelegate()
            );
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate, which keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
