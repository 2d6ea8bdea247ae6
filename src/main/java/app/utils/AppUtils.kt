package app.utils

import android.content.Intent

object AppUtils {

    /** The string extra under [key]; a screen started without it fails here. */
    @JvmStatic
    fun getRequiredStringExtra(intent: Intent, key: String): String =
        requireNotNull(intent.getStringExtra(key)) { "Intent extra $key is required" }
}
