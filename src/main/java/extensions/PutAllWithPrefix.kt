package extensions

/**
 * Puts each entry of [fields] under its key with [prefix] in front (no prefix when it is null).
 */
fun <V> MutableMap<String, V>.putAllWithPrefix(prefix: String?, fields: Map<String, V>) {
    fields.forEach { (key, value) -> put(prefix.orEmpty() + key, value) }
}
