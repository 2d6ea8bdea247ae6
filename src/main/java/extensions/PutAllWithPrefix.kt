package extensions

/** Copies [fields] into this map, each key preceded by [prefix] (nothing when it is null). */
fun <V> MutableMap<String, in V>.putAllWithPrefix(prefix: String?, fields: Map<String, V>) {
    fields.forEach { (key, value) -> put(prefix.orEmpty() + key, value) }
}
