/*
 * Reads the two size values of a file stored in the app cache directory under the given id, and
 * falls back to the repository loader when that fails. loadChat detects the file type from the
 * file's bytes, parses the metadata with the metadata-extractor library, and takes one tag per
 * value from the directory that matches that type. A missing file, an unlisted type or an absent
 * tag each ends in an error, and onErrorResumeNext replaces that error with the repository's
 * result.
 */
package image.metadata

import android.content.Context
import android.net.Uri
import cache.CacheMetaData
import chat.data.ChatLoader
import com.drew.imaging.FileType
import com.drew.imaging.FileTypeDetector
import com.drew.metadata.Directory
import com.drew.metadata.Metadata
import com.drew.metadata.avi.AviDirectory
import com.drew.metadata.bmp.BmpHeaderDirectory
import com.drew.metadata.gif.GifHeaderDirectory
import com.drew.metadata.gif.GifImageDirectory
import com.drew.metadata.jpeg.JpegDirectory
import com.drew.metadata.mov.media.QuickTimeVideoDirectory
import com.drew.metadata.mp4.media.Mp4VideoDirectory
import com.drew.metadata.photoshop.PsdHeaderDirectory
import com.drew.metadata.png.PngDirectory
import com.drew.metadata.webp.WebpDirectory
import io.reactivex.Single
import java.io.File
import kotlin.reflect.KClass
import chat.data.ChatLoader as CacheMetaDataLoader
import lj.w_2

class ImageMetadataReader(
    private val context: Context,
    private val repository: ChatLoader,
    /** Fetches a remote image for its metadata (BackgroundCallable kind 10). */
    @JvmField val httpClient: okhttp3.OkHttpClient
) : CacheMetaDataLoader {
    /**
     * The work waits until subscription and runs on the subscriber's thread; nothing here chooses
     * a scheduler.
     */
    override fun loadChat(chatId: String): w_2<CacheMetaData> = w_2.of(Single.fromCallable {
        val imageFile = File(context.cacheDir, chatId)
        // use closes the detection stream before readMetadata opens the file again.
        val fileType = imageFile.inputStream().buffered().use { FileTypeDetector.detectFileType(it) }
        val metadata = com.drew.imaging.ImageMetadataReader.readMetadata(imageFile)
        // The arguments go in secondary-then-primary order; each !! turns a null lookup into a
        // NullPointerException, which the fallback below catches.
        CacheMetaData(Uri.fromFile(imageFile), getSecondaryIndex(metadata, fileType)!!, getPrimaryIndex(metadata, fileType)!!)
    }.onErrorResumeNext { repository.loadChat(chatId) })

    // Height tag of the directory that matches the file type.
    fun getPrimaryIndex(holder: Metadata, type: FileType): Int? = when (type) {
        FileType.Jpeg -> getTagValue(holder, JpegDirectory::class, 1)
        FileType.Psd -> getTagValue(holder, PsdHeaderDirectory::class, 2)
        FileType.Png -> getTagValue(holder, PngDirectory::class, 2)
        FileType.Bmp -> getTagValue(holder, BmpHeaderDirectory::class, 1)
        // GIF tries the header directory first and looks at the image directory only when the
        // header lacks the tag.
        FileType.Gif -> getTagValue(holder, GifHeaderDirectory::class, 3)
            ?: getTagValue(holder, GifImageDirectory::class, 4)
        FileType.Avi -> getTagValue(holder, AviDirectory::class, 7)
        FileType.WebP -> getTagValue(holder, WebpDirectory::class, 1)
        FileType.QuickTime -> getTagValue(holder, QuickTimeVideoDirectory::class, 5)
        FileType.Mp4 -> getTagValue(holder, Mp4VideoDirectory::class, 205)
        else -> null
    }

    // Width tag of the directory that matches the file type.
    fun getSecondaryIndex(holder: Metadata, type: FileType): Int? = when (type) {
        FileType.Jpeg -> getTagValue(holder, JpegDirectory::class, 3)
        FileType.Psd -> getTagValue(holder, PsdHeaderDirectory::class, 3)
        FileType.Png -> getTagValue(holder, PngDirectory::class, 1)
        FileType.Bmp -> getTagValue(holder, BmpHeaderDirectory::class, 2)
        // Same header-then-image fallback as in the primary lookup.
        FileType.Gif -> getTagValue(holder, GifHeaderDirectory::class, 2)
            ?: getTagValue(holder, GifImageDirectory::class, 3)
        FileType.Avi -> getTagValue(holder, AviDirectory::class, 6)
        FileType.WebP -> getTagValue(holder, WebpDirectory::class, 2)
        FileType.QuickTime -> getTagValue(holder, QuickTimeVideoDirectory::class, 4)
        FileType.Mp4 -> getTagValue(holder, Mp4VideoDirectory::class, 204)
        else -> null
    }

    /**
     * Looks only at the first directory of the requested class and returns null when there is none
     * or it lacks the tag; getInt can still throw for a value that cannot be read as an int, and
     * that error reaches loadChat's fallback.
     */
    fun getTagValue(
        holder: Metadata,
        directoryClass: KClass<out Directory>,
        tag: Int
    ): Int? {
        val directory = holder.getFirstDirectoryOfType(directoryClass.java)
        return if (directory != null && directory.containsTag(tag)) {
            directory.getInt(tag)
        } else null
    }
}
