package expired

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Asks what the problem report is about and hands the choice to the host activity. */
class SupportDialog : DialogFragment() {

    enum class ReportMode {
        SUBSCRIPTION,
        CONNECTION
    }

    interface Listener {
        fun onReportModeSelected(reportMode: ReportMode)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modes = ReportMode.values()
        return AlertDialog.Builder(requireContext())
            .setItems(modes.map { it.name }.toTypedArray()) { _, which ->
                (activity as? Listener)?.onReportModeSelected(modes[which])
            }
            .create()
    }
}
