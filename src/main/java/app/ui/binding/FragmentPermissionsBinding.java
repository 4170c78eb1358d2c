/*
 * Ties the permissions screen layout to typed fields. inflate builds the view tree from
 * fragment_permissions and passes its root to bind, which finds each child by id and stores it in
 * the final fields that callers use instead of findViewById. The binding keeps nothing but these
 * view references. bind either finds all eight children and returns a binding, or throws with the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.R;

/**
 * Binding for fragment_permissions (permissions.PermissionsFragment2): the three permission step
 * groups with their dividers and the refresh, explain and ignore buttons.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  /**
   * Reached through getRoot, as ViewBinding requires; it is the view given to bind, cast to the
   * layout's top view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button explainButton;

  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final ConstraintLayout backgroundLocationGroup;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final ConstraintLayout locationGroup;

  @NonNull
  public final View notificationsDivider;

  @NonNull
  public final ConstraintLayout notificationsGroup;

  @NonNull
  public final Button refreshButton;

  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button explainButton,
      @NonNull Button ignoreButton,
      @NonNull ConstraintLayout backgroundLocationGroup,
      @NonNull View locationDivider,
      @NonNull ConstraintLayout locationGroup,
      @NonNull View notificationsDivider,
      @NonNull ConstraintLayout notificationsGroup,
      @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.explainButton = explainButton;
    this.ignoreButton = ignoreButton;
    this.backgroundLocationGroup = backgroundLocationGroup;
    this.locationDivider = locationDivider;
    this.locationGroup = locationGroup;
    this.notificationsDivider = notificationsDivider;
    this.notificationsGroup = notificationsGroup;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is what bind needs, while parent still supplies layout params. Attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first child that was missing, in this fixed check order.
    missingId: {
      id = R.id.explainButton;
      Button explainButton = ViewBindings.findChildViewById(rootView, id);
      if (explainButton == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.backgroundLocationGroup;
      ConstraintLayout backgroundLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationGroup == null) {
        break missingId;
      }

      id = R.id.locationDivider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.locationGroup;
      ConstraintLayout locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.notificationsDivider;
      View notificationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDivider == null) {
        break missingId;
      }

      id = R.id.notificationsGroup;
      ConstraintLayout notificationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationsGroup == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView, explainButton, ignoreButton, backgroundLocationGroup, locationDivider, locationGroup, notificationsDivider, notificationsGroup, refreshButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // refreshButton is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
