/*
 * Wraps the login footer's views for code that already holds the footer view. bind finds the
 * progress bar by id and returns a binding whose root is that footer view, or throws with the
 * missing id. There is no inflate, since the footer only exists inside the login layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Binding for login_footer, included by login as footer: the progress shown while a login runs.
 */
public final class LoginFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressOverlay;

  private LoginFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressOverlay) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFooterBinding bind(@NonNull View rootView) {
    int id = R.id.progressOverlay;
    ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, id);
    if (progressOverlay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the footer's top view to be a FrameLayout; otherwise it throws
    // ClassCastException.
    return new LoginFooterBinding((FrameLayout) rootView, progressOverlay);
  }
}
