/*
 * Contract for a callable object that yields an o_2 of TrafficStatus values.
 */
package app.robot.loader

import app.map.model.TrafficStatus
import lj.o_2

interface Loader {
    operator fun invoke(): o_2<TrafficStatus>
}
