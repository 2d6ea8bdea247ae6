/*
 * Holds a Context, exposed to Java as a plain field through @JvmField.
 */
package app.devicestatus

import android.content.Context

class ContextOwner(@JvmField val context: Context)
