/*
 * Binds a goal row to a progress button and plays an accent on it once the current goal is fully
 * on screen. While scroll listening is registered, each holder's callback sits in a shared
 * AnimationQueue. The first holder that scrolls a current-goal item into the visible band sets the
 * queue's running flag and calls every registered callback. Each callback then styles and animates
 * its own button only when its goal is personal and unread.
 */
package dashboard4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.DispatchingClickListener
import color.ColorResolver
import app.dashboard.items.AnimationQueue
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRoundedStrokeBackground
import app.ui.loyalty.bindLoyaltyProgressButton
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.wilhelm.design.system.component.GoToWithProgressButton

class GoToProgressViewHolder(
    group: ViewGroup,
    @JvmField val dashboardActionHandler: DashboardEventListener,
    private val accentSynchronizer: AnimationQueue
) : HeatMapViewHolder<DashboardItem>(group.inflateWithDefaults(R.layout.dashboard_goto_with_progress_item)) {

    private val goToButton: GoToWithProgressButton = itemView.findViewById(R.id.goToWithProgressButton)
    private val accentMargin = itemView.resources.getDimensionPixelSize(R.dimen.dashboard_personal_goal_accent_margin)

    /**
     * Runs for every registered holder, not only the one whose scroll triggered the queue; the
     * nullable cast lets a holder with no bound item do nothing.
     */
    private val accentListener: AnimationQueue.Callback = object : AnimationQueue.Callback {
        override fun onFinished() {
            val item = item as DashboardItem.GoalItem?
            val goal = item?.goal
            if (goal is LoyaltyProgram.Goal.Personal && !goal.hasRead) {
                goToButton.backgroundView.setRoundedStrokeBackground(
                    strokeColor = ColorResolver.resolve(goToButton.getContext(), R.color.wilhelm_icons_accent)
                )
                goToButton.accentAnimator.start()
            }
        }
    }

    /**
     * Register and unregister must stay paired, or a detached holder keeps receiving accent
     * callbacks from the shared queue.
     */
    override fun unregisterScrollListener() {
        super.unregisterScrollListener()
        accentSynchronizer.callbacks.remove(accentListener)
    }

    override fun registerScrollListener() {
        super.registerScrollListener()
        accentSynchronizer.callbacks.add(accentListener)
    }

    override fun onListScrolled(rv: RecyclerView, dx: Int, dy: Int) {

        // True only when both top and bottom lie within margin..height-margin; e.g. with height
        // 1000 and margin 50, an item spanning 40..300 fails because 40 is below 50.
        fun isVisible(margin: Int): Boolean {
            val visibleRange =
                IntRange(
                    margin,
                    rv.height - margin
                )
            val top = itemView.top
            if (top in visibleRange) {
                val bottom = itemView.bottom
                if (bottom in visibleRange) return true
            }
            return false
        }

        // Only the current goal may trigger; a holder with no bound item is not filtered out here.
        val item = item as DashboardItem.GoalItem?
        if (item != null && !item.isCurrentGoal) return
        // The accent is triggered only once for all listeners
        if (isVisible(accentMargin) &&
            !accentSynchronizer.running
        ) {
            // Set before dispatch so later scroll events on any holder see it and skip; nothing in
            // this class resets it.
            accentSynchronizer.running = true
            accentSynchronizer.callbacks.forEach { it.onFinished() }
        }
    }

    override fun bind(itemResId: DashboardItem) {
        val item = itemResId as DashboardItem.GoalItem
        super.bind(item)
        goToButton.setOnClickListener(DispatchingClickListener(this, item))
        goToButton.bindLoyaltyProgressButton(item.goal, features)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
