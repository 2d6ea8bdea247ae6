/*
 * Shows the remaining distance and time to the destination in a navigation panel. The data comes
 * from model channel subscriptions that attachToModel opens. The route channel stores the total
 * route length, and the route position channel measures what is left against it. Time from the
 * duration channel, and redraws after a tap, go through durationToUiString, whose format follows
 * durationAsDateTime. That flag is kept across view recreation by SavedState.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ru.alneria.sdk.Duration
import ru.alneria.sdk.R
import ru.alneria.sdk.routing.RouteDistance
import ru.alneria.sdk.routing.meters
import ru.alneria.sdk.routing.minus

/**
 * Панель с информацией об оставшемся маршруте до цели.
 */
class RemainingRouteInfoControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    NavigationControl(context, attrs, defStyle) {

    /**
     * Runs before the property initializers below, so the layout is already inflated when their
     * findViewById calls look up the child views.
     */
    init {
        inflate(context, R.layout.dgis_navigator_remaining_route_info_control, this)
    }

    /**
     * Флаг, определяющий вид отображения оставшегося времени.
     * true - отображение в виде даты-времени
     * false - отображение в виде продолжительности в минутах и часах
     */
    var durationAsDateTime: Boolean = false
        /**
         * Сеттер для переключения формата отображения времени с обновлением текущей продолжительности модели
         * @param value
         */
        set(value) {
            field = value
            // Redraws at once from the model's current duration; with no model or no duration the
            // text shows two dashes.
            updateTimeTextView(model?.duration)
        }

    private val control: View = findViewById(R.id.dgisNavigatorRemainingRouteInfo)
    private val distanceTextView: TextView = findViewById(R.id.dgisNavigatorRemainingDistanceTextView)
    private val timeTextView: TextView = findViewById(R.id.dgisNavigatorApproximateArrivalTimeTextView)
    private val counters: View = findViewById(R.id.dgisNavigatorRemainingRouteInfoCounters)
    private val arrivalTextView: View = findViewById(R.id.dgisNavigatorArrivalTextView)
    /**
     * Zero until the route channel delivers a route; remaining distance is computed against this
     * value.
     */
    private var routeLength = RouteDistance(0)

    private fun durationToUiString(value: Duration): String =
        if (durationAsDateTime) {
            durationToUiStringDateTime(value)
        } else {
            durationToUiStringDuration(value)
        }

    /**
     * Splits whole minutes into hours and leftover minutes. For example, 125 gives 2 hours plus 5
     * with the short minute unit, 120 gives only 2 hours, and 45 gives 45 with the standalone
     * minute unit.
     */
    private fun durationToUiStringDuration(value: Duration): String {
        val stringBuilder = StringBuilder()
        var value = value.inMinutes
        // Durations under a minute are raised to one, so the result is never an empty string.
        if (value < 1L) value = 1L
        val roundedHours = value / 60
        if (roundedHours > 0) {
            value -= roundedHours * 60
            stringBuilder.append(roundedHours).append(" ")
                .append(context.resources.getString(R.string.dgis_h__hours))
        }

        if (value > 0L) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" ").append(value).append(" ")
                    .append(context.resources.getString(R.string.dgis_m__minutes))
            } else {
                stringBuilder.append(value).append(" ")
                    .append(context.resources.getString(R.string.dgis_min__minutes))
            }
        }

        return stringBuilder.toString()
    }

    private fun updateTimeTextView(value: Duration?) {
        timeTextView.text = value?.let { durationToUiString(it) } ?: "--"
    }

    override fun attachToModel(model: Model) {
        // Dims the distance, time and arrival texts to 60 percent opacity while location is
        // unavailable.
        closeables.add(model.locationAvailableChannel.connect { isAvailable ->
            val alpha = if (isAvailable) 1.0f else 0.6f
            distanceTextView.alpha = alpha
            timeTextView.alpha = alpha
            arrivalTextView.alpha = alpha
        })

        closeables.add(model.routePositionChannel.connect { routePosition ->
            distanceTextView.text = if (routePosition != null) {
                // Remaining distance is the total length minus the distance already covered: a
                // 5000 m route at 1200 m gives 3800 m, truncated to an integer before formatting.
                val distance = routeLength - routePosition.routePoint.distance
                metersToUiString(distance.meters.toInt(), context)
            } else {
                "--"
            }
        })

        closeables.add(model.durationChannel.connect {
            updateTimeTextView(it)
        })

        // Only stores the length; the distance text changes on the next route position update.
        closeables.add(model.routeChannel.connect {
            routeLength = it.trafficRoute.route.geometry.length
        })

        closeables.add(model.stateChannel.connect {
            // A finished state swaps the counters for the arrival label; any other state brings
            // the counters back.
            if (it == State.FINISHED) {
                arrivalTextView.visibility = View.VISIBLE
                counters.visibility = View.GONE
            } else {
                arrivalTextView.visibility = View.GONE
                counters.visibility = View.VISIBLE
            }
        })

        // Tapping the panel switches between arrival clock time and remaining duration.
        setOnClickListener {
            durationAsDateTime = !durationAsDateTime
            updateTimeTextView(model.duration)
        }
    }

    override fun detachFromModel(model: Model) {
        // Removes the tap listener, which holds the model being detached.
        setOnClickListener(null)
        super.detachFromModel(model)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        // A state that is not a SavedState goes to the superclass unchanged, and the format falls
        // back to duration.
        super.onRestoreInstanceState(savedState?.superSavedState ?: state)
        durationAsDateTime = savedState?.durationAsDateTime ?: false
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superSavedState = superState, durationAsDateTime = durationAsDateTime)
    }

    class SavedState(
        val superSavedState: Parcelable?,
        val durationAsDateTime: Boolean
    ) : View.BaseSavedState(superSavedState) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Write order must match the read order in createFromParcel: the parent state first,
            // then the flag as an int.
            parcel.writeParcelable(superSavedState, flags)
            parcel.writeInt(if (durationAsDateTime) 1 else 0)
        }

        companion object {
            @JvmField
            @Suppress("unused") //required by Android
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(
                        superSavedState = parcel.readParcelable(SavedState::class.java.classLoader),
                        durationAsDateTime = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
    }
}
