/*
 * Route summary row that inflates its layout and exposes the duration, distance and arrival-time
 * text views plus a Compose traffic view, which callers fill themselves. While data loads,
 * setLoading swaps all of them for a shimmer placeholder. It only toggles visibility, so text set
 * during loading appears once loading ends.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import java.text.SimpleDateFormat
import java.util.Locale
import ru.zennomex.driver.R

class DistanceAndDurationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Uses a 24-hour hour:minute pattern with Locale.ROOT, so the digits do not depend on the
     * device locale; SimpleDateFormat keeps mutable state, so this instance belongs on one thread.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)

    val durationToFinishTextView: TextView
    val distanceToFinishTextView: TextView
    val timeToFinishTextView: TextView
    private val dotView1: View
    private val dotView2: View
    val shimmerFrameLayout: ShimmerFrameLayout
    val trafficSituationView: ComposeView

    init {
        inflate(context,
            R.layout.wilhelm_distance_and_duration_view_layout,
            this)
        // These lookups rely on inflate having already attached the layout's children to this
        // view.
        durationToFinishTextView = findViewById(R.id.durationToFinishTextView)
        distanceToFinishTextView = findViewById(R.id.distanceToFinishTextView)
        timeToFinishTextView = findViewById(R.id.timeToFinishTextView)
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout)
        dotView1 = findViewById(R.id.dotView1)
        dotView2 = findViewById(R.id.dotView2)
        trafficSituationView = findViewById(R.id.trafficSituationView)

    }

    // While loading only the shimmer placeholder is shown
    fun setLoading(isLoading: Boolean) {
        durationToFinishTextView.isVisible = !isLoading
        distanceToFinishTextView.isVisible = !isLoading
        timeToFinishTextView.isVisible = !isLoading
        dotView1.isVisible = !isLoading
        dotView2.isVisible = !isLoading
        trafficSituationView.isVisible = !isLoading
        shimmerFrameLayout.isVisible = isLoading
    }
}
