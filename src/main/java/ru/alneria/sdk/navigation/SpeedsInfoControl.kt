/*
 * Shows the current ground speed and the maximum allowed speed for the current route section, both
 * converted from meters per second to whole km/h. attachToModel subscribes to five model channels
 * and adds each connection to closeables. The route channel caches the route's speed limits, and
 * the max-speed-limit index channel looks entries up in that cache. If no route has arrived yet,
 * the lookup finds nothing and the limit badge stays hidden. The exceeding-limit channel switches
 * the badge's background and text color.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import ru.alneria.sdk.R

class SpeedsInfoControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationControl(context, attrs, defStyleAttr) {
    /**
     * Empty until the route channel delivers, so any index lookup before then returns null and the
     * badge is hidden.
     */
    private var maxSpeedLimits: List<SpeedLimitInfo> = emptyList()
    private val maxAllowedSpeedTextView: TextView
    private val currentSpeedTextView: TextView

    init {
        inflate(context, R.layout.dgis_navigator_speeds_info_control, this)
        maxAllowedSpeedTextView = findViewById(R.id.dgisNavigatorMaxAllowedSpeedTextView)
        currentSpeedTextView = findViewById<TextView>(R.id.dgisNavigatorCurrentSpeedTextView)
        setMaxAllowedSpeedTextColor(false)
    }

    /**
     * Text is dgis_textOnDark when the limit is exceeded or in night mode, and dgis_textOnLight
     * only in day mode without exceeding.
     */
    private fun setMaxAllowedSpeedTextColor(redColored: Boolean) {
        val typedValue = TypedValue()

        context.theme.resolveAttribute(
            if (redColored) R.attr.dgis_textOnDark
            else if (resources.configuration.isNightMode) R.attr.dgis_textOnDark
            else R.attr.dgis_textOnLight,
            typedValue,
            true
        )

        maxAllowedSpeedTextView.setTextColor(typedValue.data)
    }

    override fun attachToModel(model: Model) {
        closeables.add(model.locationAvailableChannel.connect { locationAvailable ->
            maxAllowedSpeedTextView.alpha = if (locationAvailable) 1.0f else 0.6f
        })
        closeables.add(model.routeChannel.connect {
            maxSpeedLimits = it.maxSpeedLimits
        })
        closeables.add(
            model.locationChannel.connect { location ->
                location?.groundSpeed?.let {
                    // toInt truncates rather than rounds, so a converted 59.9 is shown as 59.
                    currentSpeedTextView.text = metersPerSecondToKilometersPerHour(it.value).toInt().toString()
                } ?: run {
                    currentSpeedTextView.text = ""
                }
            }
        )
        closeables.add(
            model.maxSpeedLimitIndexChannel.connect { maxSpeedLimitIndex ->
                val maxSpeedLimit = maxSpeedLimitIndex?.let {
                    maxSpeedLimits.getOrNull(it.toInt())?.speedLimit
                }
                // The badge is hidden for a null index, an index outside the cached list, or a
                // limit whose integer part is 0 (for example 0.5 m/s).
                if (maxSpeedLimit != null && maxSpeedLimit.toInt() != 0) {
                    maxAllowedSpeedTextView.visibility = View.VISIBLE
                    maxAllowedSpeedTextView.text = metersPerSecondToKilometersPerHour(maxSpeedLimit.toDouble()).toInt().toString()
                } else {
                    maxAllowedSpeedTextView.visibility = View.GONE
                }
            }
        )
        closeables.add(
            model.exceedingMaxSpeedLimitChannel.connect { exceedingSpeedLimit ->
                maxAllowedSpeedTextView.setBackgroundResource(
                    if (exceedingSpeedLimit) R.drawable.dgis_speed_limit_background_active
                    else R.drawable.dgis_speed_limit_background
                )

                setMaxAllowedSpeedTextColor(exceedingSpeedLimit)
            }
        )
    }
}
