/*
 * A text button that sends the road event when tapped. After it is attached to an
 * AddRoadEventCardModel, it forwards clicks to onSendClicked and dims its text while
 * canSendChannel is false. Each binding goes into the inherited closeables, so detachFromModel
 * undoes all of them.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.alneria.sdk.R
import ru.alneria.sdk.platform.DirectUiThreadExecutor

public class AddRoadEventButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AddRoadEventControl(context, attrs, defStyle) {

    private val view: TextView

    init {
        inflate(context, R.layout.dgis_add_road_event_button, this)

        view = findViewById(R.id.dgisAddRoadEventButton)
    }

    override fun attachToModel(model: AddRoadEventCardModel) {
        view.setOnClickListener { model.onSendClicked() }

        // Clearing the listener on close stops taps from reaching a model that has been detached
        // or replaced.
        closeables.add(AutoCloseable {
            view.setOnClickListener(null)
        })

        // The connection is kept so that detaching stops colour updates. DirectUiThreadExecutor
        // delivers the value on the UI thread, where the TextView may be changed.
        closeables.add(model.canSendChannel.connect(DirectUiThreadExecutor) { canSend ->
            val color = if (canSend) {
                R.color.dgis_on_secondary
            } else {
                R.color.dgis_on_secondary_dimmed
            }

            view.setTextColor(ContextCompat.getColor(context, color))
        })
    }
}
