/*
 * Lets an implementation receive an Android Context through a single attach call.
 */
package app.init

import android.content.Context

interface ContextInitializer {
    fun attach(context: Context)
}
