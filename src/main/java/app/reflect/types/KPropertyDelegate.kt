/*
 * Receiver-taking property that can be read through get, through its getter, or by invoking it on
 * a receiver.
 */
package app.reflect.types

interface KPropertyDelegate<in T : Any?, out V : Any?> : KTypedRef<V>, (T) -> V {
    fun get(receiver: T): V

    val getter: Getter<T, V>

    interface Getter<in T : Any?, out V : Any?> : KFunctionInfo<V>, (T) -> V
}
