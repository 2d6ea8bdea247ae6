package app.blocking.reclassification

import android.view.View
import app.banner.ActionBanner

/**
 * The dialog's action button: hands the banner's URL to the dialog's callback and closes the
 * dialog as closed by its action (so no close click is logged).
 */
class ReclassificationActionListener(
    private val dialog: CarReclassificationDialog,
    private val banner: ActionBanner,
    val actionName: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.closedByAction = true
        dialog.callback?.onResult(banner.url)
        dialog.dismiss()
    }
}
