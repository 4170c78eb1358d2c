/*
 * Holds typed references to a form layout with two text inputs, a radio group with two options, a
 * scrolling section and two nested sub-bindings. inflate creates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order, hands the header and logo bar
 * views to their own binding classes, and stops at the first null with a NullPointerException that
 * names the missing resource. The root view is kept both as the private rootView returned by
 * getRoot and as the public rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evroria.vpn.databinding.FeedbackFirstStepBinding;
import com.evroria.vpn.databinding.FeedbackHeaderBinding;

public final class FormBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView formTitle;

   @NonNull
   public final TextView formSubtitle;

   /**
    * Holds the binding built from the header view, not the view itself; the header's children are
    * reached through it.
    */
   @NonNull
   public final FeedbackHeaderBinding header;

   @NonNull
   public final ImageView formIcon;

   @NonNull
   public final TextView formHint;

   @NonNull
   public final ConstraintLayout inputLayout;

   @NonNull
   public final TextView inputLabel;

   @NonNull
   public final FeedbackFirstStepBinding logoBar;

   @NonNull
   public final ConstraintLayout mainLayout;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final ConstraintLayout scrollContent;

   @NonNull
   public final TextView sectionText;

   @NonNull
   public final ImageView sectionIcon;

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final TextView optionsTitle;

   @NonNull
   public final TextView optionsHint;

   @NonNull
   public final RadioGroup optionGroup;

   /**
    * Found by its own id anywhere below the root; bind does not check that it sits inside
    * optionGroup, and the same holds for secondOption.
    */
   @NonNull
   public final RadioButton firstOption;

   @NonNull
   public final ConstraintLayout optionsLayout;

   @NonNull
   public final RadioButton secondOption;

   @NonNull
   public final View separatorView;

   @NonNull
   public final EditText nameInput;

   @NonNull
   public final EditText emailInput;

   private FormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView formTitle,
         @NonNull TextView formSubtitle, @NonNull FeedbackHeaderBinding header, @NonNull ImageView formIcon,
         @NonNull TextView formHint, @NonNull ConstraintLayout inputLayout,
         @NonNull TextView inputLabel, @NonNull FeedbackFirstStepBinding logoBar,
         @NonNull ConstraintLayout mainLayout, @NonNull ScrollView scrollView,
         @NonNull ConstraintLayout scrollContent, @NonNull TextView sectionText,
         @NonNull ImageView sectionIcon, @NonNull ConstraintLayout rootLayout,
         @NonNull TextView optionsTitle, @NonNull TextView optionsHint,
         @NonNull RadioGroup optionGroup, @NonNull RadioButton firstOption,
         @NonNull ConstraintLayout optionsLayout, @NonNull RadioButton secondOption,
         @NonNull View separatorView, @NonNull EditText nameInput, @NonNull EditText emailInput) {
      this.rootView = rootView;
      this.formTitle = formTitle;
      this.formSubtitle = formSubtitle;
      this.header = header;
      this.formIcon = formIcon;
      this.formHint = formHint;
      this.inputLayout = inputLayout;
      this.inputLabel = inputLabel;
      this.logoBar = logoBar;
      this.mainLayout = mainLayout;
      this.scrollView = scrollView;
      this.scrollContent = scrollContent;
      this.sectionText = sectionText;
      this.sectionIcon = sectionIcon;
      this.rootLayout = rootLayout;
      this.optionsTitle = optionsTitle;
      this.optionsHint = optionsHint;
      this.optionGroup = optionGroup;
      this.firstOption = firstOption;
      this.optionsLayout = optionsLayout;
      this.secondOption = secondOption;
      this.separatorView = separatorView;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflates without attaching, so the parent supplies only layout parameters. The view is
      // added in the next step only when asked, and parent must then be non-null.
      View root = inflater.inflate(2131558457, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
        return bind(root);
      }

   @NonNull
   public static FormBinding bind(@NonNull View rootView) {
      // Holds the id of the view being looked up, so a missing one can be reported by name.
      int id;
      // Lookup order decides which id is reported when several views are missing: the first in
      // this sequence wins. For example, if both formTitle and emailInput are absent, only the
      // formTitle id is named.
      missingId: {
        id = 2131362083;
        TextView formTitle = ViewBindings.findChildViewById(rootView, 2131362083);
        if (formTitle == null) {
           break missingId;
        }

        id = 2131362084;
        TextView formSubtitle = ViewBindings.findChildViewById(rootView, 2131362084);
        if (formSubtitle == null) {
           break missingId;
        }

        id = 2131362086;
        // A null header breaks with id set to 2131362086, before FeedbackHeaderBinding.bind is
        // ever called.
        View header = ViewBindings.findChildViewById(rootView, 2131362086);
        if (header == null) {
           break missingId;
        }
        // A view missing inside the header is reported by FeedbackHeaderBinding with its own id, not the
        // header id above.
        FeedbackHeaderBinding headerBinding = FeedbackHeaderBinding.bind(header);

        id = 2131362094;
        ImageView formIcon = ViewBindings.findChildViewById(rootView, 2131362094);
        if (formIcon == null) {
           break missingId;
        }

        id = 2131362096;
        TextView formHint = ViewBindings.findChildViewById(rootView, 2131362096);
        if (formHint == null) {
           break missingId;
        }

        id = 2131362119;
        ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, 2131362119);
        if (inputLayout == null) {
           break missingId;
        }

        id = 2131362120;
        TextView inputLabel = ViewBindings.findChildViewById(rootView, 2131362120);
        if (inputLabel == null) {
           break missingId;
        }

        id = 2131362121;
        // Like the header, the logo bar is fetched as a plain View and only its nested binding is
        // kept; the raw view is not stored in a field.
        View logoBar = ViewBindings.findChildViewById(rootView, 2131362121);
        if (logoBar == null) {
           break missingId;
        }
        // Failures inside the logo bar are reported by FeedbackFirstStepBinding with its own ids.
        FeedbackFirstStepBinding logoBarBinding = FeedbackFirstStepBinding.bind(logoBar);

        id = 2131362122;
        ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, 2131362122);
        if (mainLayout == null) {
           break missingId;
        }

        id = 2131362123;
        // scrollContent is found by its own id below rather than taken from this ScrollView's
        // child.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362123);
        if (scrollView == null) {
           break missingId;
        }

        id = 2131362124;
        ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, 2131362124);
        if (scrollContent == null) {
           break missingId;
        }

        id = 2131362125;
        TextView sectionText = ViewBindings.findChildViewById(rootView, 2131362125);
        if (sectionText == null) {
           break missingId;
        }

        id = 2131362126;
        ImageView sectionIcon = ViewBindings.findChildViewById(rootView, 2131362126);
        if (sectionIcon == null) {
           break missingId;
        }

        // The root is cast only after the lookups above have succeeded. A root that is not a
        // ConstraintLayout passes those checks and then fails here with ClassCastException. This
        // step does not set id, so such a failure is not reported by resource name.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = 2131362277;
        TextView optionsTitle = ViewBindings.findChildViewById(rootView, 2131362277);
        if (optionsTitle == null) {
           break missingId;
        }

        id = 2131362278;
        TextView optionsHint = ViewBindings.findChildViewById(rootView, 2131362278);
        if (optionsHint == null) {
           break missingId;
        }

        id = 2131362281;
        RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, 2131362281);
        if (optionGroup == null) {
           break missingId;
        }

        id = 2131362449;
        RadioButton firstOption = ViewBindings.findChildViewById(rootView, 2131362449);
        if (firstOption == null) {
           break missingId;
        }

        id = 2131362506;
        ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, 2131362506);
        if (optionsLayout == null) {
           break missingId;
        }

        id = 2131362508;
        RadioButton secondOption = ViewBindings.findChildViewById(rootView, 2131362508);
        if (secondOption == null) {
           break missingId;
        }

        id = 2131362511;
        View separatorView = ViewBindings.findChildViewById(rootView, 2131362511);
        if (separatorView == null) {
           break missingId;
        }

        // The two EditText views are the last checks, so a layout missing only them fails after
        // every other view has been found.
        id = 2131362700;
        EditText nameInput = ViewBindings.findChildViewById(rootView, 2131362700);
        if (nameInput == null) {
           break missingId;
        }

        id = 2131362701;
        EditText emailInput = ViewBindings.findChildViewById(rootView, 2131362701);
        if (emailInput == null) {
           break missingId;
        }

        // rootLayout is passed twice, as rootView and as the public rootLayout, so getRoot() and
        // the rootLayout field return the same object.
        return new FormBinding(rootLayout, formTitle, formSubtitle, headerBinding, formIcon, formHint, inputLayout, inputLabel, logoBarBinding, mainLayout, scrollView, scrollContent, sectionText, sectionIcon, rootLayout, optionsTitle, optionsHint, optionGroup, firstOption, optionsLayout, secondOption, separatorView, nameInput, emailInput);
      }
      // Reached only through a break. getResourceName resolves the numeric id held in id into its
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
