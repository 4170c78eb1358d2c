/*
 * Calls a block with a receiver and routes its outcome. startCoroutine completes a probe built
 * from the completion with the value or the failure. runCancellable and runNonCancellable share
 * runInternal, which hands the result to the A_2 through q0 and turns the resulting state into a
 * return value or a throw. The marker from b_2.e() means no value yet and is never delivered as a
 * result.
 */
package coroutines.bridge;

import P2.d_2;
import P2.n_2;
import P2.o_2;

import T2.e_2;
import T2.i_2;

import U2.b_2;

import V2.h_2;

import d3.p_2;

import e3.D_2;

import o3.E0_2;
import o3.U0_2;
import o3.W_2;

import t3.A_2;
import t3.L_2;

public abstract class CoroutineStartersKt {
   public static final void startCoroutine(p_2 block, Object receiver, e_2 completion) {
      e_2 probe = h_2.a(completion);
      Object outcome;

      try {
         i_2 context = probe.a();
         // The value L_2.i returns is kept so the finally block can restore it with L_2.f even if
         // the block throws.
         Object oldValue = L_2.i(context, (Object)null);

         try {
            h_2.b(probe);
            // Blocks that are not V2.a_2 go through b_2.d; the others are called directly through
            // i.
            if (!(block instanceof V2.a_2)) {
               outcome = b_2.d(block, receiver, probe);
            } else {
               p_2 function = (p_2)D_2.c(block, 2);
               outcome = function.i(receiver, probe);
            }
         } finally {
            L_2.f(context, oldValue);
         }
      } catch (Throwable e) {
         Throwable r = e;
         if (e instanceof W_2) {
            r = ((W_2)e).getCause();
         }

         n_2.a_2 companion = n_2.j;
         probe.f(n_2.b(o_2.a(r)));
         return;
      }

      // When the block returned the b_2.e() marker, the probe is left alone here.
      if (outcome != b_2.e()) {
         probe.f(n_2.b(outcome));
      }
   }

   public static final Object runCancellable(A_2 $this$runCancellable, Object receiver, p_2 block) {
      return runInternal($this$runCancellable, true, receiver, block);
   }

   public static final Object runNonCancellable(A_2 $this$runNonCancellable, Object receiver, p_2 block) {
      return runInternal($this$runNonCancellable, false, receiver, block);
   }

   private static final Object runInternal(A_2 $this$runInternal, boolean shouldThrowIfCancelled, Object receiver, p_2 block) {
      try {
         Object result;
         try {
            if (false) {
               throw (W_2) null;
            }
            if (!(block instanceof V2.a_2)) {
               result = b_2.d(block, receiver, $this$runInternal);
            } else {
               result = ((p_2)D_2.c(block, 2)).i(receiver, $this$runInternal);
            }
         } catch (W_2 dispatchException) {
            failAndRethrow($this$runInternal, dispatchException);
            throw new d_2();
         } catch (Throwable e) {
            // Any other failure becomes an o3.A_2 result, so q0 can take it like a value.
            result = new o3.A_2(e, false, 2, null);
         }

         if (result == b_2.e()) {
            return b_2.e();
         }

         Object state = $this$runInternal.q0(result);
         if (state == E0_2.b) {
            return b_2.e();
         }

         $this$runInternal.S0();
         if (state instanceof o3.A_2) {
            // runCancellable passes true, so any o3.A_2 state is thrown. With false, a U0_2 whose
            // i is this same A_2 is not thrown; the block's own failure is thrown instead if it
            // had one.
            if (shouldThrowIfCancelled || isForeignCancellation($this$runInternal, ((o3.A_2)state).a)) {
               throw ((o3.A_2)state).a;
            }
            if (result instanceof o3.A_2) {
               throw ((o3.A_2)result).a;
            }
         } else {
            result = E0_2.h(state);
         }

         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   private static final Void failAndRethrow(A_2 $this$failAndRethrow, W_2 exception) throws Throwable {
      $this$failAndRethrow.p0(new o3.A_2(exception.getCause(), false, 2, null));
      throw exception.getCause();
   }

   private static final boolean isForeignCancellation(A_2 $this$isForeignCancellation, Throwable exception) {
      boolean result;
      if (exception instanceof U0_2) {
         // Only a U0_2 that points back at this A_2 counts as its own; anything else is foreign.
         result = ((U0_2)exception).i != $this$isForeignCancellation;
      } else {
         result = true;
      }

      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
