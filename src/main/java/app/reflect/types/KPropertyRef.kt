/*
 * Receiver-taking property reference that adds nothing beyond KPropertyDelegate and KTypedRef.
 */
package app.reflect.types

interface KPropertyRef<T : Any?, V : Any?> : KPropertyDelegate<T, V>, KTypedRef<V>
