/*
 * Holds an image URI with optional width and height and gives it value semantics, so instances
 * with equal URI and equal dimensions (both null counting as equal) compare equal and hash alike.
 */
package cache

import android.net.Uri

class CacheMetaData(uri: Uri, width: Int?, height: Int?) {
    val uri: Uri
    val width: Int?
    val height: Int?

    init {
        this.uri = uri
        this.width = width
        this.height = height
    }

    override fun toString(): String {
        return "CacheMetaData(uri=${this.uri}, width=${this.width}, height=${this.height})"
    }

    override fun hashCode(): Int {
        // Each null dimension adds 0; e.g. width 100, height null gives (uri.hashCode() * 31 +
        // 100) * 31, with Int overflow wrapping.
        return (this.uri.hashCode() * 31 + (this.width?.hashCode() ?: 0)) * 31 + (this.height?.hashCode() ?: 0)
    }

    override operator fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CacheMetaData -> return false
            !(this.uri == other.uri) -> return false
            !(this.width == other.width) -> return false
            !(this.height == other.height) -> return false

            else ->
                return true
        }
    }
}
