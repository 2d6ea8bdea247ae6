/*
 * Wraps an Android Context and declares no other members.
 */
package app.diagnostics2

import android.content.Context

class NetworkConnectionCheck(val context: Context)
