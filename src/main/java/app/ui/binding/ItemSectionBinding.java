/*
 * Wraps the views of the item_section layout in one object so callers get typed, final references
 * instead of looking views up again. inflate builds the tree from R.layout.item_section,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each child id in a
 * fixed order, wraps the included row with ActionRowBinding.bind, and only then calls the private
 * constructor. If a lookup yields null, bind stops and throws a NullPointerException naming that
 * id, and no instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * All fields are final and set once in the constructor, so a binding cannot be pointed at other
 * views; a new tree needs a new call to bind.
 */
public final class ItemSectionBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a root of any other class fails there with
   * ClassCastException; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View, so callers reach the included row's children through its
   * fields; bind fills it from the view with id included_footer.
   */
  @NonNull
  public final ActionRowBinding includedHeader;

  @NonNull
  public final ConstraintLayout layoutSection;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  /**
   * This is the same object as rootView, because bind assigns the root itself instead of looking
   * up a child, so a change made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final ConstraintLayout layoutSixth;

  /**
   * Only bind calls this, after every lookup has returned non-null. Many parameters share a type,
   * so swapping two TextView or ConstraintLayout arguments still compiles but wires fields to the
   * wrong views.
   */
  private ItemSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionRowBinding includedHeader, @NonNull ConstraintLayout layoutSection,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull ConstraintLayout layoutThird, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull ConstraintLayout layoutFourth,
      @NonNull TextView textFifth, @NonNull TextView textSixth, @NonNull ConstraintLayout layoutFifth,
      @NonNull TextView textSeventh, @NonNull ConstraintLayout layoutSixth) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.layoutSection = layoutSection;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.layoutThird = layoutThird;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.layoutFourth = layoutFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.layoutFifth = layoutFifth;
    this.textSeventh = textSeventh;
    this.layoutSixth = layoutSixth;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than parent,
   * while parent still supplies layout params. parent must be non-null when attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Every id is searched from rootView, and rootView itself must be a ConstraintLayout, since it
   * becomes both the root and layoutFifth.
   */
  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the id whose lookup returned
    // null, and the error message is built from it.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.included_footer;
      View includedHeader = i0.a_2.a(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The row is bound straight after its lookup, so any failure inside the included row shows
      // up before any later id is tried.
      ActionRowBinding binding_includedHeader = ActionRowBinding.bind(includedHeader);

      id = R.id.layout_section;
      ConstraintLayout layoutSection = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = (TextView) i0.a_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = (TextView) i0.a_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = (TextView) i0.a_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = (TextView) i0.a_2.a(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      ConstraintLayout layoutFourth = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = (TextView) i0.a_2.a(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = (TextView) i0.a_2.a(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // There is no lookup or null check at this step: id keeps R.id.text_sixth, which was just
      // found, so no break can happen here.
      ConstraintLayout layoutFifth = (ConstraintLayout) rootView;

      id = R.id.text_footer;
      TextView textSeventh = (TextView) i0.a_2.a(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      ConstraintLayout layoutSixth = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      return new ItemSectionBinding((ConstraintLayout) rootView, binding_includedHeader,
          layoutSection, textFirst, textSecond, layoutThird, textThird, textFourth, layoutFourth,
          textFifth, textSixth, layoutFifth, textSeventh, layoutSixth);
    }
    // Reached only through a break. Example: if text_second is absent, the lookups for
    // included_footer, layout_section and text_first succeed, id equals R.id.text_second, and the
    // message ends with its full package:type/entry resource name; later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
