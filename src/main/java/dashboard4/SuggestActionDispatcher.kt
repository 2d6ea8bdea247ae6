/*
 * Passes every event it receives on to its owner's action handler.
 */
package dashboard4

import dashboard2.DashboardEvent

class SuggestActionDispatcher(private val owner: SummaryItemViewHolder) : Function1<DashboardEvent, Unit> {
    override fun invoke(action: DashboardEvent) {
        owner.actionHandler.onEvent(action)
    }
}
