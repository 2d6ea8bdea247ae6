/*
 * Receives an Android Context and reads its application context once, at construction.
 */
package app.map

import android.content.Context

class ApplicationContextHolder(context: Context) {

    init {
        context.applicationContext
    }
}
