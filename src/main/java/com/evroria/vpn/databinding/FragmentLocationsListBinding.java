/*
 * Holds typed references to the views of the fragment_locations_list layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which then call bind, or passes an already inflated root straight to bind. bind resolves 26
 * plain views plus one included layout, whose binding is built by
 * FragmentProblemReportBinding.bind, and throws on the first absent id. All fields are final and
 * set once in the private constructor, so a binding stays tied to the view tree it was created
 * from.
 */
package com.evroria.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroria.vpn.R;

public final class FragmentLocationsListBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CTAButtonContainer;

  @NonNull
  public final TextView CTAButtonText;

  @NonNull
  public final ImageView CTASpinner;

  @NonNull
  public final RadioButton allLocations;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSpinner;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RadioButton favoriteLocations;

  @NonNull
  public final ConstraintLayout feedbackThirdStepContainer;

  /**
   * A nested binding rather than a view: bind builds it from the view found under
   * R.id.fragment_problem_report.
   */
  @NonNull
  public final FragmentProblemReportBinding fragmentProblemReport;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView locationsListTitle;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final ProgressBar pageLoadProgressBar;

  @NonNull
  public final RecyclerView recyclerLocationView;

  @NonNull
  public final SearchView searchLocationsView;

  @NonNull
  public final RadioGroup segmentedControl;

  @NonNull
  public final ConstraintLayout streamingBetaContainer;

  @NonNull
  public final TextView streamingBetaTitle;

  @NonNull
  public final RadioButton streamingLocations;

  @NonNull
  public final TextView titleFetchFailed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout tryAgainBtnContainer;

  @NonNull
  public final FrameLayout tryAgainView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores references and does no checks of its own.
   */
  private FragmentLocationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CTAButtonContainer, @NonNull TextView CTAButtonText,
      @NonNull ImageView CTASpinner, @NonNull RadioButton allLocations,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSpinner, @NonNull TextView btnText,
      @NonNull ImageView closeButton, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView errorImage, @NonNull RadioButton favoriteLocations,
      @NonNull ConstraintLayout feedbackThirdStepContainer,
      @NonNull FragmentProblemReportBinding fragmentProblemReport, @NonNull ImageView infoImage,
      @NonNull TextView locationsListTitle, @NonNull FrameLayout overlayView,
      @NonNull ProgressBar pageLoadProgressBar, @NonNull RecyclerView recyclerLocationView,
      @NonNull SearchView searchLocationsView, @NonNull RadioGroup segmentedControl,
      @NonNull ConstraintLayout streamingBetaContainer, @NonNull TextView streamingBetaTitle,
      @NonNull RadioButton streamingLocations, @NonNull TextView titleFetchFailed,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout tryAgainBtnContainer,
      @NonNull FrameLayout tryAgainView) {
    this.rootView = rootView;
    this.CTAButtonContainer = CTAButtonContainer;
    this.CTAButtonText = CTAButtonText;
    this.CTASpinner = CTASpinner;
    this.allLocations = allLocations;
    this.appBarLayout = appBarLayout;
    this.btnSpinner = btnSpinner;
    this.btnText = btnText;
    this.closeButton = closeButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorImage = errorImage;
    this.favoriteLocations = favoriteLocations;
    this.feedbackThirdStepContainer = feedbackThirdStepContainer;
    this.fragmentProblemReport = fragmentProblemReport;
    this.infoImage = infoImage;
    this.locationsListTitle = locationsListTitle;
    this.overlayView = overlayView;
    this.pageLoadProgressBar = pageLoadProgressBar;
    this.recyclerLocationView = recyclerLocationView;
    this.searchLocationsView = searchLocationsView;
    this.segmentedControl = segmentedControl;
    this.streamingBetaContainer = streamingBetaContainer;
    this.streamingBetaTitle = streamingBetaTitle;
    this.streamingLocations = streamingLocations;
    this.titleFetchFailed = titleFetchFailed;
    this.toolbar = toolbar;
    this.tryAgainBtnContainer = tryAgainBtnContainer;
    this.tryAgainView = tryAgainView;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attachment, so the returned
   * root is detached and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new layout root; with true it would
    // return parent, and bind would then search the wrong tree. Parent is passed only so the root
    // can get layout params from it.
    View root = inflater.inflate(R.layout.fragment_locations_list, parent, false);
    // Attaching is done by hand after inflation so the returned view is the layout root either
    // way; a true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every id below and must be a ConstraintLayout, since the
   * final step casts it. Lookups run in a fixed order and stop at the first failure, so later ids
   * are never checked in that call.
   */
  @NonNull
  public static FragmentLocationsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id just tried, which is
    // why id is assigned before each lookup. For example, if CTAButtonContainer, CTAButtonText and
    // CTASpinner are found but allLocations is not, id equals R.id.allLocations when control
    // reaches the throw.
    missingId: {
      id = R.id.CTAButtonContainer;
      ConstraintLayout CTAButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (CTAButtonContainer == null) {
        break missingId;
      }

      id = R.id.CTAButtonText;
      TextView CTAButtonText = ViewBindings.findChildViewById(rootView, id);
      if (CTAButtonText == null) {
        break missingId;
      }

      id = R.id.CTASpinner;
      ImageView CTASpinner = ViewBindings.findChildViewById(rootView, id);
      if (CTASpinner == null) {
        break missingId;
      }

      id = R.id.allLocations;
      RadioButton allLocations = ViewBindings.findChildViewById(rootView, id);
      if (allLocations == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSpinner;
      ImageView btnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btnSpinner == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.favoriteLocations;
      RadioButton favoriteLocations = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocations == null) {
        break missingId;
      }

      id = R.id.feedbackThirdStepContainer;
      ConstraintLayout feedbackThirdStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThirdStepContainer == null) {
        break missingId;
      }

      // The included layout is found as a plain View, and its absence is reported like that of any
      // other view.
      id = R.id.fragment_problem_report;
      View fragmentProblemReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProblemReport == null) {
        break missingId;
      }
      // The nested binding is built at once, so any check inside FragmentProblemReportBinding.bind
      // runs before infoImage and the later ids are looked up.
      FragmentProblemReportBinding binding_fragmentProblemReport = FragmentProblemReportBinding.bind(fragmentProblemReport);

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.locationsListTitle;
      TextView locationsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationsListTitle == null) {
        break missingId;
      }

      id = R.id.overlayView;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pageLoadProgressBar;
      ProgressBar pageLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerLocationView;
      RecyclerView recyclerLocationView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocationView == null) {
        break missingId;
      }

      id = R.id.searchLocationsView;
      SearchView searchLocationsView = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationsView == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      RadioGroup segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.streamingBetaContainer;
      ConstraintLayout streamingBetaContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingBetaContainer == null) {
        break missingId;
      }

      id = R.id.streamingBetaTitle;
      TextView streamingBetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamingBetaTitle == null) {
        break missingId;
      }

      id = R.id.streamingLocations;
      RadioButton streamingLocations = ViewBindings.findChildViewById(rootView, id);
      if (streamingLocations == null) {
        break missingId;
      }

      id = R.id.titleFetchFailed;
      TextView titleFetchFailed = ViewBindings.findChildViewById(rootView, id);
      if (titleFetchFailed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainBtnContainer;
      ConstraintLayout tryAgainBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtnContainer == null) {
        break missingId;
      }

      id = R.id.tryAgainView;
      FrameLayout tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root's type is checked only here, after
      // the lookups, and the cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLocationsListBinding((ConstraintLayout) rootView, CTAButtonContainer,
          CTAButtonText, CTASpinner, allLocations, appBarLayout, btnSpinner, btnText, closeButton,
          collapsingToolbarLayout, errorImage, favoriteLocations, feedbackThirdStepContainer,
          binding_fragmentProblemReport, infoImage, locationsListTitle, overlayView,
          pageLoadProgressBar, recyclerLocationView, searchLocationsView, segmentedControl,
          streamingBetaContainer, streamingBetaTitle, streamingLocations, titleFetchFailed, toolbar,
          tryAgainBtnContainer, tryAgainView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer; it throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout lacking a required view fails
    // at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
