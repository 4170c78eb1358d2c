/*
 * Holds fixed tables of integer ids grouped into named sets. Each int[] field is one set. Each
 * plain int field whose name begins with a set's name gives the zero-based position of one entry
 * in that set: AppBarLayout_liftOnScroll is 5, and position 5 of AppBarLayout holds 2130969316.
 * Every field is static final and is assigned once, in the static initializer, when the class is
 * first initialized; the abstract class declares no instance members. One id often sits at
 * different positions in different sets, so a position holds only for its own set, and some
 * positions carry no name.
 */
package app.res;

// Styleable attribute sets and the indices of their attributes.
public abstract class StyleableIds {
   /**
    * The array fields are final, so none can be pointed at another array, but Java leaves array
    * contents writable. A store into a slot would change that set for every reader, because all
    * readers share the one instance built in the static initializer. ActionBar has 29 entries and
    * no position constants, so an index into it must be counted from its initializer.
    */
   public static final int[] ActionBar;
   /**
    * Single entry, so 0 is its only valid position. The value it holds, 16842931, is also the
    * first entry of CoordinatorLayout_Layout, LinearLayoutCompat_Layout and NavigationView.
    */
   public static final int[] ActionBarLayout;
   public static final int[] ActionMenuItemView;
   /**
    * Built as a zero-length array rather than left null, so its length is 0 and no position into
    * it is valid; AppCompatEmojiHelper is built the same way.
    */
   public static final int[] ActionMenuView;
   /**
    * Shares five of its six values with ActionBar, all but 2130968818, yet at different positions:
    * 2130969858 is position 5 here and position 28 in ActionBar.
    */
   public static final int[] ActionMode;
   public static final int[] ActivityChooserView;
   public static final int[] AlertDialog;
   /**
    * Holds the same six values in the same order as StateListDrawable, but each is built with its
    * own new expression. They are separate arrays, so a write to one does not reach the other.
    */
   public static final int[] AnimatedStateListDrawableCompat;
   public static final int[] AnimatedStateListDrawableItem;
   public static final int[] AnimatedStateListDrawableTransition;
   /**
    * Nine entries, and the nine constants that follow name positions 0 through 8 with no gap, so
    * AppBarLayout_statusBarForeground (8) is its last slot.
    */
   public static final int[] AppBarLayout;
   /**
    * These ints hold positions, not ids: the value 0 here selects 16842964, the first AppBarLayout
    * entry. They get their values in the static block instead of at declaration, so they are not
    * compile-time constants. They cannot be case labels in a switch, and every read goes through
    * this class and forces its initialization first.
    */
   public static final int AppBarLayout_android_background;
   public static final int AppBarLayout_android_touchscreenBlocksFocus;
   public static final int AppBarLayout_android_keyboardNavigationCluster;
   /**
    * Position 3 selects 2130969011. That same value is at position 9 of MaterialButton and
    * position 6 of SnackbarLayout, matching MaterialButton_elevation and SnackbarLayout_elevation,
    * which is why a position must only be used with the array its name begins with.
    */
   public static final int AppBarLayout_elevation;
   public static final int AppBarLayout_expanded;
   public static final int AppBarLayout_liftOnScroll;
   public static final int AppBarLayout_liftOnScrollColor;
   public static final int AppBarLayout_liftOnScrollTargetViewId;
   public static final int AppBarLayout_statusBarForeground;
   public static final int[] AppBarLayoutStates;
   /**
    * A separate three-entry set despite the shared prefix; its constants name positions 0 to 2.
    * Using AppBarLayout_Layout_layout_scrollFlags (1) on AppBarLayout would select 16843919
    * instead, a different entry.
    */
   public static final int[] AppBarLayout_Layout;
   public static final int AppBarLayout_Layout_layout_scrollEffect;
   public static final int AppBarLayout_Layout_layout_scrollFlags;
   public static final int AppBarLayout_Layout_layout_scrollInterpolator;
   public static final int[] AppCompatEmojiHelper;
   /**
    * AppCompatImageView and AppCompatSeekBar differ already at position 0, and AppCompatSeekBar's
    * first value, 16843074, reappears at position 2 of SwitchCompat.
    */
   public static final int[] AppCompatImageView;
   public static final int[] AppCompatSeekBar;
   public static final int[] AppCompatTextHelper;
   /**
    * Twenty-two entries with no position constants. Several of its values also appear in
    * TextAppearance at other positions: 2130969114 is position 16 here but
    * TextAppearance_fontFamily (12) there, and 2130969750 is position 20 here but
    * TextAppearance_textAllCaps (14) there. Position 19, 2130969320, is the value
    * MaterialTextView_lineHeight selects.
    */
   public static final int[] AppCompatTextView;
   /**
    * A long set with no position constants. Any index into it has to be counted entry by entry in
    * the static initializer, and inserting or removing a value there moves every later position.
    */
   public static final int[] AppCompatTheme;
   public static final int[] Badge;
   public static final int[] BaseProgressIndicator;
   /**
    * Includes 2130969011 at position 2 and 2130969469 at position 12, the value
    * MaterialToolbar_navigationIconTint (2) selects in MaterialToolbar.
    */
   public static final int[] BottomAppBar;
   public static final int[] BottomNavigationView;
   /**
    * Twenty-four entries, positions 0 to 23. The named constants cover 0 to 21 and 23; position
    * 22, holding 2130969618, has no name, so a reader wanting that entry must use the number 22
    * directly.
    */
   public static final int[] BottomSheetBehavior_Layout;
   /**
    * Positions 0 and 1 hold 16843039 and 16843040; SideSheetBehavior_Layout starts with the same
    * two values but names neither of them.
    */
   public static final int BottomSheetBehavior_Layout_android_maxWidth;
   public static final int BottomSheetBehavior_Layout_android_maxHeight;
   public static final int BottomSheetBehavior_Layout_android_elevation;
   public static final int BottomSheetBehavior_Layout_backgroundTint;
   public static final int BottomSheetBehavior_Layout_behavior_draggable;
   public static final int BottomSheetBehavior_Layout_behavior_expandedOffset;
   public static final int BottomSheetBehavior_Layout_behavior_fitToContents;
   public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio;
   public static final int BottomSheetBehavior_Layout_behavior_hideable;
   public static final int BottomSheetBehavior_Layout_behavior_peekHeight;
   public static final int BottomSheetBehavior_Layout_behavior_saveFlags;
   public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold;
   public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed;
   public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored;
   public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets;
   public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets;
   /**
    * Position 21 selects 2130969610, the value MaterialShape_shapeAppearance (0) selects in
    * MaterialShape; the unnamed position 22 holds the value of
    * MaterialShape_shapeAppearanceOverlay.
    */
   public static final int BottomSheetBehavior_Layout_shapeAppearance;
   public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners;
   public static final int[] ButtonBarLayout;
   public static final int[] Capability;
   /**
    * CardView shares five values with ShapeableImageView: 2130968909, 2130968910, 2130968912,
    * 2130968913 and 2130968915. They sit at positions 8 to 12 here and at 0, 1, 3, 4 and 6 there.
    */
   public static final int[] CardView;
   public static final int[] Carousel;
   public static final int Carousel_carousel_alignment;
   public static final int[] CheckedTextView;
   /**
    * Forty-two entries, positions 0 to 41. The constants skip position 2 (16842904) and position
    * 38 (2130969618), so after 1 the numbers run 3, 4, 5, and after 37 they jump to 39.
    */
   public static final int[] Chip;
   public static final int Chip_android_textAppearance;
   public static final int Chip_android_textSize;
   /**
    * Set to 3 because position 2 is unnamed here; that position's value, 16842904, is what
    * TextAppearance_android_textColor (3) selects in TextAppearance.
    */
   public static final int Chip_android_ellipsize;
   public static final int Chip_android_maxWidth;
   public static final int Chip_android_text;
   /**
    * Position 6 selects 16843237, which is also MaterialButton_android_checkable (5) in
    * MaterialButton and the first entry of MaterialCardView.
    */
   public static final int Chip_android_checkable;
   public static final int Chip_checkedIcon;
   public static final int Chip_checkedIconEnabled;
   public static final int Chip_checkedIconTint;
   public static final int Chip_checkedIconVisible;
   public static final int Chip_chipBackgroundColor;
   public static final int Chip_chipCornerRadius;
   public static final int Chip_chipEndPadding;
   public static final int Chip_chipIcon;
   public static final int Chip_chipIconEnabled;
   public static final int Chip_chipIconSize;
   public static final int Chip_chipIconTint;
   public static final int Chip_chipIconVisible;
   public static final int Chip_chipMinHeight;
   public static final int Chip_chipMinTouchTargetSize;
   public static final int Chip_chipStartPadding;
   public static final int Chip_chipStrokeColor;
   public static final int Chip_chipStrokeWidth;
   public static final int Chip_chipSurfaceColor;
   public static final int Chip_closeIcon;
   public static final int Chip_closeIconEnabled;
   public static final int Chip_closeIconEndPadding;
   public static final int Chip_closeIconSize;
   public static final int Chip_closeIconStartPadding;
   public static final int Chip_closeIconTint;
   public static final int Chip_closeIconVisible;
   public static final int Chip_ensureMinTouchTargetSize;
   public static final int Chip_hideMotionSpec;
   public static final int Chip_iconEndPadding;
   public static final int Chip_iconStartPadding;
   /**
    * Position 36 selects 2130969585, the same value MaterialButton_rippleColor (16) selects in
    * MaterialButton.
    */
   public static final int Chip_rippleColor;
   /**
    * Position 37 selects 2130969610; the next position, 38, is left unnamed.
    */
   public static final int Chip_shapeAppearance;
   public static final int Chip_showMotionSpec;
   public static final int Chip_textEndPadding;
   public static final int Chip_textStartPadding;
   /**
    * No position constants. It contains 2130969607 and 2130969645 at positions 4 and 6, the values
    * MaterialButtonToggleGroup names selectionRequired (2) and singleSelection (3).
    */
   public static final int[] ChipGroup;
   public static final int[] CircularProgressIndicator;
   public static final int[] ClockFaceView;
   public static final int ClockFaceView_clockFaceBackgroundColor;
   public static final int ClockFaceView_clockNumberTextColor;
   /**
    * Three positions, 0 to 2. materialCircleRadius (1) selects 2130969374, which is also the
    * single entry of RadialViewGroup.
    */
   public static final int[] ClockHandView;
   public static final int ClockHandView_clockHandColor;
   public static final int ClockHandView_materialCircleRadius;
   public static final int ClockHandView_selectorSize;
   /**
    * Twenty-four entries whose constants cover every position 0 to 23 without a gap.
    */
   public static final int[] CollapsingToolbarLayout;
   public static final int CollapsingToolbarLayout_collapsedTitleGravity;
   public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance;
   public static final int CollapsingToolbarLayout_collapsedTitleTextColor;
   public static final int CollapsingToolbarLayout_contentScrim;
   public static final int CollapsingToolbarLayout_expandedTitleGravity;
   public static final int CollapsingToolbarLayout_expandedTitleMargin;
   public static final int CollapsingToolbarLayout_expandedTitleMarginBottom;
   public static final int CollapsingToolbarLayout_expandedTitleMarginEnd;
   public static final int CollapsingToolbarLayout_expandedTitleMarginStart;
   public static final int CollapsingToolbarLayout_expandedTitleMarginTop;
   public static final int CollapsingToolbarLayout_expandedTitleTextAppearance;
   public static final int CollapsingToolbarLayout_expandedTitleTextColor;
   public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled;
   public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop;
   public static final int CollapsingToolbarLayout_maxLines;
   public static final int CollapsingToolbarLayout_scrimAnimationDuration;
   public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger;
   public static final int CollapsingToolbarLayout_statusBarScrim;
   /**
    * Position 18 selects 2130969844. That value is position 27 of ActionBar and position 21 of
    * Toolbar, neither of which has named positions.
    */
   public static final int CollapsingToolbarLayout_title;
   public static final int CollapsingToolbarLayout_titleCollapseMode;
   public static final int CollapsingToolbarLayout_titleEnabled;
   public static final int CollapsingToolbarLayout_titlePositionInterpolator;
   public static final int CollapsingToolbarLayout_titleTextEllipsize;
   public static final int CollapsingToolbarLayout_toolbarId;
   public static final int[] CollapsingToolbarLayout_Layout;
   public static final int CollapsingToolbarLayout_Layout_layout_collapseMode;
   public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier;
   public static final int[] ColorStateListItem;
   public static final int[] CompoundButton;
   /**
    * Constraint, ConstraintLayout_Layout, ConstraintSet and Layout overlap heavily but are not
    * interchangeable. ConstraintSet inserts 16843189 and 16843190 at positions 13 and 14, so from
    * there on each shared value sits two places later than in Constraint; for example, 16843551 is
    * at 13 in Constraint and at 15 in ConstraintSet.
    */
   public static final int[] Constraint;
   /**
    * Differs from Constraint already at position 1, which holds 16842965 here and 16842960 there.
    */
   public static final int[] ConstraintLayout_Layout;
   public static final int[] ConstraintLayout_placeholder;
   public static final int[] ConstraintSet;
   public static final int[] CoordinatorLayout;
   public static final int[] CoordinatorLayout_Layout;
   public static final int[] CustomAttribute;
   public static final int[] DrawerArrowToggle;
   /**
    * Single entry, 2130969011, the value AppBarLayout_elevation selects in AppBarLayout.
    */
   public static final int[] DrawerLayout;
   public static final int[] ExtendedFloatingActionButton;
   /**
    * Two named positions. Position 0 holds 2130968686, which is also the sole entry of
    * FloatingActionButton_Behavior_Layout; both sets name it behavior_autoHide.
    */
   public static final int[] ExtendedFloatingActionButton_Behavior_Layout;
   public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide;
   public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink;
   public static final int[] FloatingActionButton;
   public static final int[] FloatingActionButton_Behavior_Layout;
   public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide;
   public static final int[] FlowLayout;
   public static final int[] FontFamily;
   public static final int[] FontFamilyFont;
   public static final int[] ForegroundLinearLayout;
   public static final int ForegroundLinearLayout_android_foreground;
   public static final int ForegroundLinearLayout_android_foregroundGravity;
   public static final int ForegroundLinearLayout_foregroundInsidePadding;
   /**
    * FragmentContainerView holds this set's positions 0 and 2, 16842755 and 16842961, so position
    * 1 means 16842960 here but 16842961 there.
    */
   public static final int[] Fragment_ContainerEx;
   public static final int[] FragmentContainerView;
   public static final int[] GradientColor;
   public static final int[] GradientColorItem;
   public static final int[] ImageFilterView;
   /**
    * Seven of its eight values match the inset entries at positions 14 to 20 of
    * BottomSheetBehavior_Layout, in the same order. The exception is 2130969497, at position 6
    * here, which has no counterpart there.
    */
   public static final int[] Insets;
   /**
    * Every value of Transform also appears here, shifted: Transform starts with 16843552, which is
    * position 1 here because KeyAttribute puts 16843551 first.
    */
   public static final int[] KeyAttribute;
   /**
    * KeyCycle and KeyTimeCycle share their first sixteen entries in the same order and differ only
    * in the last five. KeyCycle ends with 2130969914 to 2130969918 and KeyTimeCycle with
    * 2130969913 to 2130969917, so 2130969914 is position 16 in one and 17 in the other.
    */
   public static final int[] KeyCycle;
   public static final int[] KeyPosition;
   public static final int[] KeyTimeCycle;
   public static final int[] KeyTrigger;
   public static final int[] Layout;
   public static final int[] LinearLayoutCompat;
   public static final int[] LinearLayoutCompat_Layout;
   public static final int[] LinearProgressIndicator;
   public static final int[] ListPopupWindow;
   public static final int[] MaterialAlertDialog;
   public static final int[] MaterialAlertDialogTheme;
   /**
    * Seven entries named 0 to 6 with no gap. Position 0 selects 16843296, which SearchView holds
    * at position 5.
    */
   public static final int[] MaterialAutoCompleteTextView;
   public static final int MaterialAutoCompleteTextView_android_inputType;
   public static final int MaterialAutoCompleteTextView_android_popupElevation;
   public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint;
   public static final int MaterialAutoCompleteTextView_simpleItemLayout;
   public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor;
   public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor;
   public static final int MaterialAutoCompleteTextView_simpleItems;
   /**
    * Twenty-two entries, positions 0 to 21. Positions 17 and 18, holding 2130969610 and
    * 2130969618, are unnamed, so rippleColor stops at 16 and strokeColor resumes at 19.
    */
   public static final int[] MaterialButton;
   public static final int MaterialButton_android_background;
   /**
    * The four inset constants 1 to 4 select 16843191 to 16843194. MaterialCalendarItem names the
    * same ids at 0 to 3, one place earlier, because MaterialButton's position 0, 16842964, has no
    * counterpart in MaterialCalendarItem.
    */
   public static final int MaterialButton_android_insetLeft;
   public static final int MaterialButton_android_insetRight;
   public static final int MaterialButton_android_insetTop;
   public static final int MaterialButton_android_insetBottom;
   public static final int MaterialButton_android_checkable;
   /**
    * Position 6 selects 2130968663. Five sets name this value backgroundTint, each at its own
    * position: MaterialButton 6, MaterialCalendar 1, SnackbarLayout 4, BottomSheetBehavior_Layout
    * 3 and SideSheetBehavior_Layout 3.
    */
   public static final int MaterialButton_backgroundTint;
   public static final int MaterialButton_backgroundTintMode;
   public static final int MaterialButton_cornerRadius;
   public static final int MaterialButton_elevation;
   public static final int MaterialButton_icon;
   public static final int MaterialButton_iconGravity;
   public static final int MaterialButton_iconPadding;
   public static final int MaterialButton_iconSize;
   public static final int MaterialButton_iconTint;
   public static final int MaterialButton_iconTintMode;
   public static final int MaterialButton_rippleColor;
   public static final int MaterialButton_strokeColor;
   public static final int MaterialButton_strokeWidth;
   public static final int MaterialButton_toggleCheckedStateOnClick;
   /**
    * Four entries named 0 to 3. Position 0 holds 16842766, the same value
    * TextInputLayout_android_enabled (0) selects in TextInputLayout.
    */
   public static final int[] MaterialButtonToggleGroup;
   public static final int MaterialButtonToggleGroup_android_enabled;
   public static final int MaterialButtonToggleGroup_checkedButton;
   public static final int MaterialButtonToggleGroup_selectionRequired;
   public static final int MaterialButtonToggleGroup_singleSelection;
   /**
    * Eleven entries, positions 0 to 10, with positions 0 (16843277) and 6 (2130969476) unnamed, so
    * its constants start at 1 and skip from 5 to 7.
    */
   public static final int[] MaterialCalendar;
   public static final int MaterialCalendar_backgroundTint;
   public static final int MaterialCalendar_dayInvalidStyle;
   public static final int MaterialCalendar_daySelectedStyle;
   public static final int MaterialCalendar_dayStyle;
   public static final int MaterialCalendar_dayTodayStyle;
   public static final int MaterialCalendar_rangeFillColor;
   public static final int MaterialCalendar_yearSelectedStyle;
   public static final int MaterialCalendar_yearStyle;
   public static final int MaterialCalendar_yearTodayStyle;
   /**
    * Ten entries with positions 0 to 9 all named. itemTextColor (9) selects 2130969230, which is
    * position 13 of NavigationBarView and 26 of NavigationView.
    */
   public static final int[] MaterialCalendarItem;
   public static final int MaterialCalendarItem_android_insetLeft;
   public static final int MaterialCalendarItem_android_insetRight;
   public static final int MaterialCalendarItem_android_insetTop;
   public static final int MaterialCalendarItem_android_insetBottom;
   public static final int MaterialCalendarItem_itemFillColor;
   public static final int MaterialCalendarItem_itemShapeAppearance;
   public static final int MaterialCalendarItem_itemShapeAppearanceOverlay;
   public static final int MaterialCalendarItem_itemStrokeColor;
   public static final int MaterialCalendarItem_itemStrokeWidth;
   public static final int MaterialCalendarItem_itemTextColor;
   public static final int[] MaterialCardView;
   /**
    * Eleven entries, positions 0 to 10. Position 5, holding 2130968736, has no name here, though
    * MaterialRadioButton names the same value buttonTint at position 0.
    */
   public static final int[] MaterialCheckBox;
   public static final int MaterialCheckBox_android_button;
   public static final int MaterialCheckBox_buttonCompat;
   public static final int MaterialCheckBox_buttonIcon;
   public static final int MaterialCheckBox_buttonIconTint;
   public static final int MaterialCheckBox_buttonIconTintMode;
   public static final int MaterialCheckBox_centerIfNoTextEnabled;
   public static final int MaterialCheckBox_checkedState;
   public static final int MaterialCheckBox_errorAccessibilityLabel;
   public static final int MaterialCheckBox_errorShown;
   /**
    * Position 10 selects 2130969900, which is also MaterialRadioButton_useMaterialThemeColors (1)
    * and the only entry of SwitchMaterial.
    */
   public static final int MaterialCheckBox_useMaterialThemeColors;
   public static final int[] MaterialCheckBoxStates;
   /**
    * Five entries but four names: position 4, holding 2130969242, is unnamed.
    */
   public static final int[] MaterialDivider;
   public static final int MaterialDivider_dividerColor;
   public static final int MaterialDivider_dividerInsetEnd;
   public static final int MaterialDivider_dividerInsetStart;
   public static final int MaterialDivider_dividerThickness;
   public static final int[] MaterialRadioButton;
   public static final int MaterialRadioButton_buttonTint;
   public static final int MaterialRadioButton_useMaterialThemeColors;
   public static final int[] MaterialShape;
   public static final int MaterialShape_shapeAppearance;
   public static final int MaterialShape_shapeAppearanceOverlay;
   public static final int[] MaterialSwitch;
   /**
    * MaterialTextAppearance and MaterialTextView differ only at position 0 (16843958 against
    * 16842804); positions 1 and 2 hold the same values and carry the same names in both.
    */
   public static final int[] MaterialTextAppearance;
   public static final int MaterialTextAppearance_android_letterSpacing;
   public static final int MaterialTextAppearance_android_lineHeight;
   public static final int MaterialTextAppearance_lineHeight;
   public static final int[] MaterialTextView;
   public static final int MaterialTextView_android_textAppearance;
   public static final int MaterialTextView_android_lineHeight;
   public static final int MaterialTextView_lineHeight;
   public static final int[] MaterialTimePicker;
   public static final int[] MaterialToolbar;
   public static final int MaterialToolbar_logoAdjustViewBounds;
   public static final int MaterialToolbar_logoScaleType;
   public static final int MaterialToolbar_navigationIconTint;
   public static final int MaterialToolbar_subtitleCentered;
   public static final int MaterialToolbar_titleCentered;
   /**
    * Five of MenuGroup's six values also occur in MenuItem, 16843232 being the exception, and at
    * shifted positions: 16843156 is position 2 in MenuGroup and 4 in MenuItem.
    */
   public static final int[] MenuGroup;
   public static final int[] MenuItem;
   public static final int[] MenuView;
   public static final int[] MockView;
   public static final int[] Motion;
   public static final int[] MotionHelper;
   public static final int[] MotionLayout;
   public static final int[] MotionScene;
   public static final int[] MotionTelltales;
   public static final int[] NavigationBarActiveIndicator;
   public static final int[] NavigationBarView;
   public static final int[] NavigationRailView;
   /**
    * Thirty-six entries with no named positions. 2130969216 and 2130969217 at positions 17 and 18
    * are the values MaterialCalendarItem names itemShapeAppearance and itemShapeAppearanceOverlay.
    */
   public static final int[] NavigationView;
   public static final int[] OnClick;
   public static final int[] OnSwipe;
   public static final int[] PopupWindow;
   public static final int[] PopupWindowBackgroundState;
   public static final int[] PropertySet;
   public static final int[] RadialViewGroup;
   public static final int RadialViewGroup_materialCircleRadius;
   public static final int[] RangeSlider;
   public static final int[] RecycleListView;
   /**
    * Twelve entries, of which only position 0 is named. Its value, 16842948, is also the sole
    * entry of ViewPager2 and the first entry of Constraint, ConstraintLayout_Layout, ConstraintSet
    * and Layout; LinearLayoutCompat holds it at position 1.
    */
   public static final int[] RecyclerView;
   public static final int RecyclerView_android_orientation;
   public static final int[] ScrimInsetsFrameLayout;
   public static final int[] ScrollingViewBehavior_Layout;
   public static final int ScrollingViewBehavior_Layout_behavior_overlapTop;
   public static final int[] SearchBar;
   public static final int[] SearchView;
   /**
    * Ten entries named 0 to 9 without a gap. Positions 0 to 4 are the cornerFamily constants and 5
    * to 9 the cornerSize ones, each group ordered all-corners first, then BottomLeft, BottomRight,
    * TopLeft and TopRight.
    */
   public static final int[] ShapeAppearance;
   public static final int ShapeAppearance_cornerFamily;
   public static final int ShapeAppearance_cornerFamilyBottomLeft;
   public static final int ShapeAppearance_cornerFamilyBottomRight;
   public static final int ShapeAppearance_cornerFamilyTopLeft;
   public static final int ShapeAppearance_cornerFamilyTopRight;
   public static final int ShapeAppearance_cornerSize;
   public static final int ShapeAppearance_cornerSizeBottomLeft;
   public static final int ShapeAppearance_cornerSizeBottomRight;
   public static final int ShapeAppearance_cornerSizeTopLeft;
   public static final int ShapeAppearance_cornerSizeTopRight;
   public static final int[] ShapeableImageView;
   /**
    * Eight entries, positions 0 to 7, of which only 2 to 6 are named. Positions 0 and 1 hold the
    * values BottomSheetBehavior_Layout names maxWidth and maxHeight, and 7 holds 2130969618.
    */
   public static final int[] SideSheetBehavior_Layout;
   public static final int SideSheetBehavior_Layout_android_elevation;
   public static final int SideSheetBehavior_Layout_backgroundTint;
   public static final int SideSheetBehavior_Layout_behavior_draggable;
   public static final int SideSheetBehavior_Layout_coplanarSiblingViewId;
   public static final int SideSheetBehavior_Layout_shapeAppearance;
   public static final int[] Slider;
   public static final int[] Snackbar;
   /**
    * Ten entries, every position 0 to 9 named. shapeAppearance (8) and shapeAppearanceOverlay (9)
    * hold the same pair of values as MaterialShape's positions 0 and 1.
    */
   public static final int[] SnackbarLayout;
   public static final int SnackbarLayout_android_maxWidth;
   public static final int SnackbarLayout_actionTextColorAlpha;
   public static final int SnackbarLayout_animationMode;
   public static final int SnackbarLayout_backgroundOverlayColorAlpha;
   public static final int SnackbarLayout_backgroundTint;
   public static final int SnackbarLayout_backgroundTintMode;
   public static final int SnackbarLayout_elevation;
   public static final int SnackbarLayout_maxActionInlineWidth;
   public static final int SnackbarLayout_shapeAppearance;
   public static final int SnackbarLayout_shapeAppearanceOverlay;
   /**
    * Position 4, 2130969525, is also position 22 of ActionBar and 17 of Toolbar; position 1,
    * 16843126, is the first entry of PopupWindow.
    */
   public static final int[] Spinner;
   /**
    * Two entries; 2130968900 at position 1 is the first entry of Variant.
    */
   public static final int[] State;
   public static final int[] StateListDrawable;
   public static final int[] StateListDrawableItem;
   public static final int[] StateSet;
   public static final int[] SwitchCompat;
   public static final int[] SwitchMaterial;
   public static final int[] TabItem;
   /**
    * Twenty-seven entries from 2130969717 to 2130969745 with no named positions. The ids
    * 2130969739 and 2130969742 are not among them, so past position 21 an entry is no longer
    * 2130969717 plus its position: position 22 holds 2130969740.
    */
   public static final int[] TabLayout;
   /**
    * Sixteen entries, positions 0 to 15, of which 11, 13 and 15 are unnamed. The android_
    * constants fill 0 to 10, then fontFamily is 12 and textAllCaps 14.
    */
   public static final int[] TextAppearance;
   public static final int TextAppearance_android_textSize;
   public static final int TextAppearance_android_typeface;
   public static final int TextAppearance_android_textStyle;
   public static final int TextAppearance_android_textColor;
   public static final int TextAppearance_android_textColorHint;
   public static final int TextAppearance_android_textColorLink;
   public static final int TextAppearance_android_shadowColor;
   public static final int TextAppearance_android_shadowDx;
   public static final int TextAppearance_android_shadowDy;
   public static final int TextAppearance_android_shadowRadius;
   public static final int TextAppearance_android_fontFamily;
   public static final int TextAppearance_fontFamily;
   public static final int TextAppearance_textAllCaps;
   public static final int[] TextInputEditText;
   public static final int TextInputEditText_textInputLayoutFocusedRectEnabled;
   /**
    * Seventy-four entries, positions 0 to 73. Every position is named except 62 and 63, which hold
    * 2130969610 and 2130969618, so prefixTextColor ends at 61 and startIconCheckable resumes at
    * 64.
    */
   public static final int[] TextInputLayout;
   public static final int TextInputLayout_android_enabled;
   public static final int TextInputLayout_android_textColorHint;
   public static final int TextInputLayout_android_maxWidth;
   public static final int TextInputLayout_android_minWidth;
   public static final int TextInputLayout_android_hint;
   public static final int TextInputLayout_android_maxEms;
   public static final int TextInputLayout_android_minEms;
   public static final int TextInputLayout_boxBackgroundColor;
   public static final int TextInputLayout_boxBackgroundMode;
   public static final int TextInputLayout_boxCollapsedPaddingTop;
   public static final int TextInputLayout_boxCornerRadiusBottomEnd;
   public static final int TextInputLayout_boxCornerRadiusBottomStart;
   public static final int TextInputLayout_boxCornerRadiusTopEnd;
   public static final int TextInputLayout_boxCornerRadiusTopStart;
   public static final int TextInputLayout_boxStrokeColor;
   public static final int TextInputLayout_boxStrokeErrorColor;
   public static final int TextInputLayout_boxStrokeWidth;
   public static final int TextInputLayout_boxStrokeWidthFocused;
   public static final int TextInputLayout_counterEnabled;
   public static final int TextInputLayout_counterMaxLength;
   public static final int TextInputLayout_counterOverflowTextAppearance;
   public static final int TextInputLayout_counterOverflowTextColor;
   public static final int TextInputLayout_counterTextAppearance;
   public static final int TextInputLayout_counterTextColor;
   public static final int TextInputLayout_cursorColor;
   public static final int TextInputLayout_cursorErrorColor;
   public static final int TextInputLayout_endIconCheckable;
   public static final int TextInputLayout_endIconContentDescription;
   public static final int TextInputLayout_endIconDrawable;
   public static final int TextInputLayout_endIconMinSize;
   public static final int TextInputLayout_endIconMode;
   public static final int TextInputLayout_endIconScaleType;
   public static final int TextInputLayout_endIconTint;
   public static final int TextInputLayout_endIconTintMode;
   public static final int TextInputLayout_errorAccessibilityLiveRegion;
   public static final int TextInputLayout_errorContentDescription;
   public static final int TextInputLayout_errorEnabled;
   public static final int TextInputLayout_errorIconDrawable;
   public static final int TextInputLayout_errorIconTint;
   public static final int TextInputLayout_errorIconTintMode;
   public static final int TextInputLayout_errorTextAppearance;
   public static final int TextInputLayout_errorTextColor;
   public static final int TextInputLayout_expandedHintEnabled;
   public static final int TextInputLayout_helperText;
   public static final int TextInputLayout_helperTextEnabled;
   public static final int TextInputLayout_helperTextTextAppearance;
   public static final int TextInputLayout_helperTextTextColor;
   public static final int TextInputLayout_hintAnimationEnabled;
   public static final int TextInputLayout_hintEnabled;
   public static final int TextInputLayout_hintTextAppearance;
   public static final int TextInputLayout_hintTextColor;
   public static final int TextInputLayout_passwordToggleContentDescription;
   public static final int TextInputLayout_passwordToggleDrawable;
   public static final int TextInputLayout_passwordToggleEnabled;
   public static final int TextInputLayout_passwordToggleTint;
   public static final int TextInputLayout_passwordToggleTintMode;
   public static final int TextInputLayout_placeholderText;
   public static final int TextInputLayout_placeholderTextAppearance;
   public static final int TextInputLayout_placeholderTextColor;
   public static final int TextInputLayout_prefixText;
   public static final int TextInputLayout_prefixTextAppearance;
   public static final int TextInputLayout_prefixTextColor;
   public static final int TextInputLayout_startIconCheckable;
   public static final int TextInputLayout_startIconContentDescription;
   public static final int TextInputLayout_startIconDrawable;
   public static final int TextInputLayout_startIconMinSize;
   public static final int TextInputLayout_startIconScaleType;
   public static final int TextInputLayout_startIconTint;
   public static final int TextInputLayout_startIconTintMode;
   public static final int TextInputLayout_suffixText;
   public static final int TextInputLayout_suffixTextAppearance;
   public static final int TextInputLayout_suffixTextColor;
   /**
    * Three entries, all named. Position 0 holds 16842804, the same value
    * Chip_android_textAppearance and MaterialTextView_android_textAppearance select at position 0
    * of their own sets.
    */
   public static final int[] ThemeEnforcement;
   public static final int ThemeEnforcement_android_textAppearance;
   public static final int ThemeEnforcement_enforceMaterialTheme;
   public static final int ThemeEnforcement_enforceTextAppearance;
   /**
    * Thirty entries and no named positions. Positions 5 to 10 hold 2130968903 to 2130968908, the
    * same six ids ActionBar holds at 3 to 8.
    */
   public static final int[] Toolbar;
   public static final int[] Tooltip;
   public static final int[] Transform;
   /**
    * Its first entry, 16842960, is also the first entry of State, AnimatedStateListDrawableItem
    * and ViewStubCompat.
    */
   public static final int[] Transition;
   public static final int[] Variant;
   public static final int[] View;
   public static final int[] ViewBackgroundHelper;
   public static final int[] ViewPager2;
   public static final int[] ViewStubCompat;

   static {
      // Runs once, when the class is first initialized, and assigns every field. No field has an
      // initializer at its declaration, so each final field must be assigned exactly once here;
      // assigning one twice, or from a method, would not compile. Arrays are built with new, so
      // every set is its own object even when its contents repeat another's.
      ActionBar = new int[]{
         2130968654,
         2130968661,
         2130968662,
         2130968903,
         2130968904,
         2130968905,
         2130968906,
         2130968907,
         2130968908,
         2130968949,
         2130968976,
         2130968977,
         2130969011,
         2130969148,
         2130969156,
         2130969162,
         2130969163,
         2130969167,
         2130969187,
         2130969212,
         2130969338,
         2130969470,
         2130969525,
         2130969544,
         2130969545,
         2130969696,
         2130969700,
         2130969844,
         2130969858
      };
      ActionBarLayout = new int[]{16842931};
      ActionMenuItemView = new int[]{16843071};
      ActionMenuView = new int[0];
      ActionMode = new int[]{2130968654, 2130968661, 2130968818, 2130969148, 2130969700, 2130969858};
      ActivityChooserView = new int[]{2130969042, 2130969194};
      AlertDialog = new int[]{
         16842994,
         2130968729,
         2130968732,
         2130969327,
         2130969328,
         2130969466,
         2130969634,
         2130969642
      };
      AnimatedStateListDrawableCompat = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      AnimatedStateListDrawableItem = new int[]{16842960, 16843161};
      AnimatedStateListDrawableTransition = new int[]{16843161, 16843849, 16843850, 16843851};
      AppBarLayout = new int[]{
         16842964,
         16843919,
         16844096,
         2130969011,
         2130969043,
         2130969316,
         2130969317,
         2130969318,
         2130969686
      };
      // The android_ names take positions 0 to 2 because the array lists its three smallest values
      // first. The constants follow array order, not alphabetical order, which is why
      // touchscreenBlocksFocus (1) comes before keyboardNavigationCluster (2).
      AppBarLayout_android_background = 0;
      AppBarLayout_android_touchscreenBlocksFocus = 1;
      AppBarLayout_android_keyboardNavigationCluster = 2;
      AppBarLayout_elevation = 3;
      AppBarLayout_expanded = 4;
      AppBarLayout_liftOnScroll = 5;
      AppBarLayout_liftOnScrollColor = 6;
      AppBarLayout_liftOnScrollTargetViewId = 7;
      AppBarLayout_statusBarForeground = 8;
      AppBarLayoutStates = new int[]{2130969677, 2130969678, 2130969682, 2130969683};
      AppBarLayout_Layout = new int[]{2130969312, 2130969313, 2130969314};
      AppBarLayout_Layout_layout_scrollEffect = 0;
      AppBarLayout_Layout_layout_scrollFlags = 1;
      AppBarLayout_Layout_layout_scrollInterpolator = 2;
      AppCompatEmojiHelper = new int[0];
      AppCompatImageView = new int[]{16843033, 2130969665, 2130969841, 2130969842};
      AppCompatSeekBar = new int[]{16843074, 2130969835, 2130969836, 2130969837};
      AppCompatTextHelper = new int[]{
         16842804,
         16843117,
         16843118,
         16843119,
         16843120,
         16843666,
         16843667
      };
      AppCompatTextView = new int[]{
         16842804,
         2130968647,
         2130968648,
         2130968649,
         2130968650,
         2130968651,
         2130968989,
         2130968990,
         2130968991,
         2130968992,
         2130968994,
         2130968995,
         2130968996,
         2130968997,
         2130969015,
         2130969078,
         2130969114,
         2130969123,
         2130969241,
         2130969320,
         2130969750,
         2130969805
      };
      // The two leading entries, 16842839 and 16842926, come before an ascending run that starts
      // at 2130968578. That run skips 2130968591, which is position 13 of MenuItem.
      AppCompatTheme = new int[]{
         16842839,
         16842926,
         2130968578,
         2130968579,
         2130968580,
         2130968581,
         2130968582,
         2130968583,
         2130968584,
         2130968585,
         2130968586,
         2130968587,
         2130968588,
         2130968589,
         2130968590,
         2130968592,
         2130968593,
         2130968594,
         2130968595,
         2130968596,
         2130968597,
         2130968598,
         2130968599,
         2130968600,
         2130968601,
         2130968602,
         2130968603,
         2130968604,
         2130968605,
         2130968606,
         2130968607,
         2130968608,
         2130968609,
         2130968610,
         2130968616,
         2130968620,
         2130968621,
         2130968622,
         2130968623,
         2130968645,
         2130968702,
         2130968721,
         2130968722,
         2130968723,
         2130968724,
         2130968725,
         2130968734,
         2130968735,
         2130968764,
         2130968775,
         2130968831,
         2130968832,
         2130968833,
         2130968835,
         2130968836,
         2130968837,
         2130968838,
         2130968863,
         2130968865,
         2130968887,
         2130968918,
         2130968967,
         2130968972,
         2130968973,
         2130968979,
         2130968984,
         2130969002,
         2130969003,
         2130969007,
         2130969008,
         2130969010,
         2130969162,
         2130969181,
         2130969323,
         2130969324,
         2130969325,
         2130969326,
         2130969329,
         2130969330,
         2130969331,
         2130969332,
         2130969333,
         2130969334,
         2130969335,
         2130969336,
         2130969337,
         2130969500,
         2130969501,
         2130969502,
         2130969524,
         2130969526,
         2130969569,
         2130969571,
         2130969572,
         2130969573,
         2130969598,
         2130969603,
         2130969605,
         2130969606,
         2130969653,
         2130969654,
         2130969713,
         2130969773,
         2130969775,
         2130969776,
         2130969777,
         2130969779,
         2130969780,
         2130969781,
         2130969782,
         2130969793,
         2130969794,
         2130969861,
         2130969862,
         2130969864,
         2130969865,
         2130969905,
         2130969920,
         2130969921,
         2130969922,
         2130969923,
         2130969924,
         2130969925,
         2130969926,
         2130969927,
         2130969928,
         2130969929
      };
      // Twenty-seven entries and no named positions. The run from 2130968665 at position 2 up to
      // 2130968681 skips 2130968670, so 2130968671 sits at position 7, not at 8 as an unbroken
      // count would give.
      Badge = new int[]{
         2130968643,
         2130968655,
         2130968665,
         2130968666,
         2130968667,
         2130968668,
         2130968669,
         2130968671,
         2130968672,
         2130968673,
         2130968674,
         2130968675,
         2130968676,
         2130968677,
         2130968678,
         2130968679,
         2130968680,
         2130968681,
         2130969164,
         2130969165,
         2130969240,
         2130969396,
         2130969400,
         2130969477,
         2130969479,
         2130969903,
         2130969904
      };
      BaseProgressIndicator = new int[]{
         16843065,
         2130969153,
         2130969188,
         2130969193,
         2130969410,
         2130969624,
         2130969627,
         2130969873,
         2130969876,
         2130969883
      };
      BottomAppBar = new int[]{
         2130968618,
         2130968663,
         2130969011,
         2130969061,
         2130969062,
         2130969063,
         2130969064,
         2130969065,
         2130969066,
         2130969067,
         2130969157,
         2130969405,
         2130969469,
         2130969492,
         2130969494,
         2130969495,
         2130969583
      };
      // Ends with 2130969610 and 2130969618 at positions 3 and 4, the pair MaterialShape names at
      // 0 and 1.
      BottomNavigationView = new int[]{16843072, 2130968893, 2130969206, 2130969610, 2130969618};
      // Counting positions for behavior_peekHeight (9): 0 to 2 are 16843039, 16843040 and
      // 16843840, position 3 is 2130968663, and 2130968688 to 2130968692 fill 4 to 8, so 9 is
      // 2130968694.
      BottomSheetBehavior_Layout = new int[]{
         16843039,
         16843040,
         16843840,
         2130968663,
         2130968688,
         2130968689,
         2130968690,
         2130968691,
         2130968692,
         2130968694,
         2130968695,
         2130968696,
         2130968697,
         2130969131,
         2130969343,
         2130969344,
         2130969345,
         2130969492,
         2130969494,
         2130969495,
         2130969499,
         2130969610,
         2130969618,
         2130969623
      };
      BottomSheetBehavior_Layout_android_maxWidth = 0;
      BottomSheetBehavior_Layout_android_maxHeight = 1;
      BottomSheetBehavior_Layout_android_elevation = 2;
      BottomSheetBehavior_Layout_backgroundTint = 3;
      BottomSheetBehavior_Layout_behavior_draggable = 4;
      BottomSheetBehavior_Layout_behavior_expandedOffset = 5;
      BottomSheetBehavior_Layout_behavior_fitToContents = 6;
      BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 7;
      BottomSheetBehavior_Layout_behavior_hideable = 8;
      BottomSheetBehavior_Layout_behavior_peekHeight = 9;
      BottomSheetBehavior_Layout_behavior_saveFlags = 10;
      BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 11;
      BottomSheetBehavior_Layout_behavior_skipCollapsed = 12;
      BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 13;
      BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 14;
      BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 15;
      BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 16;
      BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 17;
      BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 18;
      BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 19;
      BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 20;
      BottomSheetBehavior_Layout_shapeAppearance = 21;
      // Jumps to 23, the last slot of the 24-entry array, holding 2130969623; 22 is passed over
      // because that position has no constant of its own.
      BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 23;
      ButtonBarLayout = new int[]{2130968627};
      Capability = new int[]{2130969568, 2130969621};
      CardView = new int[]{
         16843071,
         16843072,
         2130968738,
         2130968739,
         2130968740,
         2130968742,
         2130968743,
         2130968744,
         2130968909,
         2130968910,
         2130968912,
         2130968913,
         2130968915
      };
      // Entries run from 2130968746 to 2130968756 with no gap, so position n holds 2130968746 plus
      // n; only n = 0 has a name, Carousel_carousel_alignment.
      Carousel = new int[]{
         2130968746,
         2130968747,
         2130968748,
         2130968749,
         2130968750,
         2130968751,
         2130968752,
         2130968753,
         2130968754,
         2130968755,
         2130968756
      };
      Carousel_carousel_alignment = 0;
      CheckedTextView = new int[]{16843016, 2130968761, 2130968762, 2130968763};
      // Counting from 0: seven leading entries, 16842804 through 16843237, fill positions 0 to 6.
      // checkedIcon, the first constant past them, is therefore 7 and selects 2130968767, which
      // MaterialCardView holds at position 2.
      Chip = new int[]{
         16842804,
         16842901,
         16842904,
         16842923,
         16843039,
         16843087,
         16843237,
         2130968767,
         2130968768,
         2130968772,
         2130968773,
         2130968776,
         2130968777,
         2130968778,
         2130968780,
         2130968781,
         2130968782,
         2130968783,
         2130968784,
         2130968785,
         2130968786,
         2130968791,
         2130968792,
         2130968793,
         2130968795,
         2130968811,
         2130968812,
         2130968813,
         2130968814,
         2130968815,
         2130968816,
         2130968817,
         2130969029,
         2130969154,
         2130969168,
         2130969173,
         2130969585,
         2130969610,
         2130969618,
         2130969630,
         2130969795,
         2130969810
      };
      Chip_android_textAppearance = 0;
      Chip_android_textSize = 1;
      Chip_android_ellipsize = 3;
      Chip_android_maxWidth = 4;
      Chip_android_text = 5;
      Chip_android_checkable = 6;
      Chip_checkedIcon = 7;
      Chip_checkedIconEnabled = 8;
      Chip_checkedIconTint = 9;
      Chip_checkedIconVisible = 10;
      Chip_chipBackgroundColor = 11;
      Chip_chipCornerRadius = 12;
      Chip_chipEndPadding = 13;
      Chip_chipIcon = 14;
      Chip_chipIconEnabled = 15;
      Chip_chipIconSize = 16;
      Chip_chipIconTint = 17;
      Chip_chipIconVisible = 18;
      Chip_chipMinHeight = 19;
      Chip_chipMinTouchTargetSize = 20;
      Chip_chipStartPadding = 21;
      Chip_chipStrokeColor = 22;
      Chip_chipStrokeWidth = 23;
      Chip_chipSurfaceColor = 24;
      Chip_closeIcon = 25;
      Chip_closeIconEnabled = 26;
      Chip_closeIconEndPadding = 27;
      Chip_closeIconSize = 28;
      Chip_closeIconStartPadding = 29;
      Chip_closeIconTint = 30;
      Chip_closeIconVisible = 31;
      Chip_ensureMinTouchTargetSize = 32;
      Chip_hideMotionSpec = 33;
      Chip_iconEndPadding = 34;
      Chip_iconStartPadding = 35;
      Chip_rippleColor = 36;
      Chip_shapeAppearance = 37;
      // Position 39 selects 2130969630, which ExtendedFloatingActionButton holds at position 5 and
      // FloatingActionButton at 15.
      Chip_showMotionSpec = 39;
      Chip_textEndPadding = 40;
      Chip_textStartPadding = 41;
      ChipGroup = new int[]{
         2130968766,
         2130968787,
         2130968788,
         2130968789,
         2130969607,
         2130969643,
         2130969645
      };
      CircularProgressIndicator = new int[]{2130969189, 2130969191, 2130969192};
      ClockFaceView = new int[]{2130968807, 2130968810};
      ClockFaceView_clockFaceBackgroundColor = 0;
      ClockFaceView_clockNumberTextColor = 1;
      ClockHandView = new int[]{2130968808, 2130969374, 2130969608};
      ClockHandView_clockHandColor = 0;
      ClockHandView_materialCircleRadius = 1;
      ClockHandView_selectorSize = 2;
      CollapsingToolbarLayout = new int[]{
         2130968822,
         2130968823,
         2130968824,
         2130968916,
         2130969045,
         2130969046,
         2130969047,
         2130969048,
         2130969049,
         2130969050,
         2130969051,
         2130969052,
         2130969060,
         2130969125,
         2130969399,
         2130969592,
         2130969594,
         2130969687,
         2130969844,
         2130969846,
         2130969847,
         2130969854,
         2130969857,
         2130969860
      };
      // The constants here name all 24 positions in array order, so collapsedTitleGravity (0)
      // selects 2130968822 and toolbarId (23) selects 2130969860.
      CollapsingToolbarLayout_collapsedTitleGravity = 0;
      CollapsingToolbarLayout_collapsedTitleTextAppearance = 1;
      CollapsingToolbarLayout_collapsedTitleTextColor = 2;
      CollapsingToolbarLayout_contentScrim = 3;
      CollapsingToolbarLayout_expandedTitleGravity = 4;
      CollapsingToolbarLayout_expandedTitleMargin = 5;
      CollapsingToolbarLayout_expandedTitleMarginBottom = 6;
      CollapsingToolbarLayout_expandedTitleMarginEnd = 7;
      CollapsingToolbarLayout_expandedTitleMarginStart = 8;
      CollapsingToolbarLayout_expandedTitleMarginTop = 9;
      CollapsingToolbarLayout_expandedTitleTextAppearance = 10;
      CollapsingToolbarLayout_expandedTitleTextColor = 11;
      CollapsingToolbarLayout_extraMultilineHeightEnabled = 12;
      CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 13;
      CollapsingToolbarLayout_maxLines = 14;
      CollapsingToolbarLayout_scrimAnimationDuration = 15;
      CollapsingToolbarLayout_scrimVisibleHeightTrigger = 16;
      CollapsingToolbarLayout_statusBarScrim = 17;
      CollapsingToolbarLayout_title = 18;
      CollapsingToolbarLayout_titleCollapseMode = 19;
      CollapsingToolbarLayout_titleEnabled = 20;
      CollapsingToolbarLayout_titlePositionInterpolator = 21;
      CollapsingToolbarLayout_titleTextEllipsize = 22;
      CollapsingToolbarLayout_toolbarId = 23;
      CollapsingToolbarLayout_Layout = new int[]{2130969250, 2130969251};
      CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
      CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
      // Position 0 holds 16843173, the same value GradientColorItem holds at 0 and
      // NavigationBarActiveIndicator at 2.
      ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969236};
      // Shares its first two entries with MaterialCheckBox; its position 2, 2130968736, is
      // position 5 there.
      CompoundButton = new int[]{16843015, 2130968726, 2130968736, 2130968737};
      Constraint = new int[]{
         16842948,
         16842960,
         16842972,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843701,
         16843702,
         16843770,
         16843840,
         2130968632,
         2130968635,
         2130968683,
         2130968684,
         2130968685,
         2130968759,
         2130968898,
         2130968899,
         2130968988,
         2130969094,
         2130969095,
         2130969096,
         2130969097,
         2130969098,
         2130969099,
         2130969100,
         2130969101,
         2130969102,
         2130969103,
         2130969104,
         2130969105,
         2130969106,
         2130969108,
         2130969109,
         2130969110,
         2130969111,
         2130969112,
         2130969144,
         2130969252,
         2130969253,
         2130969254,
         2130969255,
         2130969256,
         2130969257,
         2130969258,
         2130969259,
         2130969260,
         2130969261,
         2130969262,
         2130969263,
         2130969264,
         2130969265,
         2130969266,
         2130969267,
         2130969268,
         2130969269,
         2130969270,
         2130969271,
         2130969272,
         2130969273,
         2130969274,
         2130969275,
         2130969276,
         2130969277,
         2130969278,
         2130969279,
         2130969280,
         2130969281,
         2130969282,
         2130969283,
         2130969284,
         2130969285,
         2130969286,
         2130969287,
         2130969288,
         2130969289,
         2130969290,
         2130969291,
         2130969292,
         2130969293,
         2130969294,
         2130969295,
         2130969296,
         2130969297,
         2130969299,
         2130969300,
         2130969301,
         2130969302,
         2130969303,
         2130969304,
         2130969305,
         2130969306,
         2130969307,
         2130969310,
         2130969315,
         2130969460,
         2130969461,
         2130969508,
         2130969516,
         2130969522,
         2130969563,
         2130969564,
         2130969565,
         2130969886,
         2130969888,
         2130969890,
         2130969910
      };
      // Holds 2130969244 at position 56, a value Constraint does not contain and MotionLayout
      // holds at position 2.
      ConstraintLayout_Layout = new int[]{
         16842948,
         16842965,
         16842966,
         16842967,
         16842968,
         16842969,
         16842972,
         16842996,
         16842997,
         16842998,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843699,
         16843700,
         16843701,
         16843702,
         16843840,
         16844091,
         16844092,
         2130968683,
         2130968684,
         2130968685,
         2130968759,
         2130968799,
         2130968800,
         2130968801,
         2130968802,
         2130968803,
         2130968895,
         2130968898,
         2130968899,
         2130969094,
         2130969095,
         2130969096,
         2130969097,
         2130969098,
         2130969099,
         2130969100,
         2130969101,
         2130969102,
         2130969103,
         2130969104,
         2130969105,
         2130969106,
         2130969108,
         2130969109,
         2130969110,
         2130969111,
         2130969112,
         2130969144,
         2130969244,
         2130969252,
         2130969253,
         2130969254,
         2130969255,
         2130969256,
         2130969257,
         2130969258,
         2130969259,
         2130969260,
         2130969261,
         2130969262,
         2130969263,
         2130969264,
         2130969265,
         2130969266,
         2130969267,
         2130969268,
         2130969269,
         2130969270,
         2130969271,
         2130969272,
         2130969273,
         2130969274,
         2130969275,
         2130969276,
         2130969277,
         2130969278,
         2130969279,
         2130969280,
         2130969281,
         2130969282,
         2130969283,
         2130969284,
         2130969285,
         2130969286,
         2130969287,
         2130969288,
         2130969289,
         2130969290,
         2130969291,
         2130969292,
         2130969293,
         2130969294,
         2130969295,
         2130969296,
         2130969297,
         2130969299,
         2130969300,
         2130969301,
         2130969302,
         2130969303,
         2130969304,
         2130969305,
         2130969306,
         2130969307,
         2130969310,
         2130969311,
         2130969315
      };
      ConstraintLayout_placeholder = new int[]{2130968901, 2130969521};
      ConstraintSet = new int[]{
         16842948,
         16842960,
         16842972,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843189,
         16843190,
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843701,
         16843702,
         16843770,
         16843840,
         2130968632,
         2130968635,
         2130968683,
         2130968684,
         2130968685,
         2130968759,
         2130968894,
         2130968898,
         2130968899,
         2130968966,
         2130968988,
         2130969094,
         2130969095,
         2130969096,
         2130969097,
         2130969098,
         2130969099,
         2130969100,
         2130969101,
         2130969102,
         2130969103,
         2130969104,
         2130969105,
         2130969106,
         2130969108,
         2130969109,
         2130969110,
         2130969111,
         2130969112,
         2130969144,
         2130969252,
         2130969253,
         2130969254,
         2130969255,
         2130969256,
         2130969257,
         2130969258,
         2130969259,
         2130969260,
         2130969261,
         2130969262,
         2130969263,
         2130969264,
         2130969265,
         2130969266,
         2130969267,
         2130969268,
         2130969269,
         2130969271,
         2130969272,
         2130969273,
         2130969274,
         2130969275,
         2130969276,
         2130969277,
         2130969278,
         2130969279,
         2130969280,
         2130969281,
         2130969282,
         2130969283,
         2130969284,
         2130969285,
         2130969286,
         2130969287,
         2130969288,
         2130969289,
         2130969290,
         2130969291,
         2130969292,
         2130969294,
         2130969295,
         2130969296,
         2130969297,
         2130969299,
         2130969300,
         2130969301,
         2130969302,
         2130969303,
         2130969304,
         2130969305,
         2130969306,
         2130969307,
         2130969310,
         2130969315,
         2130969460,
         2130969461,
         2130969508,
         2130969516,
         2130969522,
         2130969565,
         2130969675,
         2130969888,
         2130969890
      };
      CoordinatorLayout = new int[]{2130969235, 2130969685};
      CoordinatorLayout_Layout = new int[]{
         16842931,
         2130969247,
         2130969248,
         2130969249,
         2130969298,
         2130969308,
         2130969309
      };
      // Eleven entries. 2130968943 to 2130968952 run consecutively except that 2130968949 is
      // absent, and that value is position 9 of ActionBar.
      CustomAttribute = new int[]{
         2130968642,
         2130968943,
         2130968944,
         2130968945,
         2130968946,
         2130968947,
         2130968948,
         2130968950,
         2130968951,
         2130968952,
         2130969407
      };
      DrawerArrowToggle = new int[]{
         2130968640,
         2130968641,
         2130968682,
         2130968830,
         2130968993,
         2130969130,
         2130969652,
         2130969816
      };
      DrawerLayout = new int[]{2130969011};
      ExtendedFloatingActionButton = new int[]{
         2130968821,
         2130969011,
         2130969053,
         2130969054,
         2130969154,
         2130969630,
         2130969635
      };
      ExtendedFloatingActionButton_Behavior_Layout = new int[]{2130968686, 2130968687};
      ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
      ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 1;
      // Position 0 holds 16842766, as in MaterialButtonToggleGroup, TextInputLayout, Slider and
      // MenuGroup, and positions 13 and 14 repeat the MaterialShape pair.
      FloatingActionButton = new int[]{
         16842766,
         2130968663,
         2130968664,
         2130968701,
         2130969011,
         2130969029,
         2130969068,
         2130969069,
         2130969154,
         2130969166,
         2130969398,
         2130969542,
         2130969585,
         2130969610,
         2130969618,
         2130969630,
         2130969898
      };
      FloatingActionButton_Behavior_Layout = new int[]{2130968686};
      FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
      FlowLayout = new int[]{2130969223, 2130969321};
      // Seven consecutive ids, 2130969115 to 2130969121, so position n holds 2130969115 plus n.
      FontFamily = new int[]{
         2130969115,
         2130969116,
         2130969117,
         2130969118,
         2130969119,
         2130969120,
         2130969121
      };
      // Position 7, 2130969123, also sits at 17 in AppCompatTextView and at 13 in TextAppearance,
      // one of TextAppearance's unnamed positions.
      FontFamilyFont = new int[]{
         16844082,
         16844083,
         16844095,
         16844143,
         16844144,
         2130969113,
         2130969122,
         2130969123,
         2130969124,
         2130969895
      };
      ForegroundLinearLayout = new int[]{16843017, 16843264, 2130969127};
      ForegroundLinearLayout_android_foreground = 0;
      ForegroundLinearLayout_android_foregroundGravity = 1;
      ForegroundLinearLayout_foregroundInsidePadding = 2;
      Fragment_ContainerEx = new int[]{16842755, 16842960, 16842961};
      FragmentContainerView = new int[]{16842755, 16842961};
      GradientColor = new int[]{
         16843165,
         16843166,
         16843169,
         16843170,
         16843171,
         16843172,
         16843265,
         16843275,
         16844048,
         16844049,
         16844050,
         16844051
      };
      GradientColorItem = new int[]{16843173, 16844052};
      ImageFilterView = new int[]{
         2130968630,
         2130968698,
         2130968720,
         2130968917,
         2130968938,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969490,
         2130969587,
         2130969588,
         2130969589,
         2130969912
      };
      Insets = new int[]{
         2130969343,
         2130969344,
         2130969345,
         2130969492,
         2130969494,
         2130969495,
         2130969497,
         2130969499
      };
      KeyAttribute = new int[]{
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968942,
         2130969129,
         2130969460,
         2130969462,
         2130969886,
         2130969888,
         2130969890
      };
      KeyCycle = new int[]{
         16843551,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968942,
         2130969129,
         2130969460,
         2130969462,
         2130969888,
         2130969890,
         2130969914,
         2130969915,
         2130969916,
         2130969917,
         2130969918
      };
      // Twelve entries with no named positions. Its first value, 2130968942, is also in
      // KeyAttribute, KeyCycle and KeyTimeCycle, at positions 12, 10 and 10.
      KeyPosition = new int[]{
         2130968942,
         2130968988,
         2130969129,
         2130969233,
         2130969462,
         2130969508,
         2130969510,
         2130969511,
         2130969512,
         2130969513,
         2130969646,
         2130969888
      };
      KeyTimeCycle = new int[]{
         16843551,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968942,
         2130969129,
         2130969460,
         2130969462,
         2130969888,
         2130969890,
         2130969913,
         2130969914,
         2130969915,
         2130969916,
         2130969917
      };
      KeyTrigger = new int[]{
         2130969129,
         2130969462,
         2130969463,
         2130969464,
         2130969480,
         2130969482,
         2130969483,
         2130969892,
         2130969893,
         2130969894,
         2130969907,
         2130969908,
         2130969909
      };
      // Lacks 16842960 and 16842972, so 16842996 is position 1 here but position 3 in Constraint.
      Layout = new int[]{
         16842948,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843701,
         16843702,
         2130968683,
         2130968684,
         2130968685,
         2130968759,
         2130968898,
         2130968899,
         2130969144,
         2130969252,
         2130969253,
         2130969254,
         2130969255,
         2130969256,
         2130969257,
         2130969258,
         2130969259,
         2130969260,
         2130969261,
         2130969262,
         2130969263,
         2130969264,
         2130969265,
         2130969266,
         2130969267,
         2130969268,
         2130969269,
         2130969270,
         2130969271,
         2130969272,
         2130969273,
         2130969274,
         2130969275,
         2130969276,
         2130969277,
         2130969278,
         2130969279,
         2130969280,
         2130969281,
         2130969282,
         2130969283,
         2130969284,
         2130969285,
         2130969287,
         2130969288,
         2130969289,
         2130969290,
         2130969291,
         2130969292,
         2130969293,
         2130969294,
         2130969295,
         2130969296,
         2130969297,
         2130969299,
         2130969300,
         2130969301,
         2130969302,
         2130969303,
         2130969304,
         2130969305,
         2130969306,
         2130969307,
         2130969310,
         2130969315,
         2130969397,
         2130969402,
         2130969409,
         2130969413
      };
      LinearLayoutCompat = new int[]{
         16842927,
         16842948,
         16843046,
         16843047,
         16843048,
         2130968977,
         2130968982,
         2130969403,
         2130969628
      };
      LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
      // CircularProgressIndicator and LinearProgressIndicator have three entries each and no value
      // in common. LinearProgressIndicator's last value, 2130969882, is also the last entry of
      // Slider.
      LinearProgressIndicator = new int[]{2130969186, 2130969190, 2130969882};
      ListPopupWindow = new int[]{16843436, 16843437};
      // Ends at position 4 with 2130968663, the value several other sets name backgroundTint; none
      // of its own positions is named.
      MaterialAlertDialog = new int[]{2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
      MaterialAlertDialogTheme = new int[]{2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351};
      MaterialAutoCompleteTextView = new int[]{
         16843296,
         16843916,
         2130969001,
         2130969638,
         2130969639,
         2130969640,
         2130969641
      };
      MaterialAutoCompleteTextView_android_inputType = 0;
      MaterialAutoCompleteTextView_android_popupElevation = 1;
      MaterialAutoCompleteTextView_dropDownBackgroundTint = 2;
      MaterialAutoCompleteTextView_simpleItemLayout = 3;
      MaterialAutoCompleteTextView_simpleItemSelectedColor = 4;
      MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 5;
      MaterialAutoCompleteTextView_simpleItems = 6;
      // Tracing strokeColor (19): positions 0 to 5 hold the six android_ entries and 6 to 16 run
      // from 2130968663 to 2130969585. Positions 17 and 18 are the unnamed shape pair, so 19 lands
      // on 2130969688.
      MaterialButton = new int[]{
         16842964,
         16843191,
         16843192,
         16843193,
         16843194,
         16843237,
         2130968663,
         2130968664,
         2130968926,
         2130969011,
         2130969167,
         2130969169,
         2130969170,
         2130969171,
         2130969174,
         2130969175,
         2130969585,
         2130969610,
         2130969618,
         2130969688,
         2130969689,
         2130969859
      };
      MaterialButton_android_background = 0;
      MaterialButton_android_insetLeft = 1;
      MaterialButton_android_insetRight = 2;
      MaterialButton_android_insetTop = 3;
      MaterialButton_android_insetBottom = 4;
      MaterialButton_android_checkable = 5;
      MaterialButton_backgroundTint = 6;
      MaterialButton_backgroundTintMode = 7;
      MaterialButton_cornerRadius = 8;
      MaterialButton_elevation = 9;
      MaterialButton_icon = 10;
      MaterialButton_iconGravity = 11;
      MaterialButton_iconPadding = 12;
      MaterialButton_iconSize = 13;
      MaterialButton_iconTint = 14;
      MaterialButton_iconTintMode = 15;
      MaterialButton_rippleColor = 16;
      // Resumes at 19 after the unnamed positions 17 and 18; strokeWidth (20) then selects
      // 2130969689, and toggleCheckedStateOnClick (21) selects the last entry, 2130969859.
      MaterialButton_strokeColor = 19;
      MaterialButton_strokeWidth = 20;
      MaterialButton_toggleCheckedStateOnClick = 21;
      MaterialButtonToggleGroup = new int[]{16842766, 2130968765, 2130969607, 2130969645};
      MaterialButtonToggleGroup_android_enabled = 0;
      MaterialButtonToggleGroup_checkedButton = 1;
      MaterialButtonToggleGroup_selectionRequired = 2;
      MaterialButtonToggleGroup_singleSelection = 3;
      // The four day-style constants 2 to 5 select the consecutive ids 2130968953 to 2130968956,
      // and the three year-style constants 8 to 10 select 2130969930 to 2130969932.
      MaterialCalendar = new int[]{
         16843277,
         2130968663,
         2130968953,
         2130968954,
         2130968955,
         2130968956,
         2130969476,
         2130969570,
         2130969930,
         2130969931,
         2130969932
      };
      MaterialCalendar_backgroundTint = 1;
      MaterialCalendar_dayInvalidStyle = 2;
      MaterialCalendar_daySelectedStyle = 3;
      MaterialCalendar_dayStyle = 4;
      MaterialCalendar_dayTodayStyle = 5;
      // Skips position 6, which holds 2130969476, so rangeFillColor is 7 and selects 2130969570.
      MaterialCalendar_rangeFillColor = 7;
      MaterialCalendar_yearSelectedStyle = 8;
      MaterialCalendar_yearStyle = 9;
      MaterialCalendar_yearTodayStyle = 10;
      // itemStrokeColor (7) and itemStrokeWidth (8) select 2130969224 and 2130969225, the pair
      // that follows the shape values 2130969216 and 2130969217.
      MaterialCalendarItem = new int[]{
         16843191,
         16843192,
         16843193,
         16843194,
         2130969204,
         2130969216,
         2130969217,
         2130969224,
         2130969225,
         2130969230
      };
      MaterialCalendarItem_android_insetLeft = 0;
      MaterialCalendarItem_android_insetRight = 1;
      MaterialCalendarItem_android_insetTop = 2;
      MaterialCalendarItem_android_insetBottom = 3;
      MaterialCalendarItem_itemFillColor = 4;
      MaterialCalendarItem_itemShapeAppearance = 5;
      MaterialCalendarItem_itemShapeAppearanceOverlay = 6;
      MaterialCalendarItem_itemStrokeColor = 7;
      MaterialCalendarItem_itemStrokeWidth = 8;
      MaterialCalendarItem_itemTextColor = 9;
      // Thirteen entries, none named. Positions 11 and 12 hold 2130969688 and 2130969689, which
      // MaterialButton names strokeColor and strokeWidth, and 8 and 9 hold the MaterialShape pair.
      MaterialCardView = new int[]{
         16843237,
         2130968741,
         2130968767,
         2130968769,
         2130968770,
         2130968771,
         2130968772,
         2130969585,
         2130969610,
         2130969618,
         2130969679,
         2130969688,
         2130969689
      };
      MaterialCheckBox = new int[]{
         16843015,
         2130968726,
         2130968728,
         2130968730,
         2130968731,
         2130968736,
         2130968757,
         2130968774,
         2130969032,
         2130969039,
         2130969900
      };
      MaterialCheckBox_android_button = 0;
      MaterialCheckBox_buttonCompat = 1;
      MaterialCheckBox_buttonIcon = 2;
      MaterialCheckBox_buttonIconTint = 3;
      MaterialCheckBox_buttonIconTintMode = 4;
      // Set to 6 because position 5 has no name here; centerIfNoTextEnabled therefore selects
      // 2130968757.
      MaterialCheckBox_centerIfNoTextEnabled = 6;
      MaterialCheckBox_checkedState = 7;
      MaterialCheckBox_errorAccessibilityLabel = 8;
      MaterialCheckBox_errorShown = 9;
      MaterialCheckBox_useMaterialThemeColors = 10;
      // Two entries with no named positions. Their ids fall between 2130969678 and 2130969682,
      // which AppBarLayoutStates holds at positions 1 and 2.
      MaterialCheckBoxStates = new int[]{2130969680, 2130969681};
      MaterialDivider = new int[]{2130968978, 2130968980, 2130968981, 2130968983, 2130969242};
      MaterialDivider_dividerColor = 0;
      MaterialDivider_dividerInsetEnd = 1;
      MaterialDivider_dividerInsetStart = 2;
      MaterialDivider_dividerThickness = 3;
      // The pair 2130969610 and 2130969618 named here recurs across many sets. It is named in
      // some, such as SnackbarLayout at 8 and 9, and unnamed in others, such as MaterialButton at
      // 17 and 18 and TextInputLayout at 62 and 63.
      MaterialRadioButton = new int[]{2130968736, 2130969900};
      MaterialRadioButton_buttonTint = 0;
      MaterialRadioButton_useMaterialThemeColors = 1;
      MaterialShape = new int[]{2130969610, 2130969618};
      MaterialShape_shapeAppearance = 0;
      MaterialShape_shapeAppearanceOverlay = 1;
      MaterialSwitch = new int[]{
         2130969820,
         2130969821,
         2130969822,
         2130969823,
         2130969877,
         2130969878,
         2130969879
      };
      MaterialTextAppearance = new int[]{16843958, 16844159, 2130969320};
      MaterialTextAppearance_android_letterSpacing = 0;
      MaterialTextAppearance_android_lineHeight = 1;
      MaterialTextAppearance_lineHeight = 2;
      MaterialTextView = new int[]{16842804, 16844159, 2130969320};
      MaterialTextView_android_textAppearance = 0;
      MaterialTextView_android_lineHeight = 1;
      MaterialTextView_lineHeight = 2;
      // Three entries, starting with the backgroundTint value 2130968663 at position 0.
      MaterialTimePicker = new int[]{2130968663, 2130968809, 2130969234};
      // Five entries, all named, in the order of their ids, so logoAdjustViewBounds (0) selects
      // 2130969339 and titleCentered (4) selects 2130969845.
      MaterialToolbar = new int[]{2130969339, 2130969341, 2130969469, 2130969697, 2130969845};
      MaterialToolbar_logoAdjustViewBounds = 0;
      MaterialToolbar_logoScaleType = 1;
      MaterialToolbar_navigationIconTint = 2;
      MaterialToolbar_subtitleCentered = 3;
      MaterialToolbar_titleCentered = 4;
      MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      MenuItem = new int[]{
         16842754,
         16842766,
         16842960,
         16843014,
         16843156,
         16843230,
         16843231,
         16843233,
         16843234,
         16843235,
         16843236,
         16843237,
         16843375,
         2130968591,
         2130968611,
         2130968613,
         2130968629,
         2130968902,
         2130969174,
         2130969175,
         2130969478,
         2130969625,
         2130969867
      };
      MenuView = new int[]{
         16842926,
         16843052,
         16843053,
         16843054,
         16843055,
         16843056,
         16843057,
         2130969541,
         2130969690
      };
      // Six consecutive ids, 2130969414 to 2130969419, so position n holds 2130969414 plus n.
      MockView = new int[]{2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419};
      // Its positions 0 and 1, 2130968632 and 2130968635, sit at 27 and 28 in Constraint and at 29
      // and 30 in ConstraintSet, the two extra entries there pushing them back.
      Motion = new int[]{
         2130968632,
         2130968635,
         2130968988,
         2130969459,
         2130969461,
         2130969508,
         2130969563,
         2130969564,
         2130969565,
         2130969888
      };
      MotionHelper = new int[]{2130969481, 2130969484};
      MotionLayout = new int[]{2130968638, 2130968939, 2130969244, 2130969420, 2130969460, 2130969631};
      MotionScene = new int[]{2130968957, 2130969245};
      MotionTelltales = new int[]{2130969747, 2130969748, 2130969749};
      NavigationBarActiveIndicator = new int[]{16843093, 16843097, 16843173, 2130969342, 2130969610};
      NavigationBarView = new int[]{
         2130968614,
         2130968663,
         2130969011,
         2130969202,
         2130969203,
         2130969208,
         2130969209,
         2130969213,
         2130969214,
         2130969215,
         2130969227,
         2130969228,
         2130969229,
         2130969230,
         2130969239,
         2130969404
      };
      // Eight entries. Positions 3 to 5 hold 2130969492, 2130969497 and 2130969499, three of the
      // Insets values, and 6 and 7 hold the MaterialShape pair.
      NavigationRailView = new int[]{
         2130969147,
         2130969211,
         2130969406,
         2130969492,
         2130969497,
         2130969499,
         2130969610,
         2130969618
      };
      // Positions 29 and 30 hold the MaterialShape pair, and position 3 holds 16843039, which
      // BottomSheetBehavior_Layout names maxWidth at its position 0.
      NavigationView = new int[]{
         16842931,
         16842964,
         16842973,
         16843039,
         2130968704,
         2130968980,
         2130968981,
         2130968999,
         2130969011,
         2130969147,
         2130969203,
         2130969205,
         2130969207,
         2130969208,
         2130969209,
         2130969210,
         2130969215,
         2130969216,
         2130969217,
         2130969218,
         2130969219,
         2130969220,
         2130969221,
         2130969222,
         2130969226,
         2130969228,
         2130969230,
         2130969231,
         2130969404,
         2130969610,
         2130969618,
         2130969691,
         2130969692,
         2130969693,
         2130969694,
         2130969868
      };
      OnClick = new int[]{2130968806, 2130969746};
      OnSwipe = new int[]{
         2130968644,
         2130968985,
         2130968986,
         2130968987,
         2130969319,
         2130969393,
         2130969401,
         2130969465,
         2130969474,
         2130969486,
         2130969586,
         2130969660,
         2130969661,
         2130969662,
         2130969663,
         2130969664,
         2130969869,
         2130969870,
         2130969871
      };
      PopupWindow = new int[]{16843126, 16843465, 2130969489};
      PopupWindowBackgroundState = new int[]{2130969676};
      // Five entries; 2130969910 at position 4 is also the last entry of Constraint.
      PropertySet = new int[]{16842972, 16843551, 2130969286, 2130969460, 2130969910};
      RadialViewGroup = new int[]{2130969374};
      RadialViewGroup_materialCircleRadius = 0;
      RangeSlider = new int[]{2130969411, 2130969902};
      RecycleListView = new int[]{2130969491, 2130969498};
      RecyclerView = new int[]{
         16842948,
         16842987,
         16842993,
         2130969070,
         2130969071,
         2130969072,
         2130969073,
         2130969074,
         2130969246,
         2130969584,
         2130969651,
         2130969666
      };
      // Names position 0 only, selecting 16842948; positions 1 to 11 have no constants.
      RecyclerView_android_orientation = 0;
      ScrimInsetsFrameLayout = new int[]{2130969196};
      ScrollingViewBehavior_Layout = new int[]{2130968693};
      ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
      // Shares position 0 with SearchView, and its positions 1 and 2, 16843087 and 16843088, sit
      // at 3 and 4 in SearchView.
      SearchBar = new int[]{
         16842804,
         16843087,
         16843088,
         2130968663,
         2130968958,
         2130968960,
         2130969011,
         2130969126,
         2130969155,
         2130969469,
         2130969688,
         2130969689,
         2130969843
      };
      // Twenty-nine entries; 2130968811 at position 12 is the value Chip_closeIcon (25) selects in
      // Chip.
      SearchView = new int[]{
         16842804,
         16842970,
         16843039,
         16843087,
         16843088,
         16843296,
         16843364,
         2130968633,
         2130968634,
         2130968646,
         2130968653,
         2130968663,
         2130968811,
         2130968892,
         2130968959,
         2130969132,
         2130969147,
         2130969155,
         2130969176,
         2130969243,
         2130969566,
         2130969567,
         2130969595,
         2130969596,
         2130969597,
         2130969695,
         2130969704,
         2130969899,
         2130969911
      };
      // Entries run from 2130968921 to 2130968931 except 2130968926, the value
      // MaterialButton_cornerRadius selects in MaterialButton. cornerSize (5) therefore selects
      // 2130968927.
      ShapeAppearance = new int[]{
         2130968921,
         2130968922,
         2130968923,
         2130968924,
         2130968925,
         2130968927,
         2130968928,
         2130968929,
         2130968930,
         2130968931
      };
      ShapeAppearance_cornerFamily = 0;
      ShapeAppearance_cornerFamilyBottomLeft = 1;
      ShapeAppearance_cornerFamilyBottomRight = 2;
      ShapeAppearance_cornerFamilyTopLeft = 3;
      ShapeAppearance_cornerFamilyTopRight = 4;
      ShapeAppearance_cornerSize = 5;
      ShapeAppearance_cornerSizeBottomLeft = 6;
      ShapeAppearance_cornerSizeBottomRight = 7;
      ShapeAppearance_cornerSizeTopLeft = 8;
      ShapeAppearance_cornerSizeTopRight = 9;
      ShapeableImageView = new int[]{
         2130968909,
         2130968910,
         2130968911,
         2130968912,
         2130968913,
         2130968914,
         2130968915,
         2130969610,
         2130969618,
         2130969688,
         2130969689
      };
      SideSheetBehavior_Layout = new int[]{
         16843039,
         16843040,
         16843840,
         2130968663,
         2130968688,
         2130968920,
         2130969610,
         2130969618
      };
      // Named constants start at 2 because positions 0 and 1 are unnamed. The elevation value
      // 16843840 sits at the same position 2 as BottomSheetBehavior_Layout_android_elevation.
      SideSheetBehavior_Layout_android_elevation = 2;
      SideSheetBehavior_Layout_backgroundTint = 3;
      SideSheetBehavior_Layout_behavior_draggable = 4;
      SideSheetBehavior_Layout_coplanarSiblingViewId = 5;
      SideSheetBehavior_Layout_shapeAppearance = 6;
      // Thirty entries, positions 0 to 29, none named; 2130969873 at position 24 also appears in
      // BaseProgressIndicator at position 7.
      Slider = new int[]{
         16842766,
         16842788,
         16843078,
         16843486,
         16843487,
         2130969145,
         2130969146,
         2130969237,
         2130969238,
         2130969412,
         2130969817,
         2130969818,
         2130969819,
         2130969824,
         2130969825,
         2130969826,
         2130969830,
         2130969831,
         2130969832,
         2130969833,
         2130969834,
         2130969838,
         2130969839,
         2130969840,
         2130969873,
         2130969874,
         2130969875,
         2130969880,
         2130969881,
         2130969882
      };
      Snackbar = new int[]{2130969648, 2130969649, 2130969650};
      // Tracing animationMode (2): 16843039 is position 0 and 2130968612 position 1, so 2 selects
      // 2130968636.
      SnackbarLayout = new int[]{
         16843039,
         2130968612,
         2130968636,
         2130968660,
         2130968663,
         2130968664,
         2130969011,
         2130969394,
         2130969610,
         2130969618
      };
      SnackbarLayout_android_maxWidth = 0;
      SnackbarLayout_actionTextColorAlpha = 1;
      SnackbarLayout_animationMode = 2;
      SnackbarLayout_backgroundOverlayColorAlpha = 3;
      SnackbarLayout_backgroundTint = 4;
      SnackbarLayout_backgroundTintMode = 5;
      SnackbarLayout_elevation = 6;
      SnackbarLayout_maxActionInlineWidth = 7;
      SnackbarLayout_shapeAppearance = 8;
      SnackbarLayout_shapeAppearanceOverlay = 9;
      Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969525};
      State = new int[]{16842960, 2130968900};
      StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      // Single entry, 16843161, which AnimatedStateListDrawableItem holds at position 1 and
      // AnimatedStateListDrawableTransition at position 0.
      StateListDrawableItem = new int[]{16843161};
      StateSet = new int[]{2130968961};
      SwitchCompat = new int[]{
         16843044,
         16843045,
         16843074,
         2130969633,
         2130969659,
         2130969709,
         2130969710,
         2130969714,
         2130969827,
         2130969828,
         2130969829,
         2130969872,
         2130969884,
         2130969885
      };
      SwitchMaterial = new int[]{2130969900};
      TabItem = new int[]{16842754, 16842994, 16843087};
      TabLayout = new int[]{
         2130969717,
         2130969718,
         2130969719,
         2130969720,
         2130969721,
         2130969722,
         2130969723,
         2130969724,
         2130969725,
         2130969726,
         2130969727,
         2130969728,
         2130969729,
         2130969730,
         2130969731,
         2130969732,
         2130969733,
         2130969734,
         2130969735,
         2130969736,
         2130969737,
         2130969738,
         2130969740,
         2130969741,
         2130969743,
         2130969744,
         2130969745
      };
      // Tracing the android_ constants: 0 to 10 follow the eleven entries from 16842901 to
      // 16843692 in order. android_fontFamily (10) therefore selects 16843692, and position 11,
      // 16844165, is left unnamed.
      TextAppearance = new int[]{
         16842901,
         16842902,
         16842903,
         16842904,
         16842906,
         16842907,
         16843105,
         16843106,
         16843107,
         16843108,
         16843692,
         16844165,
         2130969114,
         2130969123,
         2130969750,
         2130969805
      };
      TextAppearance_android_textSize = 0;
      TextAppearance_android_typeface = 1;
      TextAppearance_android_textStyle = 2;
      TextAppearance_android_textColor = 3;
      TextAppearance_android_textColorHint = 4;
      TextAppearance_android_textColorLink = 5;
      TextAppearance_android_shadowColor = 6;
      TextAppearance_android_shadowDx = 7;
      TextAppearance_android_shadowDy = 8;
      TextAppearance_android_shadowRadius = 9;
      TextAppearance_android_fontFamily = 10;
      TextAppearance_fontFamily = 12;
      TextAppearance_textAllCaps = 14;
      TextInputEditText = new int[]{2130969800};
      TextInputEditText_textInputLayoutFocusedRectEnabled = 0;
      // Tracing counterEnabled (18): positions 0 to 6 are the android_ entries and 7 to 17 the
      // eleven ids 2130968709 to 2130968719, so 18 selects 2130968932.
      TextInputLayout = new int[]{
         16842766,
         16842906,
         16843039,
         16843071,
         16843088,
         16843095,
         16843098,
         2130968709,
         2130968710,
         2130968711,
         2130968712,
         2130968713,
         2130968714,
         2130968715,
         2130968716,
         2130968717,
         2130968718,
         2130968719,
         2130968932,
         2130968933,
         2130968934,
         2130968935,
         2130968936,
         2130968937,
         2130968940,
         2130968941,
         2130969019,
         2130969020,
         2130969021,
         2130969022,
         2130969023,
         2130969024,
         2130969025,
         2130969026,
         2130969033,
         2130969034,
         2130969035,
         2130969036,
         2130969037,
         2130969038,
         2130969040,
         2130969041,
         2130969044,
         2130969149,
         2130969150,
         2130969151,
         2130969152,
         2130969158,
         2130969159,
         2130969160,
         2130969161,
         2130969503,
         2130969504,
         2130969505,
         2130969506,
         2130969507,
         2130969518,
         2130969519,
         2130969520,
         2130969538,
         2130969539,
         2130969540,
         2130969610,
         2130969618,
         2130969668,
         2130969669,
         2130969670,
         2130969671,
         2130969672,
         2130969673,
         2130969674,
         2130969701,
         2130969702,
         2130969703
      };
      TextInputLayout_android_enabled = 0;
      TextInputLayout_android_textColorHint = 1;
      TextInputLayout_android_maxWidth = 2;
      TextInputLayout_android_minWidth = 3;
      TextInputLayout_android_hint = 4;
      TextInputLayout_android_maxEms = 5;
      TextInputLayout_android_minEms = 6;
      TextInputLayout_boxBackgroundColor = 7;
      TextInputLayout_boxBackgroundMode = 8;
      TextInputLayout_boxCollapsedPaddingTop = 9;
      TextInputLayout_boxCornerRadiusBottomEnd = 10;
      TextInputLayout_boxCornerRadiusBottomStart = 11;
      TextInputLayout_boxCornerRadiusTopEnd = 12;
      TextInputLayout_boxCornerRadiusTopStart = 13;
      TextInputLayout_boxStrokeColor = 14;
      TextInputLayout_boxStrokeErrorColor = 15;
      TextInputLayout_boxStrokeWidth = 16;
      TextInputLayout_boxStrokeWidthFocused = 17;
      TextInputLayout_counterEnabled = 18;
      TextInputLayout_counterMaxLength = 19;
      TextInputLayout_counterOverflowTextAppearance = 20;
      TextInputLayout_counterOverflowTextColor = 21;
      TextInputLayout_counterTextAppearance = 22;
      TextInputLayout_counterTextColor = 23;
      TextInputLayout_cursorColor = 24;
      TextInputLayout_cursorErrorColor = 25;
      TextInputLayout_endIconCheckable = 26;
      TextInputLayout_endIconContentDescription = 27;
      TextInputLayout_endIconDrawable = 28;
      TextInputLayout_endIconMinSize = 29;
      TextInputLayout_endIconMode = 30;
      TextInputLayout_endIconScaleType = 31;
      TextInputLayout_endIconTint = 32;
      TextInputLayout_endIconTintMode = 33;
      TextInputLayout_errorAccessibilityLiveRegion = 34;
      TextInputLayout_errorContentDescription = 35;
      TextInputLayout_errorEnabled = 36;
      TextInputLayout_errorIconDrawable = 37;
      TextInputLayout_errorIconTint = 38;
      TextInputLayout_errorIconTintMode = 39;
      TextInputLayout_errorTextAppearance = 40;
      TextInputLayout_errorTextColor = 41;
      TextInputLayout_expandedHintEnabled = 42;
      TextInputLayout_helperText = 43;
      TextInputLayout_helperTextEnabled = 44;
      TextInputLayout_helperTextTextAppearance = 45;
      TextInputLayout_helperTextTextColor = 46;
      TextInputLayout_hintAnimationEnabled = 47;
      TextInputLayout_hintEnabled = 48;
      TextInputLayout_hintTextAppearance = 49;
      TextInputLayout_hintTextColor = 50;
      TextInputLayout_passwordToggleContentDescription = 51;
      TextInputLayout_passwordToggleDrawable = 52;
      TextInputLayout_passwordToggleEnabled = 53;
      TextInputLayout_passwordToggleTint = 54;
      TextInputLayout_passwordToggleTintMode = 55;
      TextInputLayout_placeholderText = 56;
      TextInputLayout_placeholderTextAppearance = 57;
      TextInputLayout_placeholderTextColor = 58;
      TextInputLayout_prefixText = 59;
      TextInputLayout_prefixTextAppearance = 60;
      TextInputLayout_prefixTextColor = 61;
      // Jumps from 61 to 64 because positions 62 and 63 hold the unnamed shape pair.
      // startIconCheckable selects 2130969668, and suffixTextColor (73) selects the last entry,
      // 2130969703.
      TextInputLayout_startIconCheckable = 64;
      TextInputLayout_startIconContentDescription = 65;
      TextInputLayout_startIconDrawable = 66;
      TextInputLayout_startIconMinSize = 67;
      TextInputLayout_startIconScaleType = 68;
      TextInputLayout_startIconTint = 69;
      TextInputLayout_startIconTintMode = 70;
      TextInputLayout_suffixText = 71;
      TextInputLayout_suffixTextAppearance = 72;
      TextInputLayout_suffixTextColor = 73;
      ThemeEnforcement = new int[]{16842804, 2130969027, 2130969028};
      ThemeEnforcement_android_textAppearance = 0;
      ThemeEnforcement_enforceMaterialTheme = 1;
      ThemeEnforcement_enforceTextAppearance = 2;
      Toolbar = new int[]{
         16842927,
         16843072,
         2130968727,
         2130968819,
         2130968820,
         2130968903,
         2130968904,
         2130968905,
         2130968906,
         2130968907,
         2130968908,
         2130969338,
         2130969340,
         2130969395,
         2130969404,
         2130969467,
         2130969468,
         2130969525,
         2130969696,
         2130969698,
         2130969699,
         2130969844,
         2130969848,
         2130969849,
         2130969850,
         2130969851,
         2130969852,
         2130969853,
         2130969855,
         2130969856
      };
      // Nine entries; 16842904 at position 1 is the value TextAppearance_android_textColor
      // selects.
      Tooltip = new int[]{
         16842804,
         16842904,
         16842965,
         16842998,
         16843071,
         16843072,
         16843087,
         2130968663,
         2130969629
      };
      Transform = new int[]{
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130969886
      };
      Transition = new int[]{
         16842960,
         2130968652,
         2130968896,
         2130968897,
         2130969005,
         2130969245,
         2130969457,
         2130969508,
         2130969667,
         2130969887,
         2130969889
      };
      Variant = new int[]{2130968900, 2130969579, 2130969580, 2130969581, 2130969582};
      // Five entries with no named positions; 16842970 at position 1 is also position 1 of
      // SearchView.
      View = new int[]{16842752, 16842970, 2130969493, 2130969496, 2130969815};
      ViewBackgroundHelper = new int[]{16842964, 2130968663, 2130968664};
      ViewPager2 = new int[]{16842948};
      // Position 1, 16842994, is also AlertDialog's first entry and TabItem's position 1.
      ViewStubCompat = new int[]{16842960, 16842994, 16842995};
   }
}
