/*
 * A map marker made from an inflated layout that holds a waves view and a marker image. Two
 * resource properties store their value and push it into the matching child view, and
 * setWavesEnabled switches the wave animation on or off. The image view gets a
 * MarkerLayoutListener, built with this marker, for its layout changes.
 */
package app.map.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import marker.MarkerLayoutListener
import ru.zennomex.driver.R
import ru.zennomex.driver.map.implementation.view.WavesView

class MapMarkerView(context: Context) : FrameLayout(context) {

    @DrawableRes
    var markerImageResource: Int = R.drawable.ic_map_client
        set(value) {
            // The initial value is stored without running this setter, so the layout's own image
            // stays until the property is assigned. The safe call is needed because findViewById
            // may find nothing.
            field = value
            markerImageView?.setImageResource(value)
        }

    @ColorRes
    var wavesColorResource: Int = R.color.black_white
        set(value) {
            field = value
            wavesView?.waveColor = value
        }

    private var wavesView: WavesView? = null

    private var markerImageView: ImageView? = null

    init {
        // Inflating with attachToRoot set to true adds the layout as a child of this view, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context)
            .inflate(R.layout.view_map_waves, this, true)

        wavesView = findViewById(R.id.mapWavesView)
        markerImageView = findViewById(R.id.wavesMarkerImageView)

        markerImageView?.addOnLayoutChangeListener(MarkerLayoutListener(this))
    }

    fun setWavesEnabled(enabled: Boolean) {
        wavesView?.isWaveAnimationEnabled = enabled
    }
}
