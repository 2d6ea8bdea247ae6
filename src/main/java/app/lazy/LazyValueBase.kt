/*
 * Sealed base that stores an initializer producing a T, so subclasses must live in this package
 * and module.
 */
package app.lazy

sealed class LazyValueBase<T>(val initializer: () -> T)
