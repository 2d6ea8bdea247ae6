/*
 * Contract to launch a possibly null intent from a context.
 */
package app.intent

import android.content.Context
import android.content.Intent

interface IntentLauncher
{
    fun launch(context: Context, intent: Intent?)
}
