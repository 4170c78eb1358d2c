/*
 * UI callbacks that Feedback invokes to render each step, restore the layout, show a resend state
 * and ask for a rating.
 */
package com.evroria.vpn.feedback

interface FeedbackListener {
    fun closeFeedback()
    fun showZeroStepFeedback()
    fun showFirstStepFeedback()
    fun showSecondStepFeedback()
    fun showThirdStepFeedback()
    fun restoreLayout()
    fun updateViewToResendState()
    fun showRemindOrNeverShowState()
    fun showRateAppDialog()
}
