/*
 * Declares one operation that turns a string into a hash string and may throw I/O or
 * algorithm-lookup exceptions.
 */
package camera

import java.io.IOException
import java.security.NoSuchAlgorithmException

interface HashComputer {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun computeHash(value: String): String
}
