/*
 * Shows the name of the road at the current route position. The name is looked up in the latest
 * route's road names by the index the model reports. When there is no name to show, the text is
 * cleared and its background hidden. Lack of location dims the text.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ru.alneria.sdk.R

/**
 * Компонент для отображения названия дороги.
 */
class RoadNameControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    NavigationControl(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.dgis_navigator_road_name_control, this)
    }

    private var roadNames: List<RoadNameInfo> = listOf()

    override fun attachToModel(model: Model) {
        val roadNameTextView = findViewById<TextView>(R.id.dgisNavigatorRoadName)
        val roadNameBackground = findViewById<View>(R.id.dgisNavigatorRoadNameBackground)

        // INVISIBLE rather than GONE, so the background keeps its space in the layout.
        val reset = {
            roadNameTextView.text = ""
            roadNameBackground.visibility = View.INVISIBLE
        }

        closeables.add(model.locationAvailableChannel.connect { isAvailable ->
            roadNameTextView.alpha = if (isAvailable) 1.0f else 0.6f
        })

        closeables.add(model.routeChannel.connect {
            // A new route clears the displayed name before its names replace the stored list.
            reset()
            roadNames = it.roadNames
        })

        closeables.add(model.roadNameIndexChannel.connect { value ->
            val roadName = value
                ?.let { roadNames.getOrNull(it.toInt()) }
                ?.roadName
            // A null index, an index outside the list and an empty name all end here.
            if (roadName.isNullOrEmpty()) {
                reset()
                return@connect
            }

            roadNameTextView.text = roadName
            roadNameBackground.visibility = View.VISIBLE
        })
    }
}
