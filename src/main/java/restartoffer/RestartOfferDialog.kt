package restartoffer

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows the RestartOfferModel of its arguments (ARG_RESTART_OFFER_MODEL). Its button relaunches
 * the app from its launcher screen and ends the current process.
 */
class RestartOfferDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<RestartOfferModel>("ARG_RESTART_OFFER_MODEL")!!
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.text)
            .setPositiveButton(model.actionText) { _, _ -> restart() }
            .create()
    }

    private fun restart() {
        activity?.let { activity ->
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(it)
            }
        }
        Process.killProcess(Process.myPid())
    }
}
