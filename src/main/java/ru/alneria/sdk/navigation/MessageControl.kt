/*
 * Shows a fading message bubble for a route re-search or a lost location. getMessage picks the
 * message from the current and previous State and from location availability. The bubble hides
 * when getMessage returns NONE.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.alneria.sdk.R
import ru.alneria.sdk.milliseconds
import ru.alneria.sdk.ui.FadeAnimator

class MessageControl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NavigationControl(context, attrs, defStyle) {
    /**
     * The layout is inflated into this view before the TextView is looked up. The TextView starts
     * invisible until the fade animator shows it.
     */
    private val control: TextView = run {
        inflate(context, R.layout.dgis_navigator_message_control, this)
        findViewById<TextView>(R.id.dgisNavigatorMessageControl).apply { visibility = INVISIBLE }
    }
    private val fadeAnimator =
        FadeAnimator(control, 200.milliseconds, 500.milliseconds, minVisibleDuration = 2_000.milliseconds)
    /**
     * Holds the last State received from stateChannel and stays null until the first update.
     */
    private var state: State? = null

    private fun updateMessage(state: State, prevState: State?, badLocation: Boolean) {
        val message = getMessage(state, prevState, badLocation)
        if (message == Message.NONE) {
            fadeAnimator.isVisible = false
            return
        }
        val title = when (message) {
            Message.ROUTE_RESEARCH -> context.getString(R.string.dgis_route_re_search)
            Message.BAD_LOCATION -> context.getString(R.string.dgis_missing_gps)
            // Not reachable after the early return, but the branch is required because this when
            // is an exhaustive expression.
            Message.NONE -> ""
        }
        control.text = title
        control.setBackgroundResource(if (message == Message.BAD_LOCATION) R.drawable.dgis_navigator_message_background_warning else R.drawable.dgis_navigator_message_background)
        fadeAnimator.isVisible = true
    }

    override fun attachToModel(model: Model) {
        closeables += model.stateChannel.connect {
            // The update runs before state is stored, so the earlier state arrives as prevState.
            updateMessage(it, state, !model.locationAvailable)
            state = it
        }

        closeables += model.locationAvailableChannel.connect {
            updateMessage(model.state, state, !it)
        }
    }
}
