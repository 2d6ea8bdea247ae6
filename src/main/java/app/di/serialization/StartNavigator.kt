/*
 * Contract for a single call that opens the start screen on a cleared task, using the caller's
 * Context.
 */
package app.di.serialization

import android.content.Context

interface StartNavigator {
    fun openStartCleared(context: Context)
}
