/*
 * Declares a visitor that turns any LazyValueBase into a value of its own type T.
 */
package app.lazy

public interface LazyVisitor {

    public fun <T> resolve(lazyValue: LazyValueBase<T>): T
}
