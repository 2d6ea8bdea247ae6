package driver.navigation

/**
 * Holds candidate routes together with search-progress and retry flags.
 */
data class EstimatedRouteData(
        val routeList: List<EstimatedRoute>,
        val inProgress: Boolean,
        val repeatRouteSearch: Boolean
)
