/*
 * Supplies an OverSpeedCounter to callers through currentRegion, which takes no arguments.
 */
package map.geometry

import app.map.model.OverSpeedCounter

interface CurrentRegionProvider {
    fun currentRegion(): OverSpeedCounter
}
