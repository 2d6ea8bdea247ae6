/*
 * Shows a compass button that turns against the map bearing and fades out at bearing zero.
 * attachToMap builds a CompassControlModel, sends clicks to it and subscribes to its bearing, and
 * detachFromMap closes both.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import ru.alneria.sdk.R
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.ui.FadeAnimator

class CompassControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(
    context,
    attrs,
    defStyle
) {
    private val control: View
    private val fadeAnimator: FadeAnimator
    private val closeables = mutableListOf<AutoCloseable>()

    init {
        inflate(context, R.layout.dgis_compas_control, this)
        control = findViewById<ImageButton>(R.id.dgis_compass)
        (control as ImageButton).visibility = View.INVISIBLE
        fadeAnimator = FadeAnimator(control)
    }

    override fun attachToMap(map: Map) {
        val model = CompassControlModel(map)

        control.setOnClickListener {
            model.onClicked()
        }

        closeables.add(model)

        closeables.add(model.bearingChannel.connect(::handleBearingChanged))
    }

    override fun detachFromMap(map: Map) {
        control.setOnClickListener(null)
        closeables.forEach { it.close() }
        closeables.clear()
    }

    private fun handleBearingChanged(bearing: Bearing) {
        // The bearing is negated so the icon counters the map's turn: a bearing of 30 gives a
        // rotation of -30.
        control.rotation = (-bearing.value.toFloat())
        // Any nonzero bearing, however small, keeps the button shown.
        fadeAnimator.isVisible = bearing.value != 0.0
    }
}
