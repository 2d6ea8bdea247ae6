/*
 * Keeps factories keyed by a mapping string, alongside sets of modules and interceptors.
 */
package app.registry

import app.lazy2.Factory
import app.lazy2.SingletonProvider
import app.value.IndexEntry
import util.ViewVisibilityUtil

class FactoryRegistry(val debugMode: Boolean = false) {
    var modules = HashSet<SingletonProvider<*>>()
    val factories = HashMap<String, Factory<*>>()
    val interceptors = HashSet<IndexEntry>()

    fun register(mapping: String, factory: Factory<*>, forceOverride: Boolean) {
        // Without forceOverride, a taken mapping goes to throwOverrideError; if that call returns,
        // the new factory still replaces the old one.
        if (!forceOverride && factories.containsKey(mapping)) {
            ViewVisibilityUtil.throwOverrideError(factory, mapping)
        }
        factories[mapping] = factory
    }
}
