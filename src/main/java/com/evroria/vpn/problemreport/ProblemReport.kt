/*
 * Runs a problem-report panel through the states HIDDEN, FIRST_STEP, SECOND_STEP and THIRD_STEP,
 * and tells the listener to redraw or close its views on each change. showProblemReport and
 * showSecondStepProblemReport move the panel forward. close either hides it at once or, on
 * SECOND_STEP, asks for confirmation first. sendProblemReport posts the report off the main
 * thread. On success the panel hides and the third step shows, and a main-looper timer hides that
 * step again after 3000 ms. On failure the view switches to a resend state.
 */
package com.evroria.vpn.problemreport

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.bugsnag.android.Bugsnag
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.network.FeedbackResult
import com.evroria.vpn.network.WrapperService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.DelicateCoroutinesApi
import retrofit2.HttpException
import timber.log.Timber

class ProblemReport(private val mListener: ProblemReportListener) {
    enum class ProblemReportState {
        HIDDEN, FIRST_STEP, SECOND_STEP, THIRD_STEP
    }

    /**
     * Changed only by this class's methods; others read it through currentProblemReportStep().
     */
    private var currentProblemReportStep = ProblemReportState.HIDDEN
    /**
     * Holds the delayed auto-hide of the third step on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Subscription of the latest send; each sendProblemReport call overwrites it.
     */
    var mDisposable: Disposable? = null

    fun currentProblemReportStep(): ProblemReportState = currentProblemReportStep

    /**
     * Resets the failed-connections counter, drops pending timers, marks HIDDEN and notifies the
     * listener; with true it then opens the third step.
     */
    private fun closeProblemReport(showThirdStep: Boolean = false) {
        MainApplication.instance?.settingsManager?.resetFailedConnectionsCounter()
        // Clears every pending callback, so an older three-second timer cannot hide a third step
        // shown later.
        mHandler.removeCallbacksAndMessages(null)
        currentProblemReportStep = ProblemReportState.HIDDEN
        mListener.closeProblemReport()

        // Runs after the timers are cleared and the state is HIDDEN, so the new timer survives and
        // the THIRD_STEP guard lets it through.
        if (showThirdStep) {
            showThirdStep()
        }
    }


    /**
     * Hides only the confirmation view, leaving the counter and the handler untouched.
     */
    private fun closeThirdStepProblemReport() {
        currentProblemReportStep = ProblemReportState.HIDDEN
        mListener.closeThirdStepProblemReport()
    }

    /**
     * The positive button has no listener, so it only dismisses the dialog and keeps the report
     * open; the negative button discards it.
     */
    private fun showCancellationAlert(context: Context) {
        val builder = AlertDialog.Builder(
            context,
            R.style.AlertDialogTheme
        )
        builder.setTitle(context.getString(R.string.feedback_dialog_title))
        builder.setMessage(context.getString(R.string.feedback_dialog_subtitle))
        builder.setPositiveButton(context.getString(R.string.feedback_dialog_go_back), null)
        builder.setNegativeButton(
            context.getString(R.string.feedback_dialog_negative_button_title)
        ) { _, _ -> closeProblemReport(false) }
        builder.show()
    }

    private fun showThirdStep() {
        // Makes repeat calls no-ops, so a second timer is never posted.
        if (currentProblemReportStep == ProblemReportState.THIRD_STEP) return
        currentProblemReportStep = ProblemReportState.THIRD_STEP
        mListener.updateThirdStepProblemReportView()
        // Hide the confirmation step automatically after a short delay
        mHandler.postDelayed({
            closeThirdStepProblemReport()
        }, 3000)
    }

    /**
     * On SECOND_STEP, closing goes through the cancellation dialog; from any other state, HIDDEN
     * included, it closes immediately.
     */
    fun close(context: Context) {
        if (currentProblemReportStep != ProblemReportState.SECOND_STEP) closeProblemReport(
            false
        ) else showCancellationAlert(context)
    }

    @DelicateCoroutinesApi
    fun sendProblemReport(body: CharSequence, email: CharSequence) {
        // The app's versionName is sent with the report; a null name is sent as an empty string.
        val packageInfo = MainApplication.applicationContext().packageManager
            .getPackageInfo(MainApplication.applicationContext().packageName, 0)
        val versionName = packageInfo.versionName
        // Runs the request on the IO scheduler and delivers results on the main thread, where the
        // listener and the handler are touched.
        mDisposable = WrapperService.createAuthorizedService()
            .sendFeedback("android", versionName ?: "", -1, body, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: FeedbackResult ->
                if (result.isSuccess) {
                    closeProblemReport(true)
                } else {
                    Timber.d("Network sendProblemReport: not ok")
                    // A non-success result leaves the step unchanged and only switches the view to
                    // resend.
                    mListener.updateProblemReportViewToResendState()
                }
            }) { e: Throwable ->
                Timber.d("Network sendProblemReport: error")
                mListener.updateProblemReportViewToResendState()
                // HTTP error responses are only logged, while every other throwable is also
                // reported to Bugsnag.
                if (e !is HttpException) {
                    Bugsnag.notify(e)
                }
                e.printStackTrace()
            }
    }

    /**
     * Opens step one only from HIDDEN; in any other state the call does nothing.
     */
    fun showProblemReport() {
        if (currentProblemReportStep == ProblemReportState.HIDDEN) {
            currentProblemReportStep = ProblemReportState.FIRST_STEP
            mListener.updateProblemReportView()
        }
    }

    /**
     * Moves to step two from any other state, HIDDEN included.
     */
    fun showSecondStepProblemReport() {
        if (currentProblemReportStep == ProblemReportState.SECOND_STEP) return
        currentProblemReportStep = ProblemReportState.SECOND_STEP
        mListener.updateProblemReportView()
    }
}
