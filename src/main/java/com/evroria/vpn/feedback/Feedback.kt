/*
 * Runs a step-based feedback flow. A request prompt (ZERO) leads to reaction choice (FIRST), then
 * a step after a reaction is picked (SECOND), a thank-you step (THIRD) and a remind-or-never
 * state. Feedback keeps the current step and the chosen reaction, scales or hides the reaction
 * icons in reactionViewList, and tells FeedbackListener which UI to show. Callers enter through
 * showFeedbackRequest, showFeedback, handleUserChoice, sendFeedback and close. Every exit goes
 * through closeFeedback, which resets the icons and either schedules the next request via
 * settingsManager or returns to NONE. Views and the main-looper Handler are touched directly, so
 * calls belong on the main thread.
 */
package com.evroria.vpn.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.bugsnag.android.Bugsnag
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.network.WrapperService

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.DelicateCoroutinesApi

import retrofit2.HttpException

import timber.log.Timber

class Feedback(listener: FeedbackListener) {
    /**
     * When true, an ordinary close postpones the next feedback request. A successful send clears
     * it.
     */
    var postponeOnClose = false
    /**
     * The last reaction tapped. sendFeedback turns it into a rating.
     */
    private var currentFeedbackReaction: Reaction? = null
    private val mListener: FeedbackListener = listener
    private var currentFeedbackStep = FeedbackStep.NONE
    /**
     * Reaction icons. Null entries are skipped each time through filterNotNull.
     */
    var reactionViewList = ArrayList<ImageView?>()
    /**
     * Holds the subscription from the latest sendFeedback call; each call replaces it.
     */
    var mDisposable: Disposable? = null

    enum class FeedbackStep {
        NONE,
        ZERO,
        FIRST,
        SECOND,
        THIRD,
        REMIND_OR_NEVER_SHOW
    }

    enum class Reaction {
        ANGRY,
        NEUTRAL,
        HAPPY
    }

    /**
     * increase feedback reaction view scale
     * @param view view to be scaled
     */
    private fun increaseSize(view: View) {
        view.animate().scaleY(1.4f).scaleX(1.4f).setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(100)
    }

    // unScale
    private fun resetSize(view: View) {
        view.animate().scaleY(1f).scaleX(1f).setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(100)
    }

    /**
     * Called with true only after a successful send. The default false path simply ends the flow.
     */
    private fun closeFeedback(showThirdStep: Boolean = false) {
        reactionViewList.filterNotNull().forEach { view ->
            resetSize(view)
        }
        restoreSubViewVisibility()
        mListener.closeFeedback()

        if (showThirdStep) {
            // Postponing is dropped here because the counter reset and the new request date below
            // already decide when to ask again.
            postponeOnClose = false
            MainApplication.instance?.settingsManager?.resetSuccessConnectionsCounter()
            // next request in 45 days
            MainApplication.instance?.settingsManager?.updateNextFeedbackRequestDate(
                System.currentTimeMillis() + 3888000000L
            )
            // This enters THIRD. Three seconds later closeFeedback() runs with false, which takes
            // the else branch and ends in NONE.
            showThirdStep()
        } else {
            if (postponeOnClose) {
                MainApplication.instance?.settingsManager?.postponeFeedbackRequest()
            }
            currentFeedbackStep = FeedbackStep.NONE
            mListener.restoreLayout()
        }
    }

    private fun restoreSubViewVisibility() {
        // In the remind-or-never state the icons keep their current visibility. If they were
        // hidden at ZERO, they stay hidden until showFeedback restores them.
        if (currentFeedbackStep == FeedbackStep.REMIND_OR_NEVER_SHOW) return
        reactionViewList.filterNotNull().forEach { view ->
            view.visibility = View.VISIBLE
        }
    }

    private fun showCancellationAlert(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(context.getString(R.string.feedback_dialog_title))
        builder.setMessage(context.getString(R.string.feedback_dialog_subtitle))
        // A null listener only dismisses the dialog, so the flow stays at SECOND.
        builder.setPositiveButton(context.getString(R.string.feedback_dialog_go_back), null)
        builder.setNegativeButton(context.getString(R.string.feedback_dialog_negative_button_title)) { _, _ ->
            closeFeedback()
        }
        builder.show()
    }

    private fun showRemindOrNeverShowState() {
        currentFeedbackStep = FeedbackStep.REMIND_OR_NEVER_SHOW
        mListener.showRemindOrNeverShowState()
    }

    private fun showSecondStep() {
        // Repeated taps on reactions while already at SECOND do not notify the listener again.
        if (currentFeedbackStep == FeedbackStep.SECOND) return
        currentFeedbackStep = FeedbackStep.SECOND
        mListener.showSecondStepFeedback()
    }

    private fun showThirdStep() {
        if (currentFeedbackStep == FeedbackStep.THIRD) return
        currentFeedbackStep = FeedbackStep.THIRD
        mListener.showThirdStepFeedback()
        // Posted to the main looper so the closing UI work runs on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            closeFeedback()
        }, 3000L)
    }

    fun close(context: Context) {
        // Nothing is open, so there is nothing to close.
        if (currentFeedbackStep == FeedbackStep.NONE) return
        val isTimeToShowFeedbackRequest =
            MainApplication.instance?.settingsManager?.isTimeToShowFeedbackRequest() == true
        // If a request is due and the user closes at ZERO or FIRST, the remind-or-never state is
        // shown instead. A later close from that state is neither ZERO, FIRST nor SECOND, so it
        // goes through closeFeedback.
        if (isTimeToShowFeedbackRequest &&
            (currentFeedbackStep == FeedbackStep.ZERO || currentFeedbackStep == FeedbackStep.FIRST)
        ) {
            showRemindOrNeverShowState()
            return
        }
        // At SECOND a reaction is already chosen, so the user must confirm before the flow is
        // dropped.
        if (currentFeedbackStep != FeedbackStep.SECOND) {
            closeFeedback()
        } else {
            showCancellationAlert(context)
        }
    }

    fun handleUserChoice(view: View, value: Reaction) {
        // Stored before moving to SECOND so sendFeedback reports the latest choice. Only the
        // tapped icon stays enlarged.
        currentFeedbackReaction = value
        reactionViewList.filterNotNull().forEach { reactionView ->
            if (view != reactionView) resetSize(reactionView)
        }
        increaseSize(view)
        showSecondStep()
    }

    @DelicateCoroutinesApi
    fun sendFeedback(body: CharSequence, email: CharSequence) {
        val pInfo = MainApplication.applicationContext().packageManager
            .getPackageInfo(MainApplication.applicationContext().packageName, 0)
        val version = pInfo.versionName
        val platform = "android"
        // The rating is the ordinal plus 1: ANGRY=1, NEUTRAL=2, HAPPY=3. With no reaction chosen,
        // it sends 1.
        val reaction = ((currentFeedbackReaction?.ordinal) ?: 0) + 1
        // The request runs on the IO scheduler, and both callbacks are delivered on the main
        // thread, where the listener updates views.
        mDisposable = WrapperService.createAuthorizedService().sendFeedback(
            platform, version ?: "", reaction, body, email
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success, THIRD is shown first. Only a HAPPY reaction then asks for a
                    // store rating.
                    if (it.isSuccess) {
                        closeFeedback(true)
                        if (currentFeedbackReaction == Reaction.HAPPY) mListener.showRateAppDialog()
                    } else {
                        Timber.d("Network sendFeedback: not ok")
                        mListener.updateViewToResendState()
                    }
                },
                {
                    Timber.d("Network sendFeedback: error")
                    mListener.updateViewToResendState()
                    // HTTP error responses are not reported to Bugsnag; every other failure is.
                    if (it !is HttpException) Bugsnag.notify(it)
                    it.printStackTrace()
                }
            )
    }

    fun showFeedback() {
        // Only NONE or ZERO move to FIRST. The icons hidden by the request prompt are shown again.
        if (currentFeedbackStep == FeedbackStep.NONE || currentFeedbackStep == FeedbackStep.ZERO) {
            currentFeedbackStep = FeedbackStep.FIRST
            mListener.showFirstStepFeedback()
            restoreSubViewVisibility()
        }
    }

    fun showFeedbackRequest() {
        // A request prompt can only start when no feedback step is active.
        if (currentFeedbackStep != FeedbackStep.NONE) return
        currentFeedbackStep = FeedbackStep.ZERO
        mListener.showZeroStepFeedback()
        // Icons stay hidden during the prompt until showFeedback or closeFeedback restores them.
        reactionViewList.filterNotNull().forEach { view ->
            view.visibility = View.GONE
        }
    }

    fun showRateAppDialog(fragment: Fragment) {
        val manager: ReviewManager = ReviewManagerFactory.create(fragment.requireContext())
        val requestReviewFlow: Task<ReviewInfo> = manager.requestReviewFlow()
        // If the in-app review request fails, the app's store page is opened with an ACTION_VIEW
        // intent. The review flow's own result is ignored.
        requestReviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo: ReviewInfo = request.result
                val flow: Task<Void> = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                flow.addOnCompleteListener {}
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.evroria.vpn")
                )
                fragment.startActivity(intent)
            }
        }
    }

    companion object {
        const val DEFAULT_MAX_MESSAGE_LENGTH = 512
    }
}
