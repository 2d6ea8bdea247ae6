/*
 * Base view holder for dashboard rows that reports how much of a row is on screen. bind stores the
 * item and passes the holder to the dashboard component from the application's registry through
 * setMapListener. FeedAdapter adds the scroll listener on attach and removes it on detach. On each
 * scroll the listener classifies the view as hidden, under half visible, at least half visible or
 * fully visible. When that state changes, the transition goes to heatMapAnalytics if the
 * dashboardHeatMap flag is on and the item is a SlotProvider.
 */
package app.dashboard.items

import analytics4.Tracker
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.visibility.PartVisibilityHandler
import app.camera.visibility.SlotProvider
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardDependencyProvider
import app.dashboard.di2.DriverAppDependencies
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import javax.inject.Inject

open class HeatMapViewHolder<T : DashboardItem>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These lateinit fields are filled from outside this class, and reading one before then throws
     * UninitializedPropertyAccessException. The scroll listener reads heatMapAnalytics only while
     * item is non-null.
     */
    @Inject
    lateinit var heatMapAnalytics: PartVisibilityHandler

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var tracker: Tracker

    /**
     * Starts null and is set by bind. While it is null, a scroll change is neither reported nor
     * stored in the listener's state.
     */
    @JvmField var item: T? = null

    /**
     * Subclass hook called on every scroll event, before the visibility check and whether or not
     * the state changes.
     */
    protected open fun onListScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    open fun bind(item: T) {
        this.item = item

        // Injects this holder through the dashboard component built from the application dependency.
        val applicationContext = itemView.context.applicationContext
        // The application context must implement HasComponentDependencies, or the cast below
        // throws ClassCastException during bind.
        val dependency = ComponentDependenciesHolder.getApplicationDependency<DriverAppDependencies>(applicationContext)
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .get(DashboardDependencies::class.java, DashboardDependencyProvider(dependency, applicationContext))
            .setMapListener(this as HeatMapViewHolder<DashboardItem>)
    }

    /**
     * Each holder has one listener. Its state is not reset in bind, so it carries over when the
     * holder is rebound to another item.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        var state: PartVisibilityHandler.VisibilityState = PartVisibilityHandler.VisibilityState.Hidden

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onListScrolled(recyclerView, dx, dy)
            val candidateRect = Rect()
            // Take a 200-pixel-tall view. No visible rect or a visible height of 0 gives Hidden,
            // 200 gives FullyVisible, 80 gives LessThanHalfVisible, and 100 or 150 gives
            // MoreThanHalfVisible. view.height / 2 uses integer division, so for a 201-pixel view
            // 100 visible pixels counts as at least half. A negative top means the upper edge is
            // scrolled out, so the visible part is BOTTOM.
            val newState = when {
                !view.getLocalVisibleRect(candidateRect) -> PartVisibilityHandler.VisibilityState.Hidden
                candidateRect.height() == 0 -> PartVisibilityHandler.VisibilityState.Hidden
                candidateRect.height() >= view.height -> PartVisibilityHandler.VisibilityState.FullyVisible
                candidateRect.height() < view.height / 2 -> PartVisibilityHandler.VisibilityState.LessThanHalfVisible(
                    if (view.top < 0) PartVisibilityHandler.VisibilityState.VisiblePart.BOTTOM
                    else PartVisibilityHandler.VisibilityState.VisiblePart.TOP
                )
                else -> PartVisibilityHandler.VisibilityState.MoreThanHalfVisible(
                    if (view.top < 0) PartVisibilityHandler.VisibilityState.VisiblePart.BOTTOM
                    else PartVisibilityHandler.VisibilityState.VisiblePart.TOP
                )
            }
            // Only transitions are reported; further scroll events in the same state do nothing
            // more.
            if (newState == state) return

            val item = item
            val fromState = state
            val toState = newState
            item?.let {
                // Reporting needs the dashboardHeatMap flag from heatMapAnalytics' own features
                // and an item that implements SlotProvider. Without either, only the stored state
                // advances.
                if (heatMapAnalytics.features.dashboardHeatMap.value && it is SlotProvider) {
                    when (toState) {
                        PartVisibilityHandler.VisibilityState.Hidden -> heatMapAnalytics.applyPreviousState(it, fromState)
                        is PartVisibilityHandler.VisibilityState.LessThanHalfVisible -> heatMapAnalytics.applyDragState(
                            it,
                            fromState,
                            toState.visiblePart
                        )
                        is PartVisibilityHandler.VisibilityState.MoreThanHalfVisible -> {
                            val visiblePart = toState.visiblePart
                            // Coming from Hidden applies both the drag state and the center slot,
                            // while coming from under half applies only the center slot. Coming
                            // from fully visible applies the start slot when the top is showing
                            // and the mid slot otherwise.
                            when (fromState) {
                                PartVisibilityHandler.VisibilityState.Hidden -> {
                                    heatMapAnalytics.applyDragState(it, fromState, visiblePart)
                                    heatMapAnalytics.applyCenterSlot(it)
                                }
                                is PartVisibilityHandler.VisibilityState.LessThanHalfVisible -> {
                                    heatMapAnalytics.applyCenterSlot(it)
                                }
                                PartVisibilityHandler.VisibilityState.FullyVisible -> {
                                    if (visiblePart == PartVisibilityHandler.VisibilityState.VisiblePart.TOP) {
                                        heatMapAnalytics.applyStartSlot(it)
                                    } else {
                                        heatMapAnalytics.applyMidSlot(it)
                                    }
                                }
                                is PartVisibilityHandler.VisibilityState.MoreThanHalfVisible -> {
                                }
                            }
                        }
                        PartVisibilityHandler.VisibilityState.FullyVisible -> heatMapAnalytics.applyState(it, fromState)
                    }
                }

                state = newState
            }
        }
    }

    open fun unregisterScrollListener() {
        val recyclerView = itemView.parent as? RecyclerView
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    /**
     * When itemView's parent is not a RecyclerView, both register and unregister do nothing.
     */
    open fun registerScrollListener() {
        val recyclerView = itemView.parent as? RecyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }
}
