/*
 * Holds typed references to a screen layout with an app bar and collapsing toolbar, a search view,
 * a radio group with radio buttons, a recycler view, and two nested bindings for a footer and a
 * button row. inflate builds the layout and hands its root to bind. bind looks up every required
 * child by id in a fixed order, wraps the footer and button row views in FooterBinding and
 * ButtonRowBinding, and passes everything to the private constructor. The first lookup that
 * returns null leaves the search, and its id becomes the resource name in the NullPointerException
 * that bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarListBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout accountLayout;

   @NonNull
   public final TextView accountText;

   @NonNull
   public final ImageView accountImage;

   @NonNull
   public final RadioButton allButton;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final ImageView calendarImage;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ImageView closeImage;

   @NonNull
   public final CollapsingToolbarLayout collapsingToolbar;

   @NonNull
   public final ImageView filterImage;

   @NonNull
   public final RadioButton favoritesButton;

   @NonNull
   public final ConstraintLayout filterLayout;

   /**
    * Holds the FooterBinding made from the footer view; the raw footer view is not kept.
    */
   @NonNull
   public final FooterBinding footer;

   @NonNull
   public final TextView infoText;

   /**
    * Like footer, holds only the nested binding of the button row view.
    */
   @NonNull
   public final ButtonRowBinding buttonRow;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SearchView searchView;

   @NonNull
   public final RadioGroup sortGroup;

   @NonNull
   public final RadioButton recentButton;

   @NonNull
   public final TextView toolbarText;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final ConstraintLayout topLayout;

   @NonNull
   public final FrameLayout topContainer;

   private ToolbarListBinding(@NonNull ConstraintLayout rootView,
         @NonNull ConstraintLayout accountLayout, @NonNull TextView accountText,
         @NonNull ImageView accountImage, @NonNull RadioButton allButton,
         @NonNull AppBarLayout appBarLayout, @NonNull ImageView calendarImage,
         @NonNull TextView dateText, @NonNull ImageView closeImage,
         @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView filterImage,
         @NonNull RadioButton favoritesButton, @NonNull ConstraintLayout filterLayout,
         @NonNull FooterBinding footer, @NonNull TextView infoText,
         @NonNull ButtonRowBinding buttonRow, @NonNull RecyclerView recyclerView,
         @NonNull SearchView searchView, @NonNull RadioGroup sortGroup,
         @NonNull RadioButton recentButton, @NonNull TextView toolbarText, @NonNull Toolbar toolbar,
         @NonNull ConstraintLayout topLayout, @NonNull FrameLayout topContainer) {
      this.rootView = rootView;
      this.accountLayout = accountLayout;
      this.accountText = accountText;
      this.accountImage = accountImage;
      this.allButton = allButton;
      this.appBarLayout = appBarLayout;
      this.calendarImage = calendarImage;
      this.dateText = dateText;
      this.closeImage = closeImage;
      this.collapsingToolbar = collapsingToolbar;
      this.filterImage = filterImage;
      this.favoritesButton = favoritesButton;
      this.filterLayout = filterLayout;
      this.footer = footer;
      this.infoText = infoText;
      this.buttonRow = buttonRow;
      this.recyclerView = recyclerView;
      this.searchView = searchView;
      this.sortGroup = sortGroup;
      this.recentButton = recentButton;
      this.toolbarText = toolbarText;
      this.toolbar = toolbar;
      this.topLayout = topLayout;
      this.topContainer = topContainer;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout parameters here. When attachToParent is true, parent
      // must be non-null, since the view is then added to it.
      View root = inflater.inflate(2131558461, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
        return bind(root);
      }

   @NonNull
   public static ToolbarListBinding bind(@NonNull View rootView) {
      // Holds the id of the view being looked up, so a missing one can be reported by name.
      int id;
      // Each lookup sets id first, so a break always leaves the id of the view just searched for.
      // For example, if accountText is missing, the break fires with id equal to 2131361796. The
      // message then names that resource even though accountLayout was found first.
      missingId: {
        id = 2131361795;
        ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, 2131361795);
        if (accountLayout == null) {
           break missingId;
        }

        id = 2131361796;
        TextView accountText = ViewBindings.findChildViewById(rootView, 2131361796);
        if (accountText == null) {
           break missingId;
        }

        id = 2131361797;
        ImageView accountImage = ViewBindings.findChildViewById(rootView, 2131361797);
        if (accountImage == null) {
           break missingId;
        }

        id = 2131361888;
        RadioButton allButton = ViewBindings.findChildViewById(rootView, 2131361888);
        if (allButton == null) {
           break missingId;
        }

        id = 2131361897;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, 2131361897);
        if (appBarLayout == null) {
           break missingId;
        }

        id = 2131361960;
        ImageView calendarImage = ViewBindings.findChildViewById(rootView, 2131361960);
        if (calendarImage == null) {
           break missingId;
        }

        // This id is the same one used for dateText in CardBinding and ListItemBinding, so all
        // three layouts expect a TextView under it.
        id = 2131361961;
        TextView dateText = ViewBindings.findChildViewById(rootView, 2131361961);
        if (dateText == null) {
           break missingId;
        }

        id = 2131361998;
        ImageView closeImage = ViewBindings.findChildViewById(rootView, 2131361998);
        if (closeImage == null) {
           break missingId;
        }

        id = 2131362001;
        // The app bar and collapsing toolbar are found independently; bind does not check that the
        // collapsing toolbar sits inside the app bar.
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131362001);
        if (collapsingToolbar == null) {
           break missingId;
        }

        id = 2131362095;
        ImageView filterImage = ViewBindings.findChildViewById(rootView, 2131362095);
        if (filterImage == null) {
           break missingId;
        }

        id = 2131362114;
        RadioButton favoritesButton = ViewBindings.findChildViewById(rootView, 2131362114);
        if (favoritesButton == null) {
           break missingId;
        }

        id = 2131362127;
        ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, 2131362127);
        if (filterLayout == null) {
           break missingId;
        }

        id = 2131362156;
        // The footer is checked only for presence here. Any exception that FooterBinding.bind
        // throws propagates out of this method unchanged.
        View footer = ViewBindings.findChildViewById(rootView, 2131362156);
        if (footer == null) {
           break missingId;
        }
        FooterBinding footerBinding = FooterBinding.bind(footer);

        id = 2131362238;
        TextView infoText = ViewBindings.findChildViewById(rootView, 2131362238);
        if (infoText == null) {
           break missingId;
        }

        id = 2131362421;
        // The button row is looked up after infoText and before recyclerView, so a missing button
        // row is reported only once every earlier view has been found.
        View buttonRow = ViewBindings.findChildViewById(rootView, 2131362421);
        if (buttonRow == null) {
           break missingId;
        }
        ButtonRowBinding buttonRowBinding = ButtonRowBinding.bind(buttonRow);

        id = 2131362442;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362442);
        if (recyclerView == null) {
           break missingId;
        }

        id = 2131362479;
        // This field is android.widget.SearchView, not the AppCompat one. The view under this id
        // must be that class, or the assignment from the generic lookup throws ClassCastException.
        SearchView searchView = ViewBindings.findChildViewById(rootView, 2131362479);
        if (searchView == null) {
           break missingId;
        }

        id = 2131362497;
        RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, 2131362497);
        if (sortGroup == null) {
           break missingId;
        }

        id = 2131362585;
        RadioButton recentButton = ViewBindings.findChildViewById(rootView, 2131362585);
        if (recentButton == null) {
           break missingId;
        }

        id = 2131362654;
        TextView toolbarText = ViewBindings.findChildViewById(rootView, 2131362654);
        if (toolbarText == null) {
           break missingId;
        }

        id = 2131362660;
        // Toolbar here is the AndroidX AppCompat class, so the layout's view under this id must be
        // that class or a subclass.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131362660);
        if (toolbar == null) {
           break missingId;
        }

        id = 2131362688;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, 2131362688);
        if (topLayout == null) {
           break missingId;
        }

        id = 2131362689;
        FrameLayout topContainer = ViewBindings.findChildViewById(rootView, 2131362689);
        if (topContainer == null) {
           break missingId;
        }

        // The root is cast after all lookups, so a root that is not a ConstraintLayout fails only
        // once every child has been found.
        return new ToolbarListBinding((ConstraintLayout) rootView, accountLayout, accountText, accountImage, allButton, appBarLayout, calendarImage, dateText, closeImage, collapsingToolbar, filterImage, favoritesButton, filterLayout, footerBinding, infoText, buttonRowBinding, recyclerView, searchView, sortGroup, recentButton, toolbarText, toolbar, topLayout, topContainer);
      }
      // Reached only via a break; getResourceName turns the failed id into its resource name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
