/*
 * Wraps a Context that StatusCheckEmitter reads to check runtime permissions.
 */
package app.devicestatus

import android.content.Context

class AudioContext(val context: Context)
