/*
 * Android map button that shows traffic status. It inflates its layout once, hidden. attachToMap
 * creates a TrafficControlModel, routes each state from the model's channel to update() and
 * forwards button clicks to the model. detachFromMap closes both and drops the model, so clicks
 * while detached do nothing. update() redraws the background tint, icon tint, score circle, score
 * text and loading spinner from one TrafficControlState.
 */
package ru.alneria.sdk.traffic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapControl

public class TrafficControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : MapControl(context, attrs, defStyle) {

    /**
     * Holds everything opened by attachToMap; detachFromMap closes all of it and clears it.
     */
    private val closeables = mutableListOf<AutoCloseable>()
    /**
     * Null while detached, so the click listener's safe call does nothing then.
     */
    private var model : TrafficControlModel? = null

    init {
        FrameLayout.inflate(context, R.layout.dgis_traffic_control, this)
        findViewById<ImageButton>(R.id.dgisTrafficControlButton).setOnClickListener {
            model?.onClicked()
        }

        // Stays invisible until update() receives a status other than HIDDEN.
        findViewById<View>(R.id.dgisTrafficControl).visibility = View.INVISIBLE
    }

    private fun update(state: TrafficControlState) {
        val v = findViewById<View>(R.id.dgisTrafficControl)

        // Also stops the spinner, so no animation keeps running on a view that is not shown.
        if (state.status == TrafficControlStatus.HIDDEN) {
            v.visibility = View.INVISIBLE
            v.findViewById<View>(R.id.dgisTrafficControlLoadingIndicator).clearAnimation()
            return
        }

        v.visibility = View.VISIBLE

        val enabled = state.status == TrafficControlStatus.ENABLED

        run {
            val btn = findViewById<ImageButton>(R.id.dgisTrafficControlButton)
            // Only DISABLED with a score colours the background. For example, DISABLED with score
            // 5 uses 5.toTrafficColor(), while ENABLED with score 5 keeps the normal background
            // and colours the circle instead.
            val colorRes = when {
                state.status == TrafficControlStatus.DISABLED && state.score != null -> state.score.toTrafficColor()
                else -> R.color.dgis_map_control_background_normal
            }
            btn.backgroundTintList = ContextCompat.getColorStateList(btn.context, colorRes)

            // The icon is blue only while enabled with no score.
            val iconColorRes = when {
                enabled && state.score == null -> R.color.dgis_blue
                else -> R.color.dgis_map_control_foreground_normal
            }

            ImageViewCompat.setImageTintList(btn, ContextCompat.getColorStateList(btn.context, iconColorRes))
        }

        run {
            val btn = findViewById<View>(R.id.dgisTrafficControlCircle)
            if (state.score == null) {
                btn.visibility = View.GONE
            }
            else {
                btn.visibility = View.VISIBLE
                val colorRes = when {
                    enabled -> state.score.toTrafficColor()
                    else -> R.color.dgis_map_control_background_normal
                }
                btn.backgroundTintList = ContextCompat.getColorStateList(btn.context, colorRes)
            }
        }

        run {
            val btn = findViewById<TextView>(R.id.dgisTrafficControlText)
            if (state.score == null) {
                btn.visibility = View.GONE
            }
            else {
                btn.visibility = View.VISIBLE
                btn.text = state.score.toString()

                val colorRes = when {
                    enabled -> android.R.color.white
                    else -> R.color.dgis_map_control_foreground_normal
                }

                btn.setTextColor(ContextCompat.getColor(btn.context, colorRes))
            }
        }

        run {
            val indicator = findViewById<View>(R.id.dgisTrafficControlLoadingIndicator)
            if (state.status == TrafficControlStatus.LOADING) {
                indicator.visibility = View.VISIBLE
                // One full turn about the view's own centre every 2.5 seconds at constant speed;
                // repeatCount -1 repeats it without end.
                val anim = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                anim.duration = 2500
                anim.repeatCount = -1
                anim.interpolator = LinearInterpolator()
                indicator.startAnimation(anim)
            }
            else {
                indicator.visibility = View.GONE
                indicator.clearAnimation()
            }
        }
    }

    override fun attachToMap(map: Map) {
        val model = TrafficControlModel(map)

        // Tracking the model lets detach close the native model as well as the subscription.
        closeables.add(model)
        // The handle returned by connect is stored so that detaching ends the subscription.
        closeables.add(model.stateChannel.connect { update(it) })

        this.model = model
    }

    override fun detachFromMap(map: Map) {
        // Closes every handle, then clears the list so a later attach starts empty.
        closeables.forEach { it.close() }
        closeables.clear()

        this.model = null
    }
}
