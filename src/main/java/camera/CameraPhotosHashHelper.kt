package camera

/** Keeps the hash of each photo by its image URL; prefix names the caller (it is logged, not keyed). */
interface CameraPhotosHashHelper {

    fun putHashWithPrefix(imageUrl: String, hash: String, prefix: String)

    fun getHash(imageUrl: String, prefix: String): String?

    fun deleteHash(imageUrl: String, prefix: String)
}
