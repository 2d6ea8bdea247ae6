package error.handling

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bottomsheet.SimpleBottomSheetDialogFragment
import app.bottomsheet.ui.DialogHelper
import ru.zennomex.driver.R
import ui.dialog.DialogModel

/**
 * The dialogs menu's route for a robot switch the server refused for want of a car (DialogsFragment's
 * errorSwitchingRobotRouter, DriverStatus.NO_CAR): the server's [title] in the app's simple sheet, with an OK button.
 */
class NoCarErrorNavigator : PermissionRequester {

    override fun requestPermission(context: Activity, fragmentManager: FragmentManager, container: Int, title: String) {
        val model = DialogModel("", title, "", context.getString(R.string.ok), true, null, false)
        DialogHelper.showDialogWithOptions(
            SimpleBottomSheetDialogFragment().apply { arguments = bundleOf("model" to model) },
            context,
            fragmentManager,
            container,
            TAG
        )
    }

    companion object {
        const val TAG = "NoCarErrorNavigator"
    }
}
