/*
 * Implements ResourceProvider by passing both lookups to the given Context's getString.
 */
package app.ui

import android.content.Context
import androidx.annotation.StringRes

class ContextResourceProvider(private val context: Context) : ResourceProvider {
    /**
     * The spread operator passes the varargs through as the format values, in order.
     */
    override fun format(id: Int, vararg formatArguments: Any?): String {
        return context.getString(id, *formatArguments)
    }

    override fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }
}
