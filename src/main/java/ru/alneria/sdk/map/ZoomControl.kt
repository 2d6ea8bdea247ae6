/*
 * A map control view that inflates a layout with two image buttons and links them to a
 * ZoomControlModel created for the attached map. attachToMap builds the model first, then wires
 * each button, so attachButton always finds a model to dereference. Each button's enabled state
 * follows the model's channel, and touch down, up and cancel report pressed state back to the
 * model. detachFromMap removes the touch listeners, closes every channel subscription and closes
 * the model.
 */
package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageButton
import ru.alneria.sdk.R

public class ZoomControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(context, attrs, defStyle) {
    private var model: ZoomControlModel? = null
    private val closeables: MutableList<AutoCloseable> = ArrayList()


    init {
        FrameLayout.inflate(context, R.layout.dgis_zoom_control, this)

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun attachButton(id: Int, button: ZoomControlButton) {
        val currentModel = model!!
        val view = findViewById<ImageButton>(id)
        closeables.add(currentModel.isEnabled(button).connect { enabled ->
            view.isEnabled = enabled
            // A button that turns disabled is reported as released, so the model is not left
            // holding it pressed.
            if (!enabled) {
                currentModel.setPressed(button, false)
            }
        })
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    currentModel.setPressed(button, true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    currentModel.setPressed(button, false)
                }
            }
            // Returning false leaves the touch unconsumed, so the ImageButton's own handling still
            // runs.
            false
        }
    }


    override fun attachToMap(map: Map) {
        model = ZoomControlModel(map)
        attachButton(R.id.dgis_zoom_in, ZoomControlButton.ZOOM_IN)
        attachButton(R.id.dgis_zoom_out, ZoomControlButton.ZOOM_OUT)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun detachFromMap(map: Map) {
        findViewById<ImageButton>(R.id.dgis_zoom_in)
            .setOnTouchListener(null)
        findViewById<ImageButton>(R.id.dgis_zoom_out)
            .setOnTouchListener(null)

        // Closing the subscriptions stops enabled-state updates from reaching the views.
        closeables.forEach(AutoCloseable::close)
        closeables.clear()

        model?.close()
    }

}
