/*
 * Property whose value is read by invoking it with no arguments.
 */
package app.reflect.types

interface KPropertyMarker<out R : Any?> : KTypedRef<R>, () -> R
