/*
 * Runs the settings "get help" screen and the in-place feedback flow built into it. Taps are
 * passed to a Feedback object that holds this fragment as its listener; Feedback then calls the
 * FeedbackListener methods, which switch the root ConstraintLayout between the constraint sets of
 * the step layouts with an animated ChangeBounds transition. The binding exists only from
 * onCreateView to onDestroyView, so views are reached through binding?. calls. The three reaction
 * buttons are added to Feedback's reactionViewList in onViewCreated, and that list is cleared in
 * onDestroyView.
 */
package com.evroria.vpn.fragments.settings

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.evroria.vpn.R
import com.evroria.vpn.Utils
import com.evroria.vpn.databinding.FragmentSettingsGetHelpBinding
import com.evroria.vpn.feedback.Feedback
import com.evroria.vpn.feedback.FeedbackListener
import kotlinx.coroutines.DelicateCoroutinesApi

@DelicateCoroutinesApi
class SettingsGetHelpScreenFragment : Fragment(), FeedbackListener {

    private var binding: FragmentSettingsGetHelpBinding? = null
    /**
     * Built once per fragment instance, so it outlives any single view hierarchy; onDestroyView
     * must release the views and subscription it holds.
     */
    private val mFeedback = Feedback(this)

    /**
     * Moves views from where they are now to the positions in constraintSet over 400 ms with a
     * slight overshoot. beginDelayedTransition must run before applyTo so the layout change is
     * recorded and animated rather than applied at once.
     */
    private fun applyConstraintSet(constraintSet: ConstraintSet) {
        val transition: Transition = ChangeBounds()
        transition.interpolator = AnticipateOvershootInterpolator(1.0f)
        transition.duration = 400
        binding?.settingsGetHelp?.let {
            TransitionManager.beginDelayedTransition(
                it,
                transition
            )

            constraintSet.applyTo(it)
        }
    }

    private fun hideErrorMessage() {
        val constraintSet = ConstraintSet()
        // Re-applies the second-step constraints so the screen returns to that step's arrangement
        // before a new send.
        constraintSet.clone(context, R.layout.fragment_settings_feedback_second_step)

        applyConstraintSet(constraintSet)
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager? =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Called for both inputs because either one may hold focus and own the keyboard.
        imm?.hideSoftInputFromWindow(binding?.userMessage?.windowToken, 0)
        imm?.hideSoftInputFromWindow(binding?.userEmail?.windowToken, 0)
    }

    private fun messageCounterUpdate(currentLength: Int) {
        // Falls back to 512 when the fragment has no context. For example, 37 typed characters
        // format message_counter with the arguments 37 and the configured maximum.
        val totalLength = context?.resources?.getInteger(R.integer.maximum_feedback_length) ?: 512
        binding?.messageCounter?.setText(getString(R.string.message_counter, currentLength, totalLength))
    }

    private fun setupListeners() {
        val feedbackSubtitleOrangePart = getString(R.string.settings_feedback_subtitle_orange_part)
        binding?.sendFeedbackSubtitleText?.setText(Utils.spannableOrangeString(context, getString(R.string.settings_feedback_subtitle), feedbackSubtitleOrangePart))
        val questionsSubtitleOrangePart = getString(R.string.settings_get_help_questions_subtitle_orange_part)
        binding?.questionsSubtitleText?.setText(Utils.spannableOrangeString(context, getString(R.string.settings_get_help_questions_subtitle), questionsSubtitleOrangePart))
        val customerSupportSubtitleOrangePart = getString(R.string.settings_get_help_customer_support_subtitle_orange_part)
        binding?.customerSupportSubtitleText?.setText(Utils.spannableOrangeString(context, getString(R.string.settings_get_help_customer_support_subtitle), customerSupportSubtitleOrangePart))

        binding?.sendFeedback?.setOnClickListener {
            hideKeyboard()
            hideErrorMessage()
            // The spinner replaces the button label until stopAnimation runs from closeFeedback,
            // updateViewToResendState or a tap on the bell.
            startAnimation()

            // The text is passed as an Editable, with an empty string used when the view is gone.
            val message = binding?.userMessage?.text ?: ""
            val email = binding?.userEmail?.text ?: ""
            mFeedback.sendFeedback(message, email)
        }

        binding?.feedbackHeader?.feedbackBell?.setOnClickListener {
            stopAnimation()
        }

        binding?.backArrowContainer?.backArrow?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding?.questionsContainer?.setOnClickListener {
            Utils.openURL(this@SettingsGetHelpScreenFragment, SettingsURL.KNOWLEDGE_BASE.URL)
        }

        binding?.customerSupportContainer?.setOnClickListener {
            Utils.openURL(this@SettingsGetHelpScreenFragment, SettingsURL.CUSTOMER_SUPPORT.URL)
        }

        binding?.sendFeedbackContainer?.setOnClickListener {
            mFeedback.showFeedback()
        }

        binding?.feedbackHeader?.feedbackCloseButton?.setOnClickListener {
            mFeedback.close(requireActivity())
        }

        binding?.angryFaceButton?.setOnClickListener {
            mFeedback.handleUserChoice(it, Feedback.Reaction.ANGRY)
        }

        binding?.neutralFaceButton?.setOnClickListener {
            mFeedback.handleUserChoice(it, Feedback.Reaction.NEUTRAL)
        }

        binding?.happyFaceButton?.setOnClickListener {
            mFeedback.handleUserChoice(it, Feedback.Reaction.HAPPY)
        }

        binding?.userMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the counter follows pastes and deletions too; a null
                // Editable counts as 0.
                messageCounterUpdate(s?.length ?: 0)
            }
        })
    }

    private fun startAnimation() {
        binding?.feedbackSendButtonLabel?.visibility = View.INVISIBLE
        binding?.feedbackSpinner?.visibility = View.VISIBLE
        val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.spinner_animation)
        rotateAnim.interpolator = LinearInterpolator()
        binding?.feedbackSpinner?.startAnimation(rotateAnim)
    }

    private fun stopAnimation() {
        // GONE together with clearAnimation stops the rotation and frees the spinner's space for
        // the label.
        binding?.feedbackSpinner?.visibility = View.GONE
        binding?.feedbackSpinner?.clearAnimation()
        binding?.feedbackSendButtonLabel?.visibility = View.VISIBLE
    }

    // ------------------ //
    //  FeedbackListener  //
    // ------------------ //

    override fun closeFeedback() {
        stopAnimation()
        hideKeyboard()
        // Empties the inputs so the next feedback starts blank.
        binding?.userEmail?.setText(null)
        binding?.userMessage?.setText(null)
        binding?.userEmail?.setText(null)
        // Resets the label, which updateViewToResendState may have changed to the resend text.
        binding?.feedbackSendButtonLabel?.text = getString(R.string.settings_feedback)
    }

    /*
    * No logic (only for feedback logic)
    * */
    override fun showZeroStepFeedback() = Unit
    override fun showRemindOrNeverShowState() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsGetHelpBinding.inflate(inflater, container, false)
        // A clickable root takes taps on empty areas, so they are not passed to views behind this
        // fragment.
        binding?.root?.isClickable = true

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // mFeedback outlives this view, so its pending subscription is disposed and its references
        // to the old buttons are dropped before the binding is released.
        mFeedback.mDisposable?.dispose()
        mFeedback.reactionViewList.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached first, then the counter is shown at 0 before any text is typed.
        setupListeners()
        // init
        messageCounterUpdate(0)
        // Feedback uses these buttons when handling a reaction choice; a null binding would add
        // null entries.
        mFeedback.reactionViewList.add(binding?.angryFaceButton)
        mFeedback.reactionViewList.add(binding?.neutralFaceButton)
        mFeedback.reactionViewList.add(binding?.happyFaceButton)
    }

    override fun restoreLayout() {
        // Cloning a layout needs a context, so these callbacks do nothing once the fragment is
        // detached.
        context ?: return

        val constraintSet = ConstraintSet()
        // Returns to the constraints of the screen's own layout, which closes the feedback panel.
        constraintSet.clone(context, R.layout.fragment_settings_get_help)
        applyConstraintSet(constraintSet)
    }

    override fun showFirstStepFeedback() {
        context ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_settings_feedback_first_step)
        applyConstraintSet(constraintSet)
    }

    override fun showSecondStepFeedback() {
        context ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_settings_feedback_second_step)
        applyConstraintSet(constraintSet)
    }

    override fun showThirdStepFeedback() {
        context ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_settings_feedback_third_step)
        applyConstraintSet(constraintSet)
    }

    /**
     * The spinner and label update run before the context check, so they still happen when the
     * fragment is detached.
     */
    override fun updateViewToResendState() {
        stopAnimation()
        binding?.feedbackSendButtonLabel?.text = getString(R.string.resend_feedback)

        context ?: return

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.fragment_settings_feedback_second_step_resend)
        applyConstraintSet(constraintSet)
    }

    override fun showRateAppDialog() {
        // Passes the fragment itself so Feedback can show the dialog from it.
        mFeedback.showRateAppDialog(this)
    }
}
