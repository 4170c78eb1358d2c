/*
 * Checks under Robolectric that fixed anim resource ids load as the animations they are named for,
 * and that theme attributes and layout constraints still resolve. The first test walks two
 * parallel arrays of ids and expected entry names. The second builds a themed context, layers the
 * dialog theme over it, and inflates a list row to read its constraint parameters.
 */
package com.evroria.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The build swaps the anim and attr type ids (src/build/swap-anim-attr.py) so that the anim ids
// MainActivity passes to setCustomAnimations are anims, while theme and layout attrs still resolve.
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void fragmentAnimationIdsAreTheirAnims() {
        Context context = RuntimeEnvironment.getApplication();
        // The arrays are parallel: ids[i] must be the anim whose entry name is names[i], so both
        // must keep the same length and order.
        int[] ids = {2130771996, 2130771997, 2130772014, 2130772015, 2130772016, 2130772017};
        String[] names = {"fade_in", "fade_out", "slide_down", "slide_in_right", "slide_out_right", "slide_up"};
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(AnimationUtils.loadAnimation(context, ids[i]));
            // Loading alone is not enough; this check fails if the id belongs to another resource
            // type.
            assertEquals("anim", context.getResources().getResourceTypeName(ids[i]));
            assertEquals(names[i], context.getResources().getResourceEntryName(ids[i]));
        }
    }

    @Test
    public void themeAndLayoutAttributesStillResolve() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        // set by material's Base.Theme.MaterialComponents.Light.DarkActionBar, two parents up
        assertEquals(context.getColor(androidx.appcompat.R.color.primary_material_dark), value.data);
        // The dialog theme is applied on top of AppTheme, and its colorAccent must resolve to
        // orange.
        Context dialog = new ContextThemeWrapper(context, R.style.AlertDialogTheme);
        assertTrue(dialog.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true));
        assertEquals(context.getColor(R.color.orange), value.data);

        // The constraint attributes on appName are read during inflation, so its layout params
        // show whether layout attrs still map correctly.
        View row = LayoutInflater.from(context).inflate(R.layout.app_item, null);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) row.findViewById(R.id.appName).getLayoutParams();
        assertEquals(R.id.appIcon, params.topToBottom);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.startToStart);
    }
}
