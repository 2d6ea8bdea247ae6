package marker

import android.view.View
import ru.zennomex.driver.R

/**
 * Keeps a map marker's waves (app.map.view.MapMarkerView) centred on its image: each time the
 * image is laid out, the waves view is moved so that its centre is the image's centre.
 */
class MarkerLayoutListener(private val markerView: View) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val waves = markerView.findViewById<View>(R.id.mapWavesView) ?: return
        waves.translationX = (left + right - waves.left - waves.right) / 2f
        waves.translationY = (top + bottom - waves.top - waves.bottom) / 2f
    }
}
