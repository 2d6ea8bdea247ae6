package collapsible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list that collapses, with what ClickRouter (kind 11) reads; nothing opens it yet. */
class CollapsibleListSheet : BottomSheetDialogFragment() {

    var expanded: Boolean = true

    @JvmField
    var layoutHelper: LinearLayoutManager? = null

    @JvmField
    var recyclerView: RecyclerView? = null
}
