package metadata

/**
 * Holds a signature string; equality and hashing compare that string.
 */
data class MemberSignature(
        val signature: String
)
