/*
 * Contract for receiving camera behaviour changes through a channel and for reading or setting the
 * auto-rotate and auto-zoom flags.
 */
package app.navigation2

import lj.o_2

import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.map.CameraBehaviourChange

interface CameraBehaviourController {

    fun setBehaviourChannel(channel: StatefulChannel<CameraBehaviourChange>)

    fun observeAutoRotate(): o_2<Boolean>

    fun observeAutoZoom(): o_2<Boolean>

    fun setAutoZoomEnabled(enable: Boolean)
}
