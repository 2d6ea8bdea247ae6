/*
 * Holds one Context as a read-only property and has no other members.
 */
package app.imageloading

import android.content.Context

class ContextHolder(val context: Context) {
}
