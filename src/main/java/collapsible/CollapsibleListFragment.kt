package collapsible

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list that collapses, with what ClickRouter (kind 10) reads; nothing opens it yet. */
class CollapsibleListFragment : Fragment() {

    var expanded: Boolean = true

    @JvmField
    var layoutHelper: LinearLayoutManager? = null

    @JvmField
    var recyclerView: RecyclerView? = null
}
