/*
 * Runs a slide-up problem-report panel through its steps by animating the translationY of two
 * containers held in a view binding. onViewCreated creates a ProblemReport with this fragment as
 * its listener and wires the views. Button taps call into that ProblemReport, which answers
 * through the listener overrides below to move the panels, clear the inputs or switch the send
 * button to a resend label. Views are wired only if the binding field is set before onViewCreated
 * runs, because every view access uses safe calls and does nothing while it is null.
 */
package com.evroria.vpn.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.Utils
import com.evroria.vpn.databinding.FragmentProblemReportBinding
import com.evroria.vpn.fragments.settings.SettingsURL
import com.evroria.vpn.problemreport.ProblemReport
import com.evroria.vpn.problemreport.ProblemReport.ProblemReportState
import com.evroria.vpn.problemreport.ProblemReportListener

open class BaseProblemReportFragment : Fragment(), ProblemReportListener {

    // - Visual elements
    var fragmentProblemReport: FragmentProblemReportBinding? = null

    // - Variables
    private var mProblemReport: ProblemReport? = null

    /**
     * Hides the keyboard for the message field's window and then for the email field's window, so
     * it is dismissed whichever field has focus. A missing activity or a service of another type
     * leaves the manager null and skips both calls.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)

        inputMethodManager?.hideSoftInputFromWindow(
            fragmentProblemReport?.problemReportUserMessage?.windowToken,
            0
        )
        inputMethodManager?.hideSoftInputFromWindow(
            fragmentProblemReport?.problemReportUserEmail?.windowToken,
            0
        )
    }

    // - Methods
    private fun initialSetupProblemReportViews() {
        // post defers the offset until after layout, so that height is measured rather than 0. A
        // 600px container ends with translationY 600, pushed down by its own full height.
        fragmentProblemReport?.problemReportThirdStepContainer?.let { problemReportThirdStepContainer ->
            problemReportThirdStepContainer.post {
                problemReportThirdStepContainer.translationY =
                    problemReportThirdStepContainer.height.toFloat()
            }
        }

        fragmentProblemReport?.problemReportContainer?.let { problemReportContainer ->
            problemReportContainer.post {
                problemReportContainer.translationY = problemReportContainer.height.toFloat()
            }
        }
    }

    private fun messageCounterUpdate(messageLength: Int, counterView: TextView?) {
        // Falls back to 512 when no context is available.
        val maxMessageLength =
            context?.resources?.getInteger(R.integer.maximum_feedback_length) ?: 512

        // Formats the typed length against the maximum, for example 37 and 512.
        counterView?.text = getString(R.string.message_counter, messageLength, maxMessageLength)
    }

    private fun setupProblemReportViews() {
        // The counter shows 0 before anything is typed.
        messageCounterUpdate(0, fragmentProblemReport?.problemReportMessageCounter)

        this.initialSetupProblemReportViews()
        val highlightedText = getString(R.string.problem_report_thank_you_descr_link_text)
        fragmentProblemReport?.problemReportThirdStepDescription?.let {
            it.text = Utils.spannableOrangeString(
                context,
                getString(R.string.problem_report_thank_you_descr),
                highlightedText
            )
        }
        // The whole description is clickable, not only the highlighted part.
        fragmentProblemReport?.problemReportThirdStepDescription?.setOnClickListener {
            Utils.openURL(this, SettingsURL.CUSTOMER_SUPPORT.URL)
        }

        fragmentProblemReport?.problemReportCloseButton?.setOnClickListener {
            // remove soft-keyboard if is active
            hideKeyboard()
            mProblemReport?.close(requireActivity())
        }

        fragmentProblemReport?.problemReportUserMessage?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // A null Editable counts as length 0.
                val problemReportMessage = p0?.length ?: 0
                messageCounterUpdate(
                    problemReportMessage,
                    fragmentProblemReport?.problemReportMessageCounter
                )
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) { }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) { }
        })

        fragmentProblemReport?.sendProblemReport?.setOnClickListener {
            hideKeyboard()

            // The spinner starts before sending. Only closeThirdStepProblemReport or the resend
            // state stops it.
            this.startProblemReportAnimation()

            // Each field's Editable is passed as is. An empty string is sent when the field view
            // is missing.
            mProblemReport?.sendProblemReport(
                fragmentProblemReport?.problemReportUserMessage?.text ?: "",
                fragmentProblemReport?.problemReportUserEmail?.text ?: ""
            )
        }
    }

    private fun startProblemReportAnimation() {
        // INVISIBLE keeps the label's space, so the button does not change size while the spinner
        // shows.
        fragmentProblemReport?.problemReportSendButtonLabel?.visibility = View.INVISIBLE
        fragmentProblemReport?.problemReportSpinner?.visibility = View.VISIBLE

        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation)
        rotateAnimation.interpolator = LinearInterpolator()
        fragmentProblemReport?.problemReportSpinner?.startAnimation(rotateAnimation)
    }

    private fun stopProblemReportAnimation() {
        fragmentProblemReport?.problemReportSpinner?.clearAnimation()
        fragmentProblemReport?.problemReportSpinner?.visibility = View.GONE
        fragmentProblemReport?.problemReportSendButtonLabel?.visibility = View.VISIBLE
    }

    // - ProblemReportListener methods
    override fun closeProblemReport() {
        // The main panel animates to the offset for the current step first.
        // initialSetupProblemReportViews then posts a reset of both containers below their
        // heights, and the fields and label are cleared from any resend text.
        hideKeyboard()
        this.updateProblemReportView()
        this.initialSetupProblemReportViews()
        fragmentProblemReport?.problemReportUserMessage?.setText(null)
        fragmentProblemReport?.problemReportUserEmail?.setText(null)
        fragmentProblemReport?.problemReportSendButtonLabel?.text =
            getString(R.string.problem_report_send)
    }

    override fun closeThirdStepProblemReport() {
        this.stopProblemReportAnimation()
        this.updateThirdStepProblemReportView()
    }

    override fun updateProblemReportViewToResendState() {
        this.stopProblemReportAnimation()
        fragmentProblemReport?.problemReportSendButtonLabel?.text =
            getString(R.string.resend_problem_report)
    }

    override fun updateThirdStepProblemReportView() {
        // The state is read once, when this is called, and the end callback uses that captured
        // value.
        val problemReportState = mProblemReport?.currentProblemReportStep()
        val problemReportContainer = fragmentProblemReport?.problemReportThirdStepContainer
        // The container is made visible before animating, so the slide-in can be seen.
        problemReportContainer?.visibility = View.VISIBLE

        problemReportContainer?.let { problemReport ->
            val translation =
                if (problemReportState == ProblemReportState.HIDDEN) problemReport.height.toFloat() else 0f

            val animator = ObjectAnimator.ofFloat(problemReport, "translationY", translation)
            animator.duration = 500
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) { }

                override fun onAnimationEnd(p0: Animator) {
                    // The container and the whole root are hidden only after the slide-out
                    // finishes.
                    if (problemReportState == ProblemReportState.HIDDEN) {
                        problemReport.visibility = View.GONE
                        fragmentProblemReport?.root?.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(p0: Animator) { }

                override fun onAnimationStart(p0: Animator) { }
            })

            animator.start()
        }
    }

    override fun updateProblemReportView() {
        // A null step animates nothing. A missing binding or container returns early.
        val currentStep = mProblemReport?.currentProblemReportStep()
        val problemReportView = fragmentProblemReport?.problemReportContainer ?: return
        val scrollParent = fragmentProblemReport?.problemReportScrollViewContainer ?: return

        currentStep?.let { step ->
            val translation = when (step) {
                ProblemReportState.HIDDEN ->
                    problemReportView.height.toFloat()
                ProblemReportState.FIRST_STEP -> {
                    // Offsets the panel by the scroll parent's height plus its top margin, for
                    // example 400 + 24 = 424. The margin counts as 0 when the layout params have
                    // no margins.
                    scrollParent.height.toFloat() + ((scrollParent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                }
                // SECOND_STEP puts the panel fully in place.
                ProblemReportState.SECOND_STEP -> 0f
                // THIRD_STEP pushes the main panel out by its height while the third-step
                // container slides in.
                ProblemReportState.THIRD_STEP -> problemReportView.height.toFloat()
            }
            val animator = ObjectAnimator.ofFloat(problemReportView, "translationY", translation)
            animator.duration = 500
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) { }

                override fun onAnimationEnd(p0: Animator) {
                    // The step is read again at the end. A change during the 500 ms animation
                    // therefore decides whether the root hides.
                    if (mProblemReport?.currentProblemReportStep() == ProblemReportState.HIDDEN) {
                        fragmentProblemReport?.root?.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(p0: Animator) { }

                override fun onAnimationStart(p0: Animator) { }
            })
            animator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation builds a new ProblemReport that reports back to this fragment.
        mProblemReport = ProblemReport(this)
        this.setupProblemReportViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later callbacks and posted runnables touch no views.
        // Disposing the report's disposable then ends its pending work.
        fragmentProblemReport = null
        mProblemReport?.mDisposable?.dispose()
    }

    fun showSecondStepProblemReport() {
        mProblemReport?.showSecondStepProblemReport()
    }

    fun showProblemReport() {
        // Each time the panel is opened, the failed-connections counter is reset.
        MainApplication.instance?.settingsManager?.resetFailedConnectionsCounter()
        fragmentProblemReport?.root?.visibility = View.VISIBLE
        mProblemReport?.showProblemReport()

        // The first tap on the container advances to the second step and then removes this
        // listener, so later taps do nothing until showProblemReport sets it again.
        fragmentProblemReport?.problemReportContainer?.setOnClickListener {
            mProblemReport?.showSecondStepProblemReport()
            fragmentProblemReport?.problemReportContainer?.setOnClickListener(null)
        }
    }
}
