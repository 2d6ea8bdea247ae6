/*
 * Exposes a primary status as a LifecycleListener and a secondary status as an Availability.
 */
package location.source

import app.availability.Availability
import lifecycle.listeners.LifecycleListener

interface ProviderHolder {
    fun getStatus(): LifecycleListener
    fun getSecondaryStatus(): Availability
}
