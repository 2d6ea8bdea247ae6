package driver.session

import android.content.Context

/** Hands the device layer the context whose system services it reads. */
interface ContextSource {
    val context: Context
}
