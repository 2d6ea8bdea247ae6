/*
 * Wraps an Android Context and exposes it through one read-only property.
 */
package app.wrappers

import android.content.Context

class ContextHolder(val context: Context)
