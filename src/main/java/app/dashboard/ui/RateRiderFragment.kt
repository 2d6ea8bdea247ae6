/*
 * Shows a bottom sheet with thumbs-down and thumbs-up image buttons. When the view is created,
 * each button gets its own state-dependent oval background and a ClickListener built from this
 * fragment. onStart then calls updateBackground each time the sheet starts.
 */
package app.dashboard.ui

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.ui.click2.ClickListener
import orderfilter.ColorResources
import ru.zennomex.driver.R

class RateRiderFragment : BaseBottomSheetDialogFragment(R.layout.dashboard_rate_rider) {

    /**
     * Builds a new drawable on every call, so the two buttons never share one background's state.
     */
    private fun createButtonBackground(): StateListDrawable {
        val stateListDrawable = StateListDrawable()

        val pressedBackground = ColorResources.getDrawable(requireContext(), R.drawable.dashboard_ic_oval_stroke)
        // StateListDrawable uses the first entry whose states all match, so this pressed entry
        // must come before the plain enabled entry, or the enabled entry would also catch presses.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), pressedBackground)

        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource; requireNotNull throws if the drawable cannot be loaded.
        val defaultBackground = requireNotNull(
            ColorResources.getDrawable(requireContext(), R.drawable.dashboard_ic_oval)
                ?.mutate()
                ?.apply {
                    setTint(ColorResources.getColor(requireContext(), R.color.dashboard_rate_rider_enabled))
                }
        )
        // A disabled view matches neither entry and shows no background.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), defaultBackground)

        return stateListDrawable
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            findViewById<ImageView>(R.id.thumbsDownImageView).apply {
                background = createButtonBackground()
                    .also {
                        setOnClickListener(ClickListener(this@RateRiderFragment))
                    }
            }

            findViewById<ImageView>(R.id.thumbsUpImageView).apply {
                background = createButtonBackground()
                    .also {
                        setOnClickListener(ClickListener(this@RateRiderFragment))
                    }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
