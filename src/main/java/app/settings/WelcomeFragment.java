/*
 * Fades the welcome content in from U0 and fades it out again before leaving. All three buttons
 * end in fadeOutAndNavigate, and the connect button first asks MainActivity to connect with
 * default arguments. fadeOut makes the content INVISIBLE when its animation ends and only then
 * runs the navigation callback, so a later U0 call finds INVISIBLE content and fades it in again.
 */
package app.settings;

import app.ui.binding.WelcomeBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evroria.vpn.MainActivity;

public final class WelcomeFragment extends Fragment {
   /**
    * Set in onCreateView and cleared in G0; every method checks it for null before use.
    */
   private WelcomeBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = WelcomeBinding.inflate(inflater, container, false);
      WelcomeBinding current = this.binding;
      if (current != null) {
         return current.getRoot();
      }

      return null;
   }

   @Override
   public void G0() {
      super.G0();
      this.binding = null;
   }

   @Override
   public void U0() {
      super.U0();
      // Each call fades the content back in if an earlier fade-out left it INVISIBLE.
      this.fadeIn();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.bindClickListeners();
   }

   private final void bindClickListeners() {
      WelcomeBinding current = this.binding;
      if (current != null) {
         current.primaryButton.setOnClickListener(view -> this.fadeOutAndNavigate());
         current.connectButton.setOnClickListener(view -> {
            FragmentActivity activity = this.s();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
               // mask 31: every optional argument takes its default
               MainActivity.connect$default(mainActivity, null, false, null, null, null, 31, null);
            }

            // Runs whether or not the host is a MainActivity, so the screen leaves even when no
            // connect call was made.
            this.fadeOutAndNavigate();
         });
         current.dismissButton.setOnClickListener(view -> this.fadeOutAndNavigate());
      }
   }

   private final void fadeIn() {
      WelcomeBinding current = this.binding;
      if (current != null) {
         View content = current.content;
         // Only INVISIBLE (4) content is animated; VISIBLE or GONE content is left untouched.
         if (content != null && content.getVisibility() == 4) {
            WelcomeBinding latest = this.binding;
            if (latest != null) {
               View contentView = latest.content;
               if (contentView != null) {
                  // The view starts at alpha 0 and is shown when the animation starts, so it rises
                  // from transparent to half opacity (0.5) over 800 ms.
                  contentView.setAlpha(0.0F);
                  contentView.animate().alpha(0.5F).setDuration(800L).setListener(new AnimatorListenerAdapter() {
                     @Override
                     public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        contentView.setVisibility(0);
                     }
                  });
               }
            }
         }
      }
   }

   private final void fadeOutAndNavigate() {
      this.fadeOut(() -> {
         // leave only while still attached to a running activity
         if (this.k0()) {
            Activity activity = this.s();
            if (activity != null && !activity.isFinishing()) {
               this.N().V0();
            }
         }

         return P2.u_2.a;
      });
   }

   private final void fadeOut(d3.a_2 callback) {
      WelcomeBinding current = this.binding;
      // With no binding or no content, no animation starts and the callback never runs, so nothing
      // navigates.
      if (current != null) {
         View content = current.content;
         if (content != null) {
            // Animates from the current alpha down to 0.1 over 300 ms.
            content.animate().alpha(0.1F).setDuration(300L).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  // Hidden before the callback runs, once the content has reached 0.1 alpha.
                  content.setVisibility(4);
                  if (callback != null) {
                     callback.b();
                  }
               }
            });
         }
      }
   }
}
