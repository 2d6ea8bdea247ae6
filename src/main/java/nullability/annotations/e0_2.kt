/*
 * Its companion holds b, an f0_2 built from an empty map.
 */
package nullability.annotations

interface e0_2<T> {

    companion object {
        val b: e0_2<*> = f0_2<Nothing>(emptyMap())
    }
}
