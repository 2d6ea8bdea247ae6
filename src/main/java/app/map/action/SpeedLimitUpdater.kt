/*
 * Looks up the max speed limit at the given index of the current route and stores it on the
 * presenter in km/h.
 */
package app.map.action

internal class SpeedLimitUpdater(private val owner: NavigationRoutePresenter) : (Long?) -> Unit {
        override fun invoke(value: Long?) {
            owner.navigationManager?.let { manager ->
                val maxSpeedLimit = value?.let {
                    val maxSpeedLimits = manager.uiModel.route.maxSpeedLimits
                    // An index outside the list is reported and stores null, as does a null index;
                    // with no navigation manager nothing changes.
                    if (it < maxSpeedLimits.size) {
                        manager.uiModel.route.maxSpeedLimits[it.toInt()].speedLimit
                    } else {
                        t11.a_2.a.e(IndexOutOfBoundsException("index: $it, while the array size is ${maxSpeedLimits.size}"))
                        null
                    }
                }
                t11.a_2.a.a("::2GIS max speedLimit $maxSpeedLimit")
                // m/s to km/h
                owner.lastSpeedLimit = maxSpeedLimit?.let { (it.toFloat() * 3.6f).toInt() }
            }
        }
    }
