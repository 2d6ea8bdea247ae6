package app.route.ui

import androidx.fragment.app.Fragment

/** The route dialog ([fragment], an OrderRoadFragment) as its whole-order row reaches it. */
class RouteOrderHost(val fragment: Fragment) : RouteAdapter.OrderHost
