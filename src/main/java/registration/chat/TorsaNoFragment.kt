package registration.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.bottomsheet.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * The registration chat as the welcome screen opens it while the new bottom sheets are off: added with no
 * container, it shows itself as a bottom sheet dialog, expanded to the full height, that holds the chat,
 * TorsaNoFragment2, as its child.
 */
class TorsaNoFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.WilhelmCoreBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        // The chat opens at the full height and only collapses, as the sheet does: the dialog is what closes.
        val chat = TorsaNoFragment2().apply {
            arguments = bundleOf(
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                "user_touch_mode" to BottomSheetFragment.UserTouchMode.ENABLED.name,
                "collapsible" to true,
                "modal" to false
            )
        }
        childFragmentManager.beginTransaction().add(R.id.container, chat).commit()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.run {
            findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        const val TAG = "registration.chat.TorsaNoFragment"
    }
}
