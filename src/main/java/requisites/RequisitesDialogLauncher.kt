package requisites

import androidx.fragment.app.q_2
import androidx.fragment.app.y_2

interface RequisitesDialogLauncher {
    /**
     * The requestCode lets the requester tell this dialog's result apart from others.
     */
    fun show(fragmentManager: q_2, requester: y_2, requestCode: Int)
}
