package documents.dialog

import androidx.fragment.app.FragmentActivity as q_2
import androidx.fragment.app.FragmentManager as y_2

interface DialogShower {
    /**
     * Both button labels are ready strings, not resource ids.
     */
    fun show(
        fragmentManager: q_2?,
        positiveButtonText: String,
        negativeButtonText: String,
        remoteMessage: y_2,
        multiTapBanner: Int
    )
}
