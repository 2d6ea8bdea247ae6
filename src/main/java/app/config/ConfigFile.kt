package app.config

import android.content.Context

/**
 * The app's private file named fileName that holds a ConfigValueSet as one UTF-8 JSON object
 * (background.DispatchCallable kind 1 reads it under a lock on this object).
 */
class ConfigFile(
    @JvmField val context: Context,
    @JvmField val fileName: String
)
