/*
 * Attaches a saved-state owner to a view as a tag under ResourceIds.viewTagKey; a null owner is
 * stored as it is.
 */
package app.savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class SavedStateViewKt {

    public static final void set(
        View view,
        SavedStateOwner owner
    ) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ResourceIds.viewTagKey, owner);
    }
}
