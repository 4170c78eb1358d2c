/*
 * Reads the app's version name and the signed-in email, sends one feedback request that names the
 * chosen report mode on an I/O thread, and shows a toast with the outcome on the main thread. A
 * failed request is also passed to the error reporter before the generic error toast is shown.
 */
package util

import android.app.Activity
import android.widget.Toast
import com.bugsnag.android.Bugsnag
import com.evroria.vpn.MainApplication
import com.evroria.vpn.R
import com.evroria.vpn.network.WrapperService
import expired.SupportDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Sends a problem report of the chosen kind to the app backend's feedback endpoint. */
object ProblemReporter {

    fun sendReport(activity: Activity, reportMode: SupportDialog.ReportMode) {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        val email = MainApplication.exchangeCodeResult?.email ?: ""
        WrapperService.createAuthorizedService()
            .sendFeedback("android", version, -1, "Problem report: ${reportMode.name}", email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Toast.makeText(activity, if (result.isSuccess) R.string.feedback_third_step_title else R.string.generic_error_message, Toast.LENGTH_LONG).show()
            }, { error ->
                Bugsnag.notify(error)
                // A request that errors before any result arrives ends here, so the user sees the
                // same message as for a result whose isSuccess is false.
                Toast.makeText(activity, R.string.generic_error_message, Toast.LENGTH_LONG).show()
            })
    }
}
