/*
 * A MaskStorage that keeps nothing; demo previews pass it to PhotoUploadViewModel.
 */
package app.camera4

import camera.MaskStorage

class EmptyImageCallbackStub : MaskStorage {
    override fun resolve(url: String, mask: String) = ""
    override fun store(mask: String, filePath: String) {}
    override fun storeWithPrefix(key: String, mask: String, filePath: String) {}
}
