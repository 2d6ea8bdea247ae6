/*
 * Declares factories for cached and lazy values, key-to-value functions and caches. Each product's
 * behaviour comes from the lambdas passed in, and implementations decide when those lambdas run.
 */
package app.sync2

public interface StateFactory {

    public fun <T> createConditionalValue(
        valueFactory: () -> T,
        booleanMapper: (Boolean) -> T,
        valueSetter: (T) -> Unit
    ): CachedValue<T>

    public fun <T> createValueWithDefault(valueFactory: () -> T, defaultValue: T): CachedValue<T>

    public fun <T> createValue(valueFactory: () -> T): CachedValue<T>

    public fun <T> createLazyValue(valueFactory: () -> T): LazyValue<T>

    public fun <K, V> createKeyedMapper(mapper: (K) -> V): KeyedTransform<K, V>

    public fun <K, V> createMutableCache(): CellScanner<K, V>

    public fun <K, V> createKeyedTransform(mapper: (K) -> V): KeyedMapper<K, V>

    public fun <K, V> createCache(): CacheMap<K, V>
}
