/*
 * Holds a lazily created ConfigRegistry. A new config is stored while the registry's lock is held,
 * and its two timestamps are then copied into each listener's state outside that lock.
 */
package elvara

class UtilityServiceConfigHolder {

    private val lazyState = lazy { ConfigRegistry() }
    private val configListeners = ConfigListeners()
    fun updateConfiguration(newConfig: UtilityServiceConfiguration) {
        lazyState.value.run {
            val listeners = synchronized(lazyState.value) {
                config = newConfig
                // Copying the listener list inside the lock lets listeners be notified after the
                // lock is released, without racing changes to the list.
                ArrayList(this@run.listeners)
            }
            listeners.forEach { it.state.run { initialConfigTime = newConfig.initialConfigTime
                lastUpdateConfigTime = newConfig.lastUpdateConfigTime
            } }
        }
    }

    companion object {
        @Volatile
        var instance = UtilityServiceConfigHolder()
    }
}
