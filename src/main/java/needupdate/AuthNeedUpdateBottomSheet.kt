/*
 * Bottom sheet inflated from its own layout that wires the update button to a ClickDispatcher and
 * clips the picture to its outline.
 */
package needupdate

import android.view.View
import android.widget.ImageView
import app.bottomsheet.BottomSheetFragment
import app.permission.flow.ClickDispatcher
import app.ui.fill.ButtonView
import ru.zennomex.driver.R

class AuthNeedUpdateBottomSheet : BottomSheetFragment(R.layout.auth_need_update_bottom_sheet) {

    /**
     * Returns true for every back press, whatever the sheet's state.
     */
    override fun onBackPressed(): Boolean = true

    override fun initViews(view: View) {
        view.findViewById<ButtonView>(R.id.updateAppButton).setOnClickListener(ClickDispatcher(this))
        view.findViewById<ImageView>(R.id.pictureImageView).clipToOutline = true
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
