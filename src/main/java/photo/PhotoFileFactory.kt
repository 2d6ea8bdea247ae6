package photo

import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel
import java.io.File

/**
 * Makes the local file a moderation photo is kept in (BackgroundCallable kind 14 turns it into the
 * photo's Uri); temporary asks for a file that is not kept.
 */
interface PhotoFileFactory {
    fun createPhotoFile(photo: ShowPhotoModel, temporary: Boolean): File
}
