/*
 * Declares how a url and mask resolve to a string, and how mask file paths are stored, either
 * plain or under a key.
 */
package camera

interface MaskStorage {

    fun resolve(url: String, mask: String): String

    fun store(mask: String, filePath: String)

    fun storeWithPrefix(key: String, mask: String, filePath: String)
}
