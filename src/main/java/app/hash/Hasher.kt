package app.hash

/**
 * Turns a string into its hash string; Hash128Hasher is the one in use.
 */
interface Hasher {
    fun hash(input: String): String
}
