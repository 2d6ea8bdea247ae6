/*
 * Concrete lazy value that only forwards its initializer to LazyValueBase and adds nothing else.
 */
package app.lazy

class LazyValueImpl<T>(initializer: () -> T) : LazyValueBase<T>(initializer)
