/*
 * Holds the view-tag key under which a saved-state owner is stored on a view.
 */
package app.savedstate;

import androidx.savedstate.R;

public abstract class ResourceIds {
    public static final int viewTagKey = R.id.view_tree_saved_state_registry_owner;
}
