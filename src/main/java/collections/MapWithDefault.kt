package collections

/**
 * A [Map] that can also supply a value for a key through [getOrImplicitDefault].
 */
public interface MapWithDefault<K, out V> : Map<K, V> {

    /**
     * Unlike get, this returns V rather than V?.
     */
    public fun getOrImplicitDefault(key: K): V
}
