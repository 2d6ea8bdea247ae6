/*
 * Declares a read and a write of a value, each given its owner and property.
 */
package zk

import kotlin.reflect.KProperty as l_2

interface b_2<T, V> {

    fun a(thisRef: T, property: l_2<*>): V

    fun b(thisRef: T, property: l_2<*>, value: V)
}
