/*
 * A map marker that inflates a zone meta layout into itself and exposes its title and subtitle
 * text views for callers to fill.
 */
package app.map.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import ru.zennomex.driver.R

class ZoneMetaMarkerView(context: Context) : FrameLayout(context) {

    val titleView: TextView

    val subtitleView: TextView

    init {
        inflate(context, R.layout.view_map_zone_meta_marker, this)

        titleView = findViewById(R.id.titleView)
        subtitleView = findViewById(R.id.subtitleView)
    }
}
