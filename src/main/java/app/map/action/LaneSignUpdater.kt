/*
 * For each lane sign index, builds the lane images of that sign and publishes them with a
 * coordinate to the presenter's lanes live data. The coordinate comes from the next lane sign if
 * there is one, else from this one. It is replaced by the current instruction's position when that
 * instruction refers to this lane sign.
 */
package app.map.action

import ru.alneria.sdk.coordinates.GeoPoint as Coordinates
import app.landevel.MapLandeVel as LanesState
import ru.alneria.sdk.navigation.NavigationGlobal
import ru.alneria.sdk.navigation.NavigationManager

internal class LaneSignUpdater(
        private val manager: NavigationManager,
        private val owner: NavigationRoutePresenter ) : (Long?) -> Unit {
    override fun invoke(index: Long?) {
        val landeVel = manager.uiModel.route.landeVel
        t11.a_2.a.o("::2GIS laneSignIndexChannel: landeVel: $landeVel")
        // Nothing is published when the lane sign list is empty or the index is null.
        if (landeVel.isNotEmpty() && index != null) {
            val laneSign = landeVel[index.toInt()]
            // Example: with three signs, index 2 has no next sign, so nextLaneSign is null and the
            // sign's own position is used.
            val nextLaneSign = if (landeVel.lastIndex >= index + 1L) landeVel[index.toInt() + 1] else null
            val lanesLiveData = owner.lanesLiveData
            val lanesControlImages = NavigationGlobal.getLanesControlImages(
                laneSign.laneSign,
                laneSign.laneSign.lanes.size,
                false
            )
            var geoPoint = (nextLaneSign ?: laneSign).routePosition.geoPoint
            // the current instruction's position wins when it belongs to this lane sign
            val currentInstruction = owner.navigationManager?.let { navigationManager ->
                navigationManager.uiModel.instructionIndex?.let {
                    navigationManager.uiModel.route.instructions.getOrNull(it.toInt())
                }
            }?.takeIf { it.laneSignIndex == index }
            currentInstruction?.routePosition?.geoPoint?.let { geoPoint = it }
            val coordinates = Coordinates(geoPoint.latitude.value, geoPoint.longitude.value)
            lanesLiveData.k(LanesState(lanesControlImages, coordinates))
        }
    }
}
