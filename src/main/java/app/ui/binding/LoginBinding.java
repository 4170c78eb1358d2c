/*
 * Binds the login layout's views to typed fields. inflate builds the tree from R.layout.login and
 * hands the root to bind, which finds each required child by id and returns a binding, or throws
 * with the first missing id. The footer is an included layout, so bind wraps it in its own
 * LoginFooterBinding instead of storing the raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Binding for login (login.LoginFragment): the menu, login and chat buttons over the overlay that
 * dims while the menu is open, and the footer with the login progress.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button chatButton;

  /**
   * Nested binding for the included footer; the footer's views are reached through it, e.g.
   * footer.progressOverlay.
   */
  @NonNull
  public final LoginFooterBinding footer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final LinearLayout overlay;

  private LoginBinding(@NonNull FrameLayout rootView, @NonNull Button chatButton,
      @NonNull LoginFooterBinding footer, @NonNull Button loginButton, @NonNull Button menuButton,
      @NonNull LinearLayout overlay) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.footer = footer;
    this.loginButton = loginButton;
    this.menuButton = menuButton;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Binding the footer at this point means a footer without progressOverlay throws from
      // LoginFooterBinding.bind, before the remaining ids are checked, and names that child's id.
      LoginFooterBinding binding_footer = LoginFooterBinding.bind(footer);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new LoginBinding((FrameLayout) rootView, chatButton, binding_footer, loginButton,
          menuButton, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
