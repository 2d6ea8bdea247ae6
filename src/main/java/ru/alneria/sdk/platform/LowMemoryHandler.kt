/*
 * Asks the system memory manager to reduce memory use only at TRIM_MEMORY_COMPLETE. Other trim
 * levels, low-memory and configuration callbacks are ignored.
 */
package ru.alneria.sdk.platform

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration

import ru.alneria.sdk.DGis
import ru.alneria.sdk.Global

class LowMemoryHandler : ComponentCallbacks2 {
    private var registered = false
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            Global.getSystemMemoryManager(DGis.context()).reduceMemoryUsage()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

    fun register(context: Context) {
        // The registered flag stops repeated register calls from adding the callbacks twice.
        if (!registered) {
            context.registerComponentCallbacks(this)
            registered = true
        }
    }
}
