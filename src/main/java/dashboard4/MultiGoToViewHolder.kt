/*
 * Binds one of five dashboard item kinds to a shared progress-button layout, with the kind fixed
 * by the view type given at construction. Types 0 to 3 cast the item to their own class, route
 * button clicks through DispatchingClickListener and let bindLoyaltyProgressButton fill the
 * button. Any other type shows ride progress toward prizes, building its texts from resources and
 * sending row clicks to the dashboard handler. The item passed to bind must match the view type,
 * or its cast throws ClassCastException.
 */
package dashboard4

import android.view.ViewGroup
import app.animation.DispatchingClickListener
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.sheet2.inflateView as inflateWithDefaults
import app.ui.click2.ClickListener
import app.ui.loyalty.bindLoyaltyProgressButton
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.GoToWithProgressButton

class MultiGoToViewHolder(
    group: ViewGroup,
    @JvmField val dashboardActionHandler: DashboardEventListener,
    private val viewType: Int
) : HeatMapViewHolder<DashboardItem>(group.inflateWithDefaults(R.layout.dashboard_goto_with_progress_item)) {

    private val goToButton: GoToWithProgressButton = itemView.findViewById(R.id.goToWithProgressButton)

    override fun bind(itemResId: DashboardItem) {
        when (viewType) {
            0 -> {
                val item = itemResId as DashboardItem.GuaranteedPaymentForTimeItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgressButton(item.guaranteedPayment, features)
            }
            1 -> {
                val item = itemResId as DashboardItem.LoyaltyProgramWithProgressItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgressButton(item.loyaltyProgram, features)
            }
            2 -> {
                val item = itemResId as DashboardItem.PriorityBrandItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgressButton(item.loyaltyProgram, features)
            }
            3 -> {
                val item = itemResId as DashboardItem.PriorityItem
                super.bind(item)
                goToButton.setOnClickListener(DispatchingClickListener(this, item))
                goToButton.bindLoyaltyProgressButton(item.loyaltyProgram, features)
            }
            else -> {
                // Any view type above 3 binds a GardaVioItem. Here the whole row takes the
                // click, not the button.
                val item = itemResId as DashboardItem.GardaVioItem
                super.bind(item)
                // The spin-city row opens its screen through the dashboard's handler.
                itemView.setOnClickListener(ClickListener { _ ->
                    dashboardActionHandler.onEvent(DashboardEvent.OpenWeekStatistics)
                })
                val spinProgress = item.gardaVioPrizesProgress
                val availablePrizesCount = spinProgress.availablePrizesCount
                val remainingRidesCount = spinProgress.remainingRidesCount
                val requiredRidesCount = spinProgress.requiredRidesCount
                // With prizes available the title counts them, e.g. 2 prizes picks the plural form
                // for quantity 2; with zero or fewer it falls back to the plain menu title.
                val displayName =
                    if (availablePrizesCount > 0) itemView.resources
                        .getQuantityString(
                            R.plurals.dashboard_retro_spin_city_menu_prizes_count,
                            availablePrizesCount.toInt(),
                            availablePrizesCount
                        )
                    else itemView.resources.getString(R.string.dashboard_retro_spin_city_menu_title)
                // toInt() only selects the plural form, while the count itself is passed unchanged
                // as the format argument.
                val title = itemView.resources.getQuantityString(
                    R.plurals.dashboard_retro_spin_city_menu_remaining_rides,
                    remainingRidesCount.toInt(),
                    remainingRidesCount
                )
                // Progress is rides done out of rides required: e.g. required 10 and remaining 3
                // gives InProgress(10, 7). The last two state fields are left null.
                goToButton.setState(GoToWithProgressButton.State(
                    GoToWithProgressButton.Status.InProgress(
                        requiredRidesCount.toInt(),
                        (requiredRidesCount - remainingRidesCount).toInt()
                    ), displayName, title, null, null
                ))
            }
        }
    }

    companion object {
        /**
         * 0 selects the guaranteed-payment branch in bind.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
