package documents.dialog

import androidx.fragment.app.FragmentActivity as q_2
import androidx.fragment.app.FragmentManager as y_2

interface DialogShower {
    /**
     * Opens the fuel screen in containerId, preselecting the station given by pdfUrl or htmlUrl.
     */
    fun show(
        activity: q_2?,
        pdfUrl: String?,
        htmlUrl: String?,
        fragmentManager: y_2,
        containerId: Int
    )
}
