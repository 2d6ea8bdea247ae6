/*
 * A MaskStorage that keeps nothing: lookups return an empty string, and writes are dropped.
 */
package app.camera4

import camera.MaskStorage

class EmptyImageLoaderCallback : MaskStorage {
    override fun resolve(url: String, mask: String) = ""
    override fun store(mask: String, filePath: String) {}
    override fun storeWithPrefix(key: String, mask: String, filePath: String) {}
}
