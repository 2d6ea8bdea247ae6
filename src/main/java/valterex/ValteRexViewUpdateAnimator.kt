/*
 * Wraps a MapMarkerView for one rider marker and keeps it in step with incoming RiderMarker
 * models. The constructor builds the view from the first marker's type and alert flag. bind
 * compares each new model with the stored one, updates only the view properties whose inputs
 * changed, and reports when the underlying map marker differs. The stored model also drives
 * getMarkerState, equals and hashCode, so two instances are equal exactly when their last bound
 * models are equal.
 */
package valterex

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.map.marker.Marker as Marker2
import app.map.marker.RiderMarker
import app.map.marker.RiderMarkerType
import app.map.view.MapMarkerView
import app.ui.binding.ModelViewBinder
import ru.zennomex.driver.R

/**
 * Создает View для маркера, умеющую автоматически анимировать поступающие в нее обновления.
 *
 */
class ValteRexViewUpdateAnimator(
    context: Context,
    riderMarker: RiderMarker
) : ModelViewBinder<View, RiderMarker> {

    /**
     * Last bound model: it starts as the constructor's marker, and bind replaces it after
     * comparing.
     */
    private var riderMarker: RiderMarker? = riderMarker
    private val view: MapMarkerView

    init {
        val riderMarkerType = riderMarker.riderMarkerType
        view = MapMarkerView(context).also {
            it.wavesColorResource = getWavesColorRes(riderMarkerType)
            it.markerImageResource = getMarkerImageRes(riderMarkerType)
            it.setWavesEnabled(riderMarker.alert)
        }
    }

    override fun getView(): View = view

    override fun bind(newAnimatedMarker: RiderMarker, onMarkerChanged: ((Marker2) -> Unit)?) {
        // Waves are toggled only when alert changes; for example, true to false calls
        // setWavesEnabled(false), while equal flags skip the call.
        if (riderMarker?.alert != newAnimatedMarker.alert) {
            view.setWavesEnabled(newAnimatedMarker.alert)
        }
        val previousType = riderMarker?.riderMarkerType
        val riderMarkerType = newAnimatedMarker.riderMarkerType
        // Colour and image both derive from the type, so they are refreshed together and only when
        // the type changes.
        if (previousType != riderMarkerType) {
            view.wavesColorResource = getWavesColorRes(riderMarkerType)
            view.markerImageResource = getMarkerImageRes(newAnimatedMarker.riderMarkerType)
        }

        val newMarker = newAnimatedMarker.animatedMarker.marker
        val oldMarker = riderMarker?.animatedMarker?.marker

        // onMarkerChanged is optional and receives the new marker only when it is not equal to the
        // previous one.
        if (oldMarker != newMarker) {
            onMarkerChanged?.invoke(newMarker)
        }

        // Stored last so that every comparison above sees the previous model.
        riderMarker = newAnimatedMarker
    }

    @DrawableRes
    fun getMarkerImageRes(riderMarkerType: RiderMarkerType) = when (riderMarkerType) {
        RiderMarkerType.DEFAULT -> R.drawable.ic_map_client
        RiderMarkerType.RIDER_IS_COMING_OUT -> R.drawable.ic_map_client_came_out
        RiderMarkerType.RIDER_ASK_TO_FOLLOW -> R.drawable.ic_map_client_share_coordinates
        RiderMarkerType.OUTDATED_RIDER_COORDINATES -> R.drawable.ic_map_client_no_coordinates
    }

    @ColorRes
    fun getWavesColorRes(riderMarkerType: RiderMarkerType) = when (riderMarkerType) {
        RiderMarkerType.DEFAULT -> R.color.map_client
        RiderMarkerType.RIDER_IS_COMING_OUT -> R.color.map_client_came_out
        RiderMarkerType.RIDER_ASK_TO_FOLLOW -> R.color.map_client_share_coordinates
        RiderMarkerType.OUTDATED_RIDER_COORDINATES -> R.color.map_client_no_coordinates
    }

    fun getMarkerState(): Marker2? {
        return riderMarker?.animatedMarker?.marker
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ValteRexViewUpdateAnimator::class.java) return false

        other as ValteRexViewUpdateAnimator

        if (riderMarker != other.riderMarker) return false

        return true
    }

    override fun hashCode(): Int {
        return riderMarker?.hashCode() ?: 0
    }
}
