package app.files

import android.util.Log
import java.io.File

/**
 * The app's file store, as the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand it
 * out; RegistrationFileRepository removes its uploaded files through it.
 */
interface FileStorage {

    /** Deletes the file at path; tag names the caller in the log when it stays. */
    fun removeFile(path: String, tag: String) {
        val file = File(path)
        if (file.exists() && !file.delete()) Log.w(tag, "File $path was not removed")
    }
}
