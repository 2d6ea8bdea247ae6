/*
 * Wraps a text Layout as a function giving each line's width.
 */
package map.widget

import android.text.Layout

internal class LineWidthProvider(val layout: Layout) : (Int) -> Float {
    override fun invoke(line: Int): Float = layout.getLineWidth(line)
}
