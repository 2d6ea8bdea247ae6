/*
 * Builds an AnimatedTextSwitcher from a Context, seeded once with the description currently held
 * in IndicatorState. The state is read only at creation, so later changes to description are not
 * picked up here.
 */
package belvirex

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import text2.AnimatedTextSwitcher

/**
 * Создаёт переключатель текста, показывающий описание из состояния индикатора
 */
internal class IndicatorTextSwitcherFactory(
    private val paddingStart: Int,
    private val state: IndicatorState
) : Function1<Context, AnimatedTextSwitcher> {
    override fun invoke(ctx: Context): AnimatedTextSwitcher =
        ctx.run {
            AnimatedTextSwitcher(this).apply {
                // The switcher itself is handed to ViewFactory, which supplies the child views it
                // switches between.
                setFactory(ViewFactory(this))
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                // The this@ qualifier is required: inside apply, a bare paddingStart would resolve
                // to the switcher's own View.paddingStart.
                setPadding(this@IndicatorTextSwitcherFactory.paddingStart, 0, 0, 0)
                setCurrentText(state.description.value)
                // With clipping off on both, children may draw outside the switcher's bounds and
                // over its padding.
                clipChildren = false
                clipToPadding = false
            }
        }
}
