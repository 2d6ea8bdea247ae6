package app.sheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the registration chat's list for the chat rows: its width is the width that the
 * bubbles may take. The fragment clears it when its view goes.
 */
class BottomSheetManager(var recyclerView: RecyclerView?) {

    val container: View?
        get() = recyclerView
}
