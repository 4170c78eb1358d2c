/*
 * Wraps an l_2 function as a LiveData Observer, forwarding each changed value to its k method, and
 * exposes the function through b() for equality and hashing.
 */
package app.settings;

import androidx.lifecycle.Observer;

import d3.l_2;

import e3.i_2;

import P2.c_2;

// Adapts a function to LiveData's Observer.
final class SubscriptionObserver implements Observer, i_2 {
   private final l_2 function;

   SubscriptionObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.k(value);
   }

   @Override
   public final c_2 b() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Only objects that are both Observer and i_2 can match; their wrapped functions are
      // compared by e3.m_2.b.
      if (other instanceof Observer && other instanceof i_2) {
         equal = e3.m_2.b(this.b(), ((i_2) other).b());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.b().hashCode();
   }
}
