/*
 * Route picker panel with a title, a shimmer placeholder and a horizontal list of route options
 * fed by SelectRouteAdapter. The adapter is built with a SelectRouteClickHandler wrapping this
 * view. onItemClickListener starts as NoOpSelectRouteClick until a caller replaces it.
 */
package ru.zennomex.driver.wilhelm.design.system.component.navigator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.model2.SelectRouteItem
import app.model2.SelectRouteModel
import app.navigator.impl.NoOpSelectRouteClick
import app.navigator.impl.SelectRouteAdapter
import app.navigator.impl.SelectRouteClickHandler
import ru.zennomex.driver.R

class SelectRouteView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var routeState: SelectRouteModel? = null

    var onItemClickListener: (SelectRouteItem) -> Unit = NoOpSelectRouteClick

    val adapter = SelectRouteAdapter(SelectRouteClickHandler(this))

    val titleTextView: TextView

    val shimmerView: ShimmerFrameLayout

    @JvmField val routesRecyclerView: RecyclerView

    init {
        inflate(context, R.layout.wilhelm_select_route_view_layout, this)
        titleTextView = findViewById(R.id.selectRouteTitleTextView)
        shimmerView = findViewById(R.id.shimmerFrameLayout)
        routesRecyclerView = findViewById(R.id.routesRecyclerView)
        // Scrolls horizontally left to right; the layout is not reversed.
        routesRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
        )
        routesRecyclerView.adapter = adapter
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
