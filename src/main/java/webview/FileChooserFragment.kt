package webview

import android.net.Uri
import android.os.Environment
import android.webkit.ValueCallback
import androidx.fragment.app.Fragment
import camera.PhotoScreenNavigator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A page whose web view asks for files: torsano.callbacks.ChatActionRunnable kind 13 opens the
 * in-app camera or the system chooser for it. Only what that case reads; nothing opens this page
 * or sets its fields yet.
 */
open class FileChooserFragment : Fragment() {
    /** The web view's callback, answered when the picked files come back. */
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null
    /** Where the photo being taken is written. */
    @JvmField var imageUri: Uri? = null
    @JvmField var cameraRouter: PhotoScreenNavigator? = null
    /** Photos are taken with the in-app camera instead of offering the system chooser. */
    var isCameraMode: Boolean = false

    /** A new file for a photo in the app's pictures folder (as WebFragment names them). */
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "img_$timeStamp.jpg")
    }

    object RequestCodes {
        /** The system chooser's request code. */
        const val REQUEST = 10
    }
}
