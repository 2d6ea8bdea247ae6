/*
 * Stores image hashes in a key-value storage, keyed by image URL, with an in-memory map in front
 * of it. Each put, get and delete is logged as a debug support event. The key is the URL with
 * IMAGE_HASH_ in front of it. The prefix argument is only logged as the source and is not part of
 * the key.
 */
package app.camera

import app.prefs.KeyValueStorage
import camera.CameraPhotosHashHelper
import app.support2.SupportState as CameraPhotosHashLogger
import ru.zennomex.driver.domain.LogLevel as LogLevel2

class CameraPhotosHashHelperImpl(
    private val preferences: KeyValueStorage,
    private val logger: CameraPhotosHashLogger
) : CameraPhotosHashHelper {

    /**
     * Maps preference keys to hashes for this instance only. Only putHashWithPrefix adds entries
     * here; a hash read back from storage is not cached.
     */
    private val hashCache = mutableMapOf<String, String>()

    override fun putHashWithPrefix(imageUrl: String, hash: String, prefix: String) {
        val preferenceKey = imageUrl.toPreferenceKey()
        // Both the cache and the storage get the hash, and it replaces any earlier hash for the
        // same URL.
        hashCache[preferenceKey] = hash
        preferences.putString(preferenceKey, hash)

        logger.supportLog.logNamedEvent(
            "CameraPhotosHashHelperImplSupportLogger::logPutHash",
            sortedMapOf(
                "camera_photos_hash_helper_impl_image_url" to imageUrl,
                "camera_photos_hash_helper_impl_hash" to hash,
                "camera_photos_hash_helper_impl_source" to prefix,
                "camera_photos_hash_helper_impl_new_hash_logic_feature_toggle_enabled" to
                    logger.featureFlagState()
            ),
            LogLevel2.DEBUG
        )
    }

    override fun getHash(imageUrl: String, prefix: String): String? {
        val preferenceKey = imageUrl.toPreferenceKey()
        var hash = hashCache[preferenceKey]

        // On a cache miss the stored value is read. An empty string, which is also the default for
        // a missing key, is returned as null.
        if (hash == null) {
            hash = preferences.getString(preferenceKey, "").takeIf { it.isNotEmpty() }
        }

        // A missing hash is logged as the text null.
        logger.supportLog.logNamedEvent(
            "CameraPhotosHashHelperImplSupportLogger::logGetHash",
            sortedMapOf(
                "camera_photos_hash_helper_impl_image_url" to imageUrl,
                "camera_photos_hash_helper_impl_hash" to hash.toString(),
                "camera_photos_hash_helper_impl_source" to prefix,
                "camera_photos_hash_helper_impl_new_hash_logic_feature_toggle_enabled" to
                    logger.featureFlagState()
            ),
            LogLevel2.DEBUG
        )

        return hash
    }

    override fun deleteHash(imageUrl: String, prefix: String) {
        val preferenceKey = imageUrl.toPreferenceKey()
        // The hash is removed from storage and from the cache. The logged hash comes from the
        // cache, so it shows null when the hash was only in storage.
        preferences.remove(preferenceKey)

        val hash = hashCache.remove(preferenceKey)

        logger.supportLog.logNamedEvent(
            "CameraPhotosHashHelperImplSupportLogger::logDeleteHash",
            sortedMapOf(
                "camera_photos_hash_helper_impl_image_url" to imageUrl,
                "camera_photos_hash_helper_impl_hash" to hash.toString(),
                "camera_photos_hash_helper_impl_source" to prefix,
                "camera_photos_hash_helper_impl_new_hash_logic_feature_toggle_enabled" to
                    logger.featureFlagState()
            ),
            LogLevel2.DEBUG
        )
    }

    /**
     * Example: photo1.jpg becomes IMAGE_HASH_photo1.jpg.
     */
    private fun String.toPreferenceKey(): String {
        return "IMAGE_HASH_$this"
    }
}
