package util

import kotlin.reflect.KProperty0

object Log2 {
    /**
     * A server setting that the local settings need: the value, or, when the server sent none, an
     * error that names the property (IndexedMapper's settings mapping).
     */
    @JvmStatic
    fun <T> orDefault(value: T?, property: KProperty0<*>): T =
        value ?: throw IllegalStateException("${property.name} is missing")
}
