package app.camera4

import camera.MaskStorage

/**
 * No-op MaskStorage. resolve returns an empty string and store calls are ignored.
 */
class EmptyImageCallbackStub : MaskStorage {
    override fun resolve(imageUrl: String, value: String?) = ""
    override fun store(imageUrl: String, value: String?) {}
    override fun storeWithPrefix(prefix: String?, name: String?, value: String?) {}
}
