package app.route.host

import androidx.fragment.app.Fragment
import app.route.ui.RouteAdapter

/** The route dialog ([fragment], an OrderRoadFragment) as its address rows reach it. */
class RouteAddressHost(val fragment: Fragment) : RouteAdapter.AddressHost
