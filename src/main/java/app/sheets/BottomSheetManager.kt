package app.sheets

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetFragment

/**
 * Holds the registration chat's list for the chat rows: its width is the width that the
 * bubbles may take. The fragment clears it when its view goes.
 */
class BottomSheetManager(var recyclerView: RecyclerView?) {

    val container: View?
        get() = recyclerView

    /**
     * Closes every sheet the registration router opened over the chat (they sit in the activity's
     * fragment manager); the chat that owns the list stays. Does nothing once the list is cleared.
     */
    fun dismissAll() {
        val list = recyclerView ?: return
        val owner = FragmentManager.findFragment<Fragment>(list)
        owner.requireActivity().supportFragmentManager.fragments
            .filter { it !== owner }
            .forEach { sheet ->
                when (sheet) {
                    is BottomSheetFragment -> sheet.closeBottomSheet()
                    is DialogFragment -> sheet.dismissAllowingStateLoss()
                }
            }
    }
}
