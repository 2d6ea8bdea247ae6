/*
 * Brings an existing AnimatedTextSwitcher in line with IndicatorState on each call: text is set
 * only when it differs, while alpha always follows bodyAppearanceProgress.
 */
package belvirex

import android.widget.TextView
import text2.AnimatedTextSwitcher

class IndicatorTextUpdater(
    private val state: IndicatorState
) : Function1<AnimatedTextSwitcher, Unit> {
    override fun invoke(switcher: AnimatedTextSwitcher) {
        // Assumes the current child is a TextView; any other view makes this cast throw.
        val currentText = (switcher.currentView as TextView).text
        val newText = state.description.value
        if (currentText != newText) {
            switcher.setText(newText)
        }
        switcher.alpha = state.bodyAppearanceProgress.value
    }
}
