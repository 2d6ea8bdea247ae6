/*
 * Holds one value: a reads it, and b writes it only when c, which any subclass may override,
 * returns true.
 */
package zk

import kotlin.reflect.KProperty as l_2

abstract class a_2<V>(
        private var a: V
) : b_2<Any?, V> {

    override fun a(thisRef: Any?, property: l_2<*>): V = a

    override fun b(thisRef: Any?, property: l_2<*>, value: V) {
        if (!c(property, a, value)) return
        a = value
    }

    open fun c(property: l_2<*>, oldValue: V, newValue: V): Boolean = true
}
