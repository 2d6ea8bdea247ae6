package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.StatefulChannel

open class LanesControl
/**
 * Generates Java overloads for each trailing default, including the (Context, AttributeSet) form
 * used by XML inflation.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    layoutRes: Int = R.layout.dgis_navigator_lanes_control,
    private val ignoreActiveManeuver: Boolean = false,
    private val ignoreEdgeSeparators: Boolean = false
) : NavigationControl(context, attrs, defStyle) {

    /** Максимальное количество полос для отображения. По умолчанию значение равно 6. */
    var maxLanes: Int = 6
        set(value) {
            // Skips rebuilding lane images when the value is unchanged.
            if (field == value) return
            field = value
            // Without a model only the field is stored; the next updateUi call uses it.
            model?.let { updateUi(it, it.laneSignIndex) }
        }

    private val _visibilityChannel = MutableStatefulChannel<Boolean>(true)
    val visibilityChannel: StatefulChannel<Boolean> = _visibilityChannel

    private val control: LinearLayout

    init {
        inflate(context, layoutRes, this)
        control = findViewById(R.id.dgisNavigatorLaneControl)
        control.visibility = View.INVISIBLE
        // Subscribers see false until a non-empty lane set is shown.
        setVisibilityInternal(false)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DGisLanesControl, 0, 0)
        maxLanes = attributes.getInt(R.styleable.DGisLanesControl_dgis_maxLanes, maxLanes)
        attributes.recycle()
    }

    private fun setVisibilityInternal(value: Boolean) {
        _visibilityChannel.value = value
    }

    private fun updateUi(model: Model, laneIndex: Long?) = control.run {
        removeAllViews()
        val images = getImages(model, laneIndex?.toInt(), maxLanes, ignoreActiveManeuver, ignoreEdgeSeparators)
        images.forEach {
            addView(ImageView(this@LanesControl.context).apply { setImageResource(it) })
        }
        // INVISIBLE keeps the control's layout space when no lanes are shown.
        visibility = if (images.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        setVisibilityInternal(images.isNotEmpty())
    }

    override fun attachToModel(model: Model) {
        closeables += model.laneSignIndexChannel.connect { updateUi(model, it) }
        closeables += model.locationAvailableChannel.connect { available ->
            val alpha = if (available) 1.0f else 0.6f
            for (i in 0 until control.childCount) {
                control.getChildAt(i).alpha = alpha
            }
        }
    }
}
