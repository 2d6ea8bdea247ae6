/*
 * A map control view with one image button. While attached to a map, it shows a native model's
 * enabled state on the button and passes clicks to that model. attachToMap creates the model and
 * subscribes to its channel. detachFromMap removes the click listener, closes the subscription and
 * then closes the model.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import ru.alneria.sdk.R

internal class MyLocationControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MapControl(context, attrs, defStyle) {

    private var model: MyLocationControlModel? = null
    /**
     * Handle returned by connect. Closing it stops enabled-state updates from reaching the button.
     */
    private var enabledChannelCloseable: AutoCloseable? = null

    init {
        FrameLayout.inflate(context, R.layout.dgis_my_location_control, this)
    }

    override fun attachToMap(map: Map) {
        val model = MyLocationControlModel(map)
        val button = findViewById<ImageButton>(R.id.dgis_my_location)
        enabledChannelCloseable = model.isEnabledChannel.connect { button.isEnabled = it }
        button.setOnClickListener { model.onClicked() }
        this.model = model
    }

    override fun detachFromMap(map: Map) {
        findViewById<ImageButton>(R.id.dgis_my_location).setOnClickListener(null)
        enabledChannelCloseable?.close()
        enabledChannelCloseable = null
        model?.close()
    }
}
