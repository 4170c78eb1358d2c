/*
 * Bottom-sheet form that either sends feedback or reports a problem. The active choice is held in
 * mode and the inflated views in binding, which is null before onCreateView and after G0, so every
 * helper checks it. onViewCreated creates the FeedbackController, wires the views, then checks the
 * initial radio option, whose listener applies that mode's texts. submitFeedback validates the two
 * inputs by mode, shows the spinner and passes both texts to the controller; onFeedbackFailed
 * restores the form, while onFeedbackSent reports the mode to the listener found in onAttach. The
 * close button, the back key and a hidden sheet all route through setSubmitting(true), which asks
 * for confirmation first.
 */
package app.feedback;

import app.ui.binding.FormBinding;

import feedback.FeedbackController;
import feedback.FeedbackView;

import Q2.o_2;

import P2.u_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import d3.p_2;

import java.util.ArrayList;

import m3.g_2;
import m3.h_2;

import w2.b_2;

public class FeedbackDialog extends BottomSheetDialogFragment implements FeedbackView {

    /**
     * Reports the mode current at this moment, which the radio group may have changed since the
     * dialog opened; with no listener found in onAttach the result is dropped.
     */
    @Override
    public void onFeedbackSent() {
        FeedbackListener feedbackListener = this.listener;
        if (feedbackListener != null) {
            feedbackListener.onFeedbackFinished(this.mode);
        }
    }

    /**
     * Construction-time choices, read again in setupViews and onViewCreated; mode starts equal to
     * initialMode and then follows the radio group.
     */
    private final FeedbackMode initialMode;
    private final FeedbackController.Mood initialReason;
    private final String initialMessage;

    /**
     * Current form mode; written by the radio listener and read by submitFeedback, setSubmitError,
     * onFeedbackSent and onFeedbackFailed.
     */
    private FeedbackMode mode;
    /**
     * Created in onViewCreated, so every click handler and callback checks it for null before use.
     */
    private FeedbackController presenter;
    private FeedbackListener listener;
    private FormBinding binding;

    /**
     * Defaults to the feedback form with no preset mood or message.
     */
    public FeedbackDialog() {
        this(FeedbackMode.SEND_FEEDBACK, null, null);
    }

    public FeedbackDialog(FeedbackMode initialMode, FeedbackController.Mood initialReason, String initialMessage) {
        super();
        this.initialMode = initialMode;
        this.initialReason = initialReason;
        this.initialMessage = initialMessage;
        mode = initialMode;
    }

    /**
     * Implemented by the parent fragment or the host context, whichever onAttach finds first.
     */
    public interface FeedbackListener {
        void onFeedbackFinished(FeedbackMode feedbackMode);
    }

    private final void hideKeyboard() {
        // A null context from s(), or a service that is not an InputMethodManager, leaves
        // inputMethodManager null and the method does nothing.
        Context context = s();
        Object object = null;
        if (context != null) {
            object = context.getSystemService("input_method");
        } else {
            object = null;
        }
        InputMethodManager inputMethodManager = null;
        if (object instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) object;
        }
        // Each input is hidden through its own window token; a view that is not attached has no
        // token and is skipped.
        if (binding != null) {
            if (binding.emailInput != null) {
                View view = binding.emailInput;
                if (view != null) {
                    IBinder windowToken = view.getWindowToken();
                    if (windowToken != null) {
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                        }
                    }
                }
            }
        }
        if (binding != null) {
            if (binding.nameInput != null) {
                View view2 = binding.nameInput;
                if (view2 != null) {
                    IBinder windowToken2 = view2.getWindowToken();
                    if (windowToken2 != null) {
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(windowToken2, 0);
                        }
                    }
                }
            }
        }
    }

    private final boolean isValidEmail(String text) {
        // Empty text is rejected before the pattern runs, so it never counts as valid.
        if (text.length() == 0) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    // At least 20 characters and at least four whitespace-separated words.
    private final boolean hasEnoughWords(String text) {
        // Length is checked on the raw text, before h_2.Q0 runs, so surrounding whitespace counts
        // toward the 20. For example, "one two three four five" (23 characters, five words)
        // passes, while "one two three" (13 characters) fails here.
        if (text.length() < 20) {
            return false;
        }
        String obj = h_2.Q0(text).toString();
        Iterable elements = new g_2("\\s+").c(obj, 0);

        ArrayList arrayList = new ArrayList();
        // Empty pieces from the split are dropped so they are not counted as words.
        for (Object str : elements) {
            if (((String) str).length() > 0) {
                arrayList.add(str);
            }
        }
        return arrayList.size() >= 4;
    }

    private final void updateCharCounter(int length, TextView textView) {
        // Every counter update also hides the field error, so typing into emailInput clears it.
        setFieldError(false);
        // Fallback limit when no context or resources are available; otherwise the integer
        // resource replaces it.
        int totalFormCaptionChars = 512;
        Context context = a();
        Resources resources;
        if (context != null && (resources = context.getResources()) != null) {
            totalFormCaptionChars = resources.getInteger(2131427374);
        }
        if (textView != null) {
            // The format receives the current length and the limit; for example, 37 typed
            // characters with the fallback give the arguments 37 and 512.
            textView.setText(getString(2131886691, length, totalFormCaptionChars));
        }
    }


    /**
     * true puts the header text, header colour and nameInput background into the error set. false
     * restores the normal background plus the header colour and mode-specific header text that
     * updateForMode also sets.
     */
    private final void setSubmitError(boolean output) {
        if (binding != null) {
            if (output) {
                binding.headerText.setText(Z(2131886411));
                binding.headerText.setTextColor(ContextCompat.getColor(C1(), 2131099778));
                binding.nameInput.setBackground(ContextCompat.getDrawable(C1(),
                        2131231345));
            } else {
                binding.nameInput.setBackground(ContextCompat.getDrawable(C1(),
                        2131231344));
                binding.headerText.setTextColor(ContextCompat.getColor(C1(), 2131100519));
                switch (mode) {
                    case SEND_FEEDBACK: {
                        binding.headerText.setText(Z(2131886412));
                        break;
                    }
                    case REPORT_PROBLEM: {
                        binding.headerText.setText(Z(2131886413));
                        break;
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the caption's space, so showing the error doesn't shift the
     * layout.
     */
    private final void setFieldError(boolean output) {
        if (binding != null) {
            if (output) {
                binding.captionText.setVisibility(View.VISIBLE);
                binding.emailInput.setBackground(ContextCompat.getDrawable(C1(),
                        2131231345));
            } else {
                binding.captionText.setVisibility(View.INVISIBLE);
                binding.emailInput.setBackground(ContextCompat.getDrawable(C1(),
                        2131231344));
            }
        }
    }

    private final void bindListeners() {
        if (binding != null) {
            // A checked id other than the two known ones leaves mode as it was, but updateForMode
            // still reapplies it.
            binding.optionGroup.setOnCheckedChangeListener(
                    (RadioGroup.OnCheckedChangeListener) (group, checkedId) -> {
                        switch (checkedId) {
                            case 2131362508: {
                                mode = FeedbackMode.SEND_FEEDBACK;
                                break;
                            }
                            case 2131362449: {
                                mode = FeedbackMode.REPORT_PROBLEM;
                                break;
                            }
                        }
                        updateForMode(mode);
                    });

            // Closing goes through the confirmation dialog rather than closing right away.
            binding.radioPanelBinding.closeButton.setOnClickListener(
                    (View.OnClickListener) onClick -> setSubmitting(true));
            binding.logoBarBinding.angryFaceButton.setOnClickListener(
                    (View.OnClickListener) onClick -> {
                        // Each mood button passes the clicked view and its mood to the controller;
                        // presenter is read when the click happens, and a null one makes the click
                        // do nothing.
                        FeedbackController feedbackController = presenter;
                        if (feedbackController != null) {
                            feedbackController.setMood(onClick, FeedbackController.Mood.ANGRY);
                        }
                    });
            binding.logoBarBinding.neutralFaceButton.setOnClickListener(
                    (View.OnClickListener) onClick -> {
                        FeedbackController feedbackController = presenter;
                        if (feedbackController != null) {
                            feedbackController.setMood(onClick, FeedbackController.Mood.NEUTRAL);
                        }
                    });

            binding.logoBarBinding.happyFaceButton.setOnClickListener(
                    (View.OnClickListener) onClick -> {
                        FeedbackController feedbackController = presenter;
                        if (feedbackController != null) {
                            feedbackController.setMood(onClick, FeedbackController.Mood.HAPPY);
                        }
                    });
        }
    }

    private final void setupViews() {
        TextView textView = null;
        if (binding != null) {
            textView = binding.valueText;
        }
        // Starts the counter at zero so the limit is shown before any typing.
        updateCharCounter(0, textView);

        if (binding != null) {
            // Uses initialMode, not mode: a dialog opened for a problem report hides the option
            // group, separator and mood bar, so the user cannot switch to feedback.
            if (initialMode == FeedbackMode.REPORT_PROBLEM) {
                binding.radioPanelBinding.titleText.setText(Z(2131886913));
                binding.radioPanelBinding.descriptionText.setText(Z(2131886907));
                binding.optionGroup.setVisibility(View.GONE);
                binding.separatorView.setVisibility(View.GONE);
                binding.logoBarBinding.getRoot().setVisibility(View.GONE);
            } else {
                binding.logoBarBinding.getRoot().setVisibility(View.VISIBLE);
            }

            FeedbackController feedbackController = presenter;
            if (feedbackController != null) {
                // The controller's list is refilled in angry, neutral, happy order. onViewCreated
                // looks up a view in it by the preset Mood's ordinal, so this order has to match
                // the order of Mood's constants.
                ArrayList arrayList = feedbackController.getMoodViews();
                if (arrayList != null) {
                    arrayList.clear();
                    arrayList.add(binding.logoBarBinding.angryFaceButton);
                    arrayList.add(binding.logoBarBinding.neutralFaceButton);
                    arrayList.add(binding.logoBarBinding.happyFaceButton);
                }
            }

            // Any edit to nameInput clears the submit error set by submitFeedback.
            binding.nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    setSubmitError(false);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            final TextView valueText = binding.valueText;
            // Typing in emailInput drives the character counter, with a null Editable counting as
            // zero.
            binding.emailInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    updateCharCounter(s != null ? s.length() : 0, valueText);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

            // The action area is the submit trigger.
            binding.actionLayout.setOnClickListener((View.OnClickListener) onClick -> {
                submitFeedback();
            });
        }
        // Applies the texts for the current mode; onViewCreated later checks a radio option, which
        // applies them again through the listener.
        updateForMode(mode);
    }

    private final void showCloseConfirmation() {
        // Run by the second button's listener below: it calls setSubmitting(false), which hides
        // the keyboard and calls V1(), and returns u_2.a as the lambda's result.
        p_2 listener = (dialog, which) -> {
            setSubmitting(false);
            return u_2.a;
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(
                C1(), 2131951618);
        builder.o(builder.b().getString(2131886493));
        builder.g(builder.b().getString(2131886492));
        // This listener only dismisses the confirmation, leaving the form open.
        builder.l(builder.b().getString(2131886490),
                (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
        builder.i(builder.b().getString(2131886491), (dialog, which) ->
                listener.i(dialog, which));
        builder.p();
    }

    private final void showHighlights() {
        // Undoes hideHighlights: it shows buttonLayout and swaps the footer and panel backgrounds
        // back. onFeedbackFailed calls it once a send fails.
        if (binding != null && binding.buttonLayout != null) {
            binding.buttonLayout.setVisibility(View.VISIBLE);
        }
        if (binding != null && binding.footerLayout != null) {
            binding.footerLayout.setBackgroundResource(2131099684);
        }
        if (binding != null && binding.radioPanelBinding != null && binding.radioPanelBinding.backgroundView != null) {
            binding.radioPanelBinding.backgroundView.setBackgroundResource(
                    2131099684);
        }
    }

    private final void hideHighlights() {
        // Called at view creation and just before a send; hides buttonLayout and gives the footer
        // and panel the other background resource.
        if (binding != null && binding.buttonLayout != null) {
            binding.buttonLayout.setVisibility(View.GONE);
        }
        if (binding != null && binding.footerLayout != null) {
            binding.footerLayout.setBackgroundResource(2131231326);
        }
        if (binding != null && binding.radioPanelBinding != null && binding.radioPanelBinding.backgroundView != null) {
            binding.radioPanelBinding.backgroundView.setBackgroundResource(2131231326);
        }
    }

    private final void showSpinner() {
        // labelText goes INVISIBLE so the arrow image takes its place without the layout resizing.
        if (binding != null && binding.labelText != null)
            binding.labelText.setVisibility(View.INVISIBLE);
        if (binding != null && binding.arrowImage != null)
            binding.arrowImage.setVisibility(View.VISIBLE);

        Animation rotation = AnimationUtils.loadAnimation(a(), 2130772018);
        // A LinearInterpolator keeps the animation's rate constant instead of easing in and out.
        rotation.setInterpolator(new LinearInterpolator());

        if (binding != null && binding.arrowImage != null)
            binding.arrowImage.startAnimation(rotation);
    }

    private final void hideSpinner() {
        // Reverses showSpinner: it stops the animation, hides the image and brings the label back.
        if (binding != null && binding.arrowImage != null)
            binding.arrowImage.clearAnimation();
        if (binding != null && binding.arrowImage != null)
            binding.arrowImage.setVisibility(View.GONE);
        if (binding != null && binding.labelText != null)
            binding.labelText.setVisibility(View.VISIBLE);
    }

    private final void updateForMode(FeedbackMode newMode) {
        // Switching mode also clears both error states left by a previous submit.
        setSubmitError(false);
        setFieldError(false);
        int grayTextColor = ContextCompat.getColor(C1(), 2131100519);
        int whiteTextColor = ContextCompat.getColor(C1(), 2131100476);

        if (binding != null) {
            // Both options are reset first so only the selected one ends up highlighted after the
            // switch below.
            binding.secondOption.setTextColor(grayTextColor);
            binding.firstOption.setTextColor(grayTextColor);
            binding.secondOption.setBackground(null);
            binding.firstOption.setBackground(null);
            switch (newMode) {
                case SEND_FEEDBACK: {
                    // SEND_FEEDBACK highlights secondOption and shows the mood bar.
                    binding.secondOption.setTextColor(whiteTextColor);
                    binding.secondOption.setBackgroundResource(2131231324);
                    binding.logoBarBinding.getRoot().setVisibility(View.VISIBLE);
                    binding.labelText.setText(Z(2131887092));
                    binding.subtitleText.setText(Z(2131886415));
                    binding.nameInput.setHint(Z(2131886409));
                    binding.headerText.setText(Z(2131886412));
                    binding.summaryText.setText(Z(2131886496));
                    binding.emailInput.setHint(Z(2131886495));
                    break;
                }
                case REPORT_PROBLEM: {
                    // REPORT_PROBLEM highlights firstOption; 8 is View.GONE, which hides the mood
                    // bar.
                    binding.firstOption.setTextColor(whiteTextColor);
                    binding.firstOption.setBackgroundResource(2131231324);
                    binding.logoBarBinding.getRoot().setVisibility(8);
                    binding.labelText.setText(Z(2131886910));
                    binding.subtitleText.setText(Z(2131886414));
                    binding.nameInput.setHint(Z(2131886410));
                    binding.headerText.setText(Z(2131886413));
                    binding.summaryText.setText(Z(2131886909));
                    binding.emailInput.setHint(Z(2131886908));
                    break;
                }
            }
        }
    }

    private final void submitFeedback() {
        String trim;
        String trim2;
        // A missing binding, view or text each yields an empty string, so the validation below
        // never sees null.
        String str = "";
        if (binding == null) {
            trim = str;
        } else if (binding.nameInput == null) {
            trim = str;
        } else {
            Editable text = binding.nameInput.getText();
            trim = text == null ? null : text.toString();
            if (trim == null) {
                trim = str;
            }
        }

        if (binding == null) {
            trim2 = str;
        } else if (binding.emailInput == null) {
            trim2 = str;
        } else {
            Editable text2 = binding.emailInput.getText();
            trim2 = text2 == null ? null : text2.toString();
            if (trim2 == null) {
                trim2 = str;
            }
        }
        boolean valid = true;
        // Both checks of a problem report run even when the first fails, so both errors can show
        // at once. For example, in REPORT_PROBLEM an empty nameInput with a three-word emailInput
        // sets both the submit error and the field error, and valid ends false.
        switch (mode) {
            case SEND_FEEDBACK: {
                // The address is optional here, but must be valid when given.
                if (trim.length() > 0 && !isValidEmail(trim)) {
                    setSubmitError(true);
                    valid = false;
                } else {
                    setSubmitError(false);
                }
                break;
            }

            case REPORT_PROBLEM: {
                if (trim.length() == 0 || !isValidEmail(trim)) {
                    setSubmitError(true);
                    valid = false;
                } else {
                    setSubmitError(false);
                    valid = true;
                }

                if (hasEnoughWords(trim2)) {
                    setFieldError(false);
                } else {
                    setFieldError(true);
                    valid = false;
                }
                break;
            }
        }

        if (valid) {
            // Before the controller runs, the keyboard is hidden and the form switches to its busy
            // look; onFeedbackFailed reverses this.
            hideKeyboard();
            showSpinner();
            hideHighlights();
            if (mode == FeedbackMode.SEND_FEEDBACK) {
                FeedbackController feedbackController = presenter;
                if (feedbackController != null) {
                    // In both send calls the emailInput text goes first and the nameInput text
                    // second.
                    feedbackController.sendFeedback(trim2, trim);
                }
            } else {
                FeedbackController feedbackController2 = presenter;
                if (feedbackController2 != null) {
                    feedbackController2.sendProblemReport(trim2, trim);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = FormBinding.inflate(layoutInflater, viewGroup, false);
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override
    public void G0() {
        super.G0();
        // With binding null, every binding-guarded helper becomes a no-op for callbacks that
        // arrive later; d() is then called on the controller's subscription if there is one.
        binding = null;
        FeedbackController feedbackController = presenter;
        if (feedbackController != null) {
            b_2 subscription = feedbackController.getSubscription();
            if (subscription != null) {
                subscription.d();
            }
        }
    }

    @Override
    public void W0() {
        super.W0();
        // Only a BottomSheetDialog gets the sizing below; any other dialog from Y1() leaves the
        // method with nothing done.
        Dialog dialog = Y1();

        BottomSheetDialog bottomSheetDialog;
        if (!(dialog instanceof BottomSheetDialog)) {
            bottomSheetDialog = null;
        } else {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }

        View bottomSheet = null;
        if (bottomSheetDialog != null) {
            bottomSheet = bottomSheetDialog.findViewById(2131362047);
        }

        if (bottomSheet != null) {
            // The sheet view is stretched to MATCH_PARENT, and its behaviour is given the full
            // screen height, STATE_EXPANDED and true.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
            from.R0(Resources.getSystem().getDisplayMetrics().heightPixels);

            from.W0(BottomSheetBehavior.STATE_EXPANDED);
            from.V0(true);

            from.c0(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int newState) {
                    // 5 is BottomSheetBehavior's hidden state, so a sheet dragged away triggers
                    // the close confirmation.
                    if (newState == 5) {
                        setSubmitting(true);
                    }
                }

                @Override
                public void onSlide(View view, float slideOffset) {
                }
            });
        }

        // 95% of the screen height in pixels, truncated; a 2000-pixel screen gives 1900.
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.95);
        BottomSheetBehavior behavior;
        if (bottomSheetDialog == null) {
            behavior = null;
        } else {
            behavior = bottomSheetDialog.r();
        }
        if (behavior != null) {
            behavior.P0(height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The form starts in its idle look before any send.
        hideHighlights();

        // The controller must exist before setupViews fills its mood view list and before any
        // listener can reach it.
        presenter = new FeedbackController(this);

        setupViews();
        bindListeners();

        if (binding != null) {
            // Checking an option after bindListeners fires the radio listener, which sets mode and
            // runs updateForMode.
            switch (initialMode) {
                case SEND_FEEDBACK:
                    binding.optionGroup.check(2131362508);
                    break;
                case REPORT_PROBLEM:
                    binding.optionGroup.check(2131362449);
                    break;
            }

            if (initialMessage != null) {
                // A preset message goes into emailInput, and the counter is set to its length.
                binding.emailInput.setText(initialMessage);
                updateCharCounter(initialMessage.length(), binding.valueText);
            }

            if (initialReason != null) {
                FeedbackController presenter2 = presenter;
                if (presenter2 != null) {
                    ArrayList moodViews2 = presenter2.getMoodViews();
                    if (moodViews2 != null) {
                        // The result of o_2.Q for the controller's list and the preset mood's
                        // ordinal is passed to setMood only when it is not null.
                        ImageView orNull = (ImageView) o_2.Q(moodViews2, initialReason.ordinal());
                        if (orNull != null) {
                            FeedbackController presenter3 = presenter;
                            if (presenter3 != null) {
                                presenter3.setMood(orNull, initialReason);
                            }
                        }
                    }
                }
            }

            // Without a preset mood, neutral is selected.
            if (initialReason == null) {
                ImageView imageView = binding.logoBarBinding.neutralFaceButton;
                FeedbackController presenter4 = presenter;
                if (presenter4 != null) {
                    presenter4.setMood(imageView, FeedbackController.Mood.NEUTRAL);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);

        f2(false);
        onCreateDialog.setOnKeyListener((DialogInterface.OnKeyListener) (dialog, keyCode, event) -> {
            // Only ACTION_UP reacts, so one back press opens one confirmation; returning true
            // consumes the key so the dialog does not close on its own.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                setSubmitting(true);
                return true;
            }
            return false;
        });
        return onCreateDialog;
    }

    @Override
    public void onSendCompleted() {
        FeedbackController feedbackController = presenter;
        if (feedbackController != null) {
            feedbackController.completeSend(this);
        }
    }

    @Override
    public void onFeedbackFailed() {
        // Restores the idle look that submitFeedback switched to busy, then labels the action with
        // a mode-specific text.
        showHighlights();
        hideSpinner();
        if (mode == FeedbackMode.SEND_FEEDBACK) {
            if (binding != null && binding.labelText != null)
                binding.labelText.setText(Z(2131887053));
        } else {
            if (binding != null && binding.labelText != null)
                binding.labelText.setText(Z(2131887054));
        }
    }

    @Override
    public void setSubmitting(boolean setSubmitting) {
        // true shows the close confirmation; false, which the confirmation's second button leads
        // to, hides the keyboard and calls V1().
        if (setSubmitting) {
            showCloseConfirmation();
        } else {
            hideKeyboard();
            V1();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FeedbackListener listener = null;
        // A Fragment from M() that implements FeedbackListener takes precedence; otherwise the
        // context is used if it implements it, else listener stays null.
        Fragment parentFragment = M();

        if (parentFragment instanceof FeedbackListener) {
            listener = (FeedbackListener) parentFragment;
        }
        this.listener = listener;
        if (listener == null) {
            this.listener = context instanceof FeedbackListener ? (FeedbackListener) context : null;
        }
    }

    /**
     * Each switch over FeedbackMode here has a case for both constants, so a new constant would go
     * unhandled in all of them.
     */
    public enum FeedbackMode {
        SEND_FEEDBACK,
        REPORT_PROBLEM
    }
}
