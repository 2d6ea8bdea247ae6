package app.camera4

import camera.MaskStorage

/**
 * No-op MaskStorage. resolve always returns an empty string and both store calls discard their
 * input.
 */
class EmptyImageLoaderCallback : MaskStorage {
    override fun resolve(imageUrl: String, value: String?) = ""
    override fun store(imageUrl: String, value: String?) {}
    override fun storeWithPrefix(prefix: String?, name: String?, value: String?) {}
}
