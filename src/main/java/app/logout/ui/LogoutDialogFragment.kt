/*
 * A bottom sheet with a logout button whose clicks go to a ClickDispatcher2 built with this
 * fragment. If the button is missing, it is skipped.
 */
package app.logout.ui

import android.view.View
import android.widget.Button
import app.bottomsheet.BottomSheetFragment
import map.widget.ClickDispatcher2
import ru.zennomex.driver.R

class LogoutDialogFragment : BottomSheetFragment(layoutResId = R.layout.fragment_logout_dialog) {

    override fun initViews(view: View) {
        view.findViewById<Button>(R.id.buttonLogout)?.setOnClickListener(ClickDispatcher2(this))
    }
}
