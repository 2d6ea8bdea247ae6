/*
 * Marks a callable whose result type is R and adds no members of its own.
 */
package app.reflect.types

interface KTypedRef<out R : Any?> : KCallable<R>
