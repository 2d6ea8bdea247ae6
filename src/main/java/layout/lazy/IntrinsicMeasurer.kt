/*
 * Declares getIntrinsicWidth, which maps an AlignmentLine argument to an integer width.
 */
package layout.lazy

import androidx.compose.ui.layout.AlignmentLine

interface IntrinsicMeasurer{
    fun getIntrinsicWidth(height: AlignmentLine): Int
}
