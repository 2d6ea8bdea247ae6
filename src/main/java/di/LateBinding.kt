package di

/** A value bound after its component is built, closing a cycle between components. */
class LateBinding<T> {
    @Volatile
    var value: T? = null
}
