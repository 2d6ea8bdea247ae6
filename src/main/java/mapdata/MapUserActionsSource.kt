/*
 * Reports camera idle as the Refreshable's refresh stream, so each refresh, such as one from
 * UserMapActionHandler, counts as idle.
 */
package mapdata

import app.degradation.state.Refreshable
import lj.o_2 as Observable
import map.geometry.CameraIdleSource

class MapUserActionsSource(
    private val actionOnMapByUserChangesRepository: Refreshable,
) : CameraIdleSource {

    override fun observeCameraIdle(): Observable<Unit> {
        return actionOnMapByUserChangesRepository.observeRefresh()
    }
}
