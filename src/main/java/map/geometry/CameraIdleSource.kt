/*
 * Declares observeCameraIdle, which hands callers an o_2 carrying Unit values.
 */
package map.geometry

import lj.o_2

interface CameraIdleSource {
    fun observeCameraIdle(): o_2<Unit>
}
