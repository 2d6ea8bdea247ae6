/*
 * Caches the first instance built under a lock in getOrCreate. provide returns that cached value
 * when there is one; otherwise it delegates to the base Provider without caching.
 */
package app.lazy2

import definition.ProviderDefinition
import display.DisplayState

class SingletonProvider<T>(definition: ProviderDefinition<T>) : Provider<T>(definition) {
    private var value: T? = null

    override fun provide(context: DisplayState): T {
        return value ?: super.provide(context)
    }

    override fun getOrCreate(context: DisplayState): T {
        synchronized(this) {
            if (value == null) {
                value = provide(context)
            }
        }
        return value ?: error("Single instance created couldn't return value")
    }
}
