/*
 * Groups route estimates with search-in-progress and repeat-search flags.
 */
package driver.navigation

data class EstimatedRouteData(
        @JvmField val routeList: List<EstimatedRoute>,
        val inProgress: Boolean,
        val repeatRouteSearch: Boolean
)
