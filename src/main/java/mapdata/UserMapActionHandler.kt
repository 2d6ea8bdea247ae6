/*
 * Calls refresh on the Refreshable when the map stops, which MapUserActionsSource watches through
 * observeRefresh.
 */
package mapdata

import app.degradation.state.Refreshable
import map.geometry.MapLifecycleListener

class UserMapActionHandler(private val actionOnMapByUserChangesRepository: Refreshable) : MapLifecycleListener {
    override fun onStop() {
        actionOnMapByUserChangesRepository.refresh()
    }
}
