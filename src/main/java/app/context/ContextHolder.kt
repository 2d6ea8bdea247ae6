/*
 * Holds an Android Context so it can be passed around as one value.
 */
package app.context

import android.content.Context

class ContextHolder(val context: Context)
