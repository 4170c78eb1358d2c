/*
 * Wraps a function value as a LiveData Observer, handing each changed value to the function's k
 * method; b exposes the wrapped function so equality and hashing are decided by it.
 */
package app.settings;

import androidx.lifecycle.Observer;

import java.util.Objects;

// Lets a function value observe LiveData; equal when wrapping the same function
final class LiveDataFunctionObserver implements Observer, e3.i_2 {
   private final d3.l_2 function;

   LiveDataFunctionObserver(d3.l_2 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.k(value);
   }

   @Override
   public final P2.c_2 b() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Any object that implements both interfaces can match, not only this class.
      if (other instanceof Observer && other instanceof e3.i_2) {
         return Objects.equals(this.b(), ((e3.i_2) other).b());
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.b().hashCode();
   }
}
