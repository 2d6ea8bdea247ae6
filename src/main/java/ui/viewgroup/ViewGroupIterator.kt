/*
 * Walks a ViewGroup's children by index, reading childCount on every check so removals keep
 * iteration aligned.
 */
package ui.viewgroup

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val vg: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext() = index < vg.childCount

    /**
     * A null child from getChildAt, as past the last index, raises IndexOutOfBoundsException.
     */
    override fun next() = vg.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Steps the index back before removing, so the child that shifts into the freed slot is not
     * skipped.
     */
    override fun remove() = vg.removeViewAt(--index)
}
