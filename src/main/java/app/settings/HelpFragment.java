/*
 * Builds a help screen from an inflated view binding: three text views each get a resource string
 * with a second resource string highlighted through LinkTextHelper, and four clickable rows open a
 * feedback dialog, go back, or open the knowledge-base or chat URL. The binding is created in
 * onCreateView, filled by bindViews from onViewCreated and set to null in G0, so every access
 * checks it for null first.
 */
package app.settings;

import app.feedback.FeedbackDialog;
import app.ui.binding.ActionRowBinding;
import app.ui.binding.ItemSectionBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evroria.vpn.LinkTextHelper;

public final class HelpFragment extends Fragment {
   /**
    * Non-null only from onCreateView until G0 clears it; each reader checks for null and skips its
    * work otherwise.
    */
   private ItemSectionBinding binding;

   /**
    * Must run after onCreateView has set binding. Each text view receives the full text with the
    * highlight substring marked by highlightText, then the click handlers are attached, each
    * calling a static method with this fragment.
    */
   private final void bindViews() {
      String highlight = this.getString(2131887137);
      ItemSectionBinding binding = this.binding;
      if (binding != null) {
         TextView textView = binding.textFifth;
         if (textView != null) {
            LinkTextHelper.Companion helper = LinkTextHelper.companion;
            Context context = this.a();
            String text = this.getString(2131887136);
            textView.setText(helper.highlightText(context, text, highlight));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View layout = binding.layoutFourth;
         if (layout != null) {
            layout.setOnClickListener(view -> openFeedback(this, view));
         }
      }

      highlight = this.getString(2131887143);
      binding = this.binding;
      if (binding != null) {
         TextView textView = binding.textThird;
         if (textView != null) {
            LinkTextHelper.Companion helper = LinkTextHelper.companion;
            Context context = this.a();
            String text = this.getString(2131887142);
            textView.setText(helper.highlightText(context, text, highlight));
         }
      }

      highlight = this.getString(2131887141);
      binding = this.binding;
      if (binding != null) {
         TextView textView = binding.textFirst;
         if (textView != null) {
            LinkTextHelper.Companion helper = LinkTextHelper.companion;
            Context context = this.a();
            String text = this.getString(2131887140);
            textView.setText(helper.highlightText(context, text, highlight));
         }
      }

      binding = this.binding;
      if (binding != null) {
         ActionRowBinding header = binding.includedHeader;
         if (header != null) {
            View backButton = header.backButton;
            if (backButton != null) {
               backButton.setOnClickListener(view -> navigateBack(this, view));
            }
         }
      }

      binding = this.binding;
      if (binding != null) {
         View layout = binding.layoutThird;
         if (layout != null) {
            layout.setOnClickListener(view -> openKnowledgeBase(this, view));
         }
      }

      binding = this.binding;
      if (binding != null) {
         View layout = binding.layoutSection;
         if (layout != null) {
            layout.setOnClickListener(view -> openChat(this, view));
         }
      }

   }

   private static final void openFeedback(HelpFragment fragment, View view) {
      // A new dialog is created on every click and handed to i2 with the fragment's N() and a
      // fixed tag string; nothing is stored on the fragment.
      new FeedbackDialog(null, null, null, 7, null).i2(fragment.N(), "FeedbackReportFragment");
   }

   private static final void navigateBack(HelpFragment fragment, View view) {
      fragment.N().V0();
   }

   private static final void openKnowledgeBase(HelpFragment fragment, View view) {
      // The URL comes from the SupportLink constant and is passed to openUrl together with this
      // fragment.
      LinkTextHelper.companion.openUrl(fragment, SupportLink.KNOWLEDGE_BASE.getUrl());
   }

   private static final void openChat(HelpFragment fragment, View view) {
      LinkTextHelper.companion.openUrl(fragment, SupportLink.OPEN_CHAT.getUrl());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With attachToRoot false the view is not added to container here; the fragment machinery
      // attaches the returned root.
      this.binding = ItemSectionBinding.inflate(inflater, container, false);
      ItemSectionBinding binding = this.binding;
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            // A clickable root consumes touches, so taps on empty areas do not fall through to
            // views beneath this screen.
            root.setClickable(true);
         }
      }

      binding = this.binding;
      return binding != null ? binding.getRoot() : null;
   }

   @Override
   public void G0() {
      super.G0();
      // Dropping the binding after super.G0() means later calls that read binding see null and
      // skip their work.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.bindViews();
   }
}
