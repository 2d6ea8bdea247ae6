/*
 * Screen states: loaded period content, loading, or one of two error kinds.
 */
package dashboard.recentorders

import app.driver.model.OrderPeriod

sealed class RecentOrdersViewState {

    data class Content(val content: OrderPeriod) : RecentOrdersViewState()
    object Loading : RecentOrdersViewState()
    sealed class Error : RecentOrdersViewState() {
        object Unknown : Error()
        object Network2 : Error()
    }

}
