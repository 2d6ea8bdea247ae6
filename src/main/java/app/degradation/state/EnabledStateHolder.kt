/*
 * Adds a setter for an enabled flag to region provider and map message sink roles.
 */
package app.degradation.state

import map.geometry.CurrentRegionProvider
import map.geometry.MapMessageSink

interface EnabledStateHolder : CurrentRegionProvider, MapMessageSink {

    fun setEnabled(isEnabled: Boolean)
}
