package result

/**
 * One answer of a stream that may fail: SearchItem carries the value, SearchError the error that
 * ended it, so the error reaches its reader as an item instead of ending the stream.
 */
sealed class SearchMapping<out T> {

    class SearchItem<out T>(@JvmField val value: T) : SearchMapping<T>()

    class SearchError<out T>(@JvmField val error: Throwable) : SearchMapping<T>()
}
