package app.hash

/**
 * Turns a string into a hash string (Hash128Hasher); StabilityConfiguration carries one.
 */
interface Hasher {
    fun hash(input: String): String
}
