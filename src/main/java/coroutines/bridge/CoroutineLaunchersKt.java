/*
 * Starts a suspendable block: it is passed through b_2.c and handed to j_2.b with a result built
 * by n_2.b from u_2.a. If any step throws, reportFailure gives the completion a failure result and
 * rethrows the same throwable.
 */
package coroutines.bridge;

import P2.n_2;
import P2.o_2;
import P2.u_2;

import T2.e_2;

import U2.b_2;

import d3.p_2;

import o3.W_2;

import t3.j_2;

public abstract class CoroutineLaunchersKt {
   public static final void launchWithReceiver(p_2 block, Object receiver, e_2 completion) {
      try {
         // b_2.a binds the block to its receiver and completion first, and only then is b_2.c
         // applied.
         e_2 intercepted = b_2.c(b_2.a(block, receiver, completion));
         n_2.a_2 companion = n_2.j;
         j_2.b(intercepted, n_2.b(u_2.a));
      } catch (Throwable e) {
         reportFailure(completion, e);
      }
   }

   public static final void launchCoroutine(e_2 $this$launchCoroutine, e_2 completion) {
      try {
         e_2 intercepted = b_2.c($this$launchCoroutine);
         n_2.a_2 companion = n_2.j;
         j_2.b(intercepted, n_2.b(u_2.a));
      } catch (Throwable e) {
         reportFailure(completion, e);
      }
   }

   // Resumes the completion with the failure, then rethrows it.
   private static final void reportFailure(e_2 $this$reportFailure, Throwable exception) {
      try {
         // A W_2 is unwrapped, so the completion and the caller both see its cause.
         if (exception instanceof W_2) {
            exception = ((W_2) exception).getCause();
         }
         n_2.a_2 companion = n_2.j;
         $this$reportFailure.f(n_2.b(o_2.a(exception)));
         throw exception;
      } catch (Throwable undeclared) {
         // The throw above also lands here; sneakyThrow passes it on unchanged without a throws
         // clause.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
