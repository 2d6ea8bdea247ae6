/*
 * Shows a suggestion card in a flat popup view and maps its three buttons to dashboard events.
 * Each bind rebinds the view and replaces all three click lambdas. Because the lambdas capture the
 * current item, a recycled holder acts only on the suggestion it last bound.
 */
package dashboard4

import android.view.ViewGroup
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.sheet2.inflateView as inflateWithDefaults
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ru.zennomex.driver.data.suggest.api.model.SuggestType
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView

class RetroSuggestViewHolder(
    group: ViewGroup,
    private val retroDashboardActionHandler: DashboardEventListener
) : HeatMapViewHolder<DashboardItem>(
    group.inflateWithDefaults(R.layout.dashboard_retro_suggest_item)
) {
    private val popupView: RenleTecView = itemView.findViewById(R.id.suggestPopupView)

    init {
        // Radius and elevation are zeroed once per holder, so the popup draws flat inside the list
        // row.
        popupView.setRadius(0f)
        popupView.setElevation(0f)
    }

    override fun bind(dashboardItem: DashboardItem) {
        val it = dashboardItem as DashboardItem.SuggestItem
        super.bind(it)
        // Clears any vertical offset that a recycled view may still carry.
        itemView.translationY = 0f
        it.alertModel.also { data ->
            popupView.bind(data)
            // Photo-check suggestions send ChangeVisibility(true), and others send ShowChart only
            // when primary action data exists. Nothing is sent while the primary button is hidden.
            popupView.onPrimaryClickListener = {
                if (data.isPrimaryButtonVisible) {
                    if (it.type == SuggestType.PHOTO_CHECK_SUGGEST) retroDashboardActionHandler.onEvent(DashboardEvent.ChangeVisibility(
                        true
                    )) else {
                        it.primaryActionData?.let {
                            retroDashboardActionHandler.onEvent(
                                DashboardEvent.ShowChart(it)
                            )
                        }
                    }
                }
            }
            // Secondary and close clicks both need their button visible and their action data
            // non-null before ShowChart is sent.
            popupView.onSecondaryClickListener = {
                if (data.isSecondaryButtonVisible)
                    it.secondaryActionData?.let { retroDashboardActionHandler.onEvent(DashboardEvent.ShowChart(it)) }
            }
            popupView.onCloseButtonClickListener = {
                if (data.showCloseButton)
                    it.closeActionData?.let { retroDashboardActionHandler.onEvent(DashboardEvent.ShowChart(it)) }
            }
            popupView.setProgress(data.showProgress)
        }
    }
}
