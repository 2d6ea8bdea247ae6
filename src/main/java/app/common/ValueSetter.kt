/*
 * Single-method interface that lets a lambda accept a value of type T.
 */
package app.common

fun interface ValueSetter<T> {
    fun setValue(value: T)
}
