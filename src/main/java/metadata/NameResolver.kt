package metadata

/**
 * Maps a string to names; NoNames returns an empty list for any input.
 */
interface NameResolver {
    fun findNames(str: String): List<String>

    object NoNames : NameResolver {
        override fun findNames(str: String): List<String> {
            return listOf()
        }
    }
}
