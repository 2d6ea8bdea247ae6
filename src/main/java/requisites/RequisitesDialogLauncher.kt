package requisites

import androidx.fragment.app.FragmentActivity as q_2
import androidx.fragment.app.FragmentManager as y_2

interface RequisitesDialogLauncher {
    /**
     * The requestCode lets the requester tell this dialog's result apart from others.
     */
    fun show(fragmentManager: q_2, requester: y_2, requestCode: Int)
}
