/*
 * One shared mutable map of objects by string key; get returns null when the key is absent.
 */
package gardavio.di

object DependencyRegistry {

    val registry: MutableMap<String, Any> = mutableMapOf()

    fun <T> get(key: String): T? {
        return registry[key] as? T
    }
}
