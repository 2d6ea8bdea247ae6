package app.camera5

import android.graphics.Bitmap
import android.graphics.Matrix
import camera.CameraFacing
import camera.PhotoScreenParams
import io.reactivex.Single

/**
 * Prepares a photo the camera saved: PhotoSaveTask turns, mirrors and scales the file in place.
 */
class CameraPreviewRepository {

    /** Emits the path of the rewritten file; runs the work when subscribed. */
    fun preparePhoto(path: String, facing: CameraFacing, pitch: Float, roll: Float, settings: PhotoScreenParams): Single<String> =
        Single.fromCallable(PhotoSaveTask(this, path, facing, pitch, roll, settings)).map { it as String }

    /** A new bitmap turned by degrees clockwise; the source is recycled. */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }
}
