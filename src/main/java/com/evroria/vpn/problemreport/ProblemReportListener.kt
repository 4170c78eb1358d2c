/*
 * Callbacks through which ProblemReport redraws, closes or sets the report views to resend.
 */
package com.evroria.vpn.problemreport

interface ProblemReportListener {
    fun updateProblemReportView()
    fun updateThirdStepProblemReportView()
    fun closeProblemReport()
    fun closeThirdStepProblemReport()
    fun updateProblemReportViewToResendState()
}
