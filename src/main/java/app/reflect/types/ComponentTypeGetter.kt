/*
 * Maps a class to its array component type; non-array classes give null.
 */
package app.reflect.types

object ComponentTypeGetter : (Class<*>) -> Class<*>? {
    override fun invoke(type: Class<*>): Class<*>? = type.componentType
}
