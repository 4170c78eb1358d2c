/*
 * Gives typed, final references to the views of the page_settings layout, including radio buttons
 * and their groups, two switches, a scroll container and a nested action-row binding. inflate
 * builds the tree from R.layout.page_settings and passes its root to bind. bind resolves the ids
 * one after another, wraps the included footer with ActionRowBinding.bind, and calls the private
 * constructor with the results. The lookups stop at the first id that yields null, and bind then
 * throws a NullPointerException carrying that id's resource name, so the views after it are never
 * searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the tree
 * it was bound from; binding another tree means calling bind again.
 */
public final class PageSettingsBinding {
  /**
   * This is typed as ConstraintLayout because bind casts the given root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final SwitchCompat switchEnabled;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textLabel;

  /**
   * This is an ActionRowBinding, not a View, so the included row's children are read through that
   * binding's own fields.
   */
  @NonNull
  public final ActionRowBinding includedFooter;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final RadioButton radioSecond;

  /**
   * This is the same object as rootView and as what getRoot returns, because bind assigns the root
   * itself; a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RadioButton radioFourth;

  @NonNull
  public final RadioButton radioFifth;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final RadioButton radioSixth;

  @NonNull
  public final LinearLayout layoutExtra;

  /**
   * This field is held apart from the radio buttons; which buttons sit in which group is decided
   * by the layout, since this class only stores the references.
   */
  @NonNull
  public final RadioGroup groupPrimary;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final RadioGroup groupSecondary;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ConstraintLayout layoutWarning;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textOption;

  @NonNull
  public final TextView textChoice;

  @NonNull
  public final TextView textPrompt;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final SwitchCompat switchOptional;

  @NonNull
  public final TextView textLegend;

  /**
   * Only bind calls this. The long run of same-typed parameters (TextView, ImageView, RadioButton,
   * ConstraintLayout) means a reordered argument still compiles but binds a field to the wrong
   * view, so any edit here must be matched in the call inside bind.
   */
  private PageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull RadioButton radioFirst,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textTitle,
      @NonNull SwitchCompat switchEnabled, @NonNull TextView textSubtitle,
      @NonNull ImageView imageIcon, @NonNull TextView textLabel, @NonNull ActionRowBinding includedFooter,
      @NonNull LinearLayout layoutRow, @NonNull LinearLayout layoutActions,
      @NonNull ImageView imageBadge, @NonNull TextView textValue, @NonNull RadioButton radioSecond,
      @NonNull ConstraintLayout layoutPanel, @NonNull TextView textCaption,
      @NonNull ImageView imageArrow, @NonNull ImageView imageAvatar, @NonNull TextView textHint,
      @NonNull ConstraintLayout layoutFooter, @NonNull TextView textDetail,
      @NonNull TextView textSummary, @NonNull TextView textNote, @NonNull RadioButton radioThird,
      @NonNull RadioButton radioFourth, @NonNull RadioButton radioFifth, @NonNull ImageView imageStart,
      @NonNull ImageView imageEnd, @NonNull RadioButton radioSixth, @NonNull LinearLayout layoutExtra,
      @NonNull RadioGroup groupPrimary, @NonNull ConstraintLayout layoutBody,
      @NonNull ScrollView scrollContent, @NonNull ConstraintLayout layoutBanner,
      @NonNull TextView textBanner, @NonNull RadioGroup groupSecondary, @NonNull TextView textFooter,
      @NonNull ConstraintLayout layoutList, @NonNull ImageView imageLogo, @NonNull TextView textTag,
      @NonNull TextView textMeta, @NonNull TextView textStatus, @NonNull TextView textExtra,
      @NonNull ConstraintLayout layoutInfo, @NonNull TextView textName, @NonNull TextView textAmount,
      @NonNull TextView textDate, @NonNull TextView textTime, @NonNull ConstraintLayout layoutDetail,
      @NonNull TextView textLink, @NonNull TextView textCount, @NonNull ConstraintLayout layoutWarning,
      @NonNull ConstraintLayout layoutHelp, @NonNull ImageView imageThumb, @NonNull TextView textOption,
      @NonNull TextView textChoice, @NonNull TextView textPrompt, @NonNull TextView textNotice,
      @NonNull SwitchCompat switchOptional, @NonNull TextView textLegend) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.radioFirst = radioFirst;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.switchEnabled = switchEnabled;
    this.textSubtitle = textSubtitle;
    this.imageIcon = imageIcon;
    this.textLabel = textLabel;
    this.includedFooter = includedFooter;
    this.layoutRow = layoutRow;
    this.layoutActions = layoutActions;
    this.imageBadge = imageBadge;
    this.textValue = textValue;
    this.radioSecond = radioSecond;
    this.layoutPanel = layoutPanel;
    this.textCaption = textCaption;
    this.imageArrow = imageArrow;
    this.imageAvatar = imageAvatar;
    this.textHint = textHint;
    this.layoutFooter = layoutFooter;
    this.textDetail = textDetail;
    this.textSummary = textSummary;
    this.textNote = textNote;
    this.radioThird = radioThird;
    this.radioFourth = radioFourth;
    this.radioFifth = radioFifth;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.radioSixth = radioSixth;
    this.layoutExtra = layoutExtra;
    this.groupPrimary = groupPrimary;
    this.layoutBody = layoutBody;
    this.scrollContent = scrollContent;
    this.layoutBanner = layoutBanner;
    this.textBanner = textBanner;
    this.groupSecondary = groupSecondary;
    this.textFooter = textFooter;
    this.layoutList = layoutList;
    this.imageLogo = imageLogo;
    this.textTag = textTag;
    this.textMeta = textMeta;
    this.textStatus = textStatus;
    this.textExtra = textExtra;
    this.layoutInfo = layoutInfo;
    this.textName = textName;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textTime = textTime;
    this.layoutDetail = layoutDetail;
    this.textLink = textLink;
    this.textCount = textCount;
    this.layoutWarning = layoutWarning;
    this.layoutHelp = layoutHelp;
    this.imageThumb = imageThumb;
    this.textOption = textOption;
    this.textChoice = textChoice;
    this.textPrompt = textPrompt;
    this.textNotice = textNotice;
    this.switchOptional = switchOptional;
    this.textLegend = textLegend;
  }

  /**
   * Returns the ConstraintLayout that inflate produced or that bind received; it is the same
   * object held in layoutPanel.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true; the annotation allows null only for
   * the detached case.
   */
  @NonNull
  public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind must receive; parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.page_settings, parent, false);
    // Attaching by hand here, instead of through inflate, keeps the return value the child view;
    // with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before binding, so if bind throws for a missing id, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The root is first cast at the layoutPanel step, part way through the lookups. A root of
   * another class therefore fails with ClassCastException only after the lookups before that step
   * have succeeded.
   */
  @NonNull
  public static PageSettingsBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup. After a break it holds the id whose lookup returned
    // null, and the code after the block turns it into the error message.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first one
      // in this order is reported.
      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) i0.a_2.a(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.radio_first;
      // Each cast assumes the layout declares this id on a view of that class; a view of another
      // class throws ClassCastException here instead of the missing-view exception.
      RadioButton radioFirst = (RadioButton) i0.a_2.a(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) i0.a_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.switch_enabled;
      // The view under switch_enabled must be a SwitchCompat (or a subclass); a platform Switch
      // fails this cast.
      SwitchCompat switchEnabled = (SwitchCompat) i0.a_2.a(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = (TextView) i0.a_2.a(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = (ImageView) i0.a_2.a(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = (TextView) i0.a_2.a(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.included_footer;
      // The view is fetched without a cast because it is only handed to ActionRowBinding.bind,
      // which resolves the row's own children.
      View includedFooter = i0.a_2.a(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // The row is bound straight away, so any failure inside it is raised before the ids that
      // follow are searched.
      ActionRowBinding binding_includedFooter = ActionRowBinding.bind(includedFooter);

      id = R.id.layout_row;
      LinearLayout layoutRow = (LinearLayout) i0.a_2.a(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = (LinearLayout) i0.a_2.a(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.image_badge;
      ImageView imageBadge = (ImageView) i0.a_2.a(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = (TextView) i0.a_2.a(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = (RadioButton) i0.a_2.a(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root becomes layoutPanel, and id still holds
      // R.id.radio_second, which was just found, so no break can occur at this step.
      ConstraintLayout layoutPanel = (ConstraintLayout) rootView;

      id = R.id.text_caption;
      TextView textCaption = (TextView) i0.a_2.a(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = (ImageView) i0.a_2.a(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = (ImageView) i0.a_2.a(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = (TextView) i0.a_2.a(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = (TextView) i0.a_2.a(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = (TextView) i0.a_2.a(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = (TextView) i0.a_2.a(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.radio_third;
      RadioButton radioThird = (RadioButton) i0.a_2.a(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = R.id.radio_fourth;
      RadioButton radioFourth = (RadioButton) i0.a_2.a(rootView, id);
      if (radioFourth == null) {
        break missingId;
      }

      id = R.id.radio_fifth;
      RadioButton radioFifth = (RadioButton) i0.a_2.a(rootView, id);
      if (radioFifth == null) {
        break missingId;
      }

      id = R.id.image_start;
      ImageView imageStart = (ImageView) i0.a_2.a(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.image_end;
      ImageView imageEnd = (ImageView) i0.a_2.a(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.radio_sixth;
      RadioButton radioSixth = (RadioButton) i0.a_2.a(rootView, id);
      if (radioSixth == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      LinearLayout layoutExtra = (LinearLayout) i0.a_2.a(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.group_primary;
      // The group is searched after all six RadioButton lookups, so a layout missing both a button
      // and this group reports the button.
      RadioGroup groupPrimary = (RadioGroup) i0.a_2.a(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      // The view under scroll_content must be an android.widget.ScrollView or a subclass of it;
      // any other scrolling container fails this cast.
      ScrollView scrollContent = (ScrollView) i0.a_2.a(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.text_banner;
      TextView textBanner = (TextView) i0.a_2.a(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.group_secondary;
      RadioGroup groupSecondary = (RadioGroup) i0.a_2.a(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView textFooter = (TextView) i0.a_2.a(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.layout_list;
      ConstraintLayout layoutList = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = (ImageView) i0.a_2.a(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = (TextView) i0.a_2.a(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_meta;
      TextView textMeta = (TextView) i0.a_2.a(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = (TextView) i0.a_2.a(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_extra;
      TextView textExtra = (TextView) i0.a_2.a(rootView, id);
      if (textExtra == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) i0.a_2.a(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = (TextView) i0.a_2.a(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) i0.a_2.a(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) i0.a_2.a(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.text_link;
      TextView textLink = (TextView) i0.a_2.a(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = (TextView) i0.a_2.a(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      ConstraintLayout layoutWarning = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.layout_help;
      ConstraintLayout layoutHelp = (ConstraintLayout) i0.a_2.a(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = (ImageView) i0.a_2.a(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_option;
      TextView textOption = (TextView) i0.a_2.a(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      id = R.id.text_choice;
      TextView textChoice = (TextView) i0.a_2.a(rootView, id);
      if (textChoice == null) {
        break missingId;
      }

      id = R.id.text_prompt;
      TextView textPrompt = (TextView) i0.a_2.a(rootView, id);
      if (textPrompt == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView textNotice = (TextView) i0.a_2.a(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.switch_optional;
      // Like switch_enabled, this must be a SwitchCompat in the layout, or the cast throws before
      // the remaining text_legend lookup runs.
      SwitchCompat switchOptional = (SwitchCompat) i0.a_2.a(rootView, id);
      if (switchOptional == null) {
        break missingId;
      }

      id = R.id.text_legend;
      // This is the last lookup, so a missing text_legend is detected only after every other view
      // has been found and cast.
      TextView textLegend = (TextView) i0.a_2.a(rootView, id);
      if (textLegend == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast a second time here; it is the same
      // object already passed as layoutPanel. binding_includedFooter takes the place of the raw
      // included view.
      return new PageSettingsBinding((ConstraintLayout) rootView, layoutHeader, radioFirst,
          layoutContent, textTitle, switchEnabled, textSubtitle, imageIcon, textLabel,
          binding_includedFooter, layoutRow, layoutActions, imageBadge, textValue, radioSecond,
          layoutPanel, textCaption, imageArrow, imageAvatar, textHint, layoutFooter, textDetail,
          textSummary, textNote, radioThird, radioFourth, radioFifth, imageStart, imageEnd,
          radioSixth, layoutExtra, groupPrimary, layoutBody, scrollContent, layoutBanner, textBanner,
          groupSecondary, textFooter, layoutList, imageLogo, textTag, textMeta, textStatus,
          textExtra, layoutInfo, textName, textAmount, textDate, textTime, layoutDetail, textLink,
          textCount, layoutWarning, layoutHelp, imageThumb, textOption, textChoice, textPrompt,
          textNotice, switchOptional, textLegend);
    }
    // Reached only through a break. Example: if text_caption is absent, every lookup through
    // radio_second succeeds and layoutPanel is taken from the root; then text_caption returns
    // null, id equals R.id.text_caption, and the message ends with its package:id/text_caption
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it; a layout that lacks a bound id fails at bind time with the id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
