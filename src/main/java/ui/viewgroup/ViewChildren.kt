/*
 * Presents a ViewGroup's children as a Sequence that builds a fresh index-based iterator each time
 * it is iterated.
 */
package ui.viewgroup

import android.view.View
import android.view.ViewGroup

object ViewChildren {

    fun children(group: ViewGroup): Sequence<View> = ViewChildrenSequence(group)

    class ViewChildrenSequence(val vg: ViewGroup) : Sequence<View> {

        override fun iterator() = ViewGroupIterator(vg)
    }
}
