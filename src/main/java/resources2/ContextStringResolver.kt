/*
 * Implements StringResolver on the given Context: strings and formatted strings come from the
 * context, and colors come from ResourcesCompat with the context's theme.
 */
package resources2

import android.content.Context
import androidx.core.content.res.ResourcesCompat

class ContextStringResolver(private val context: Context) : StringResolver {

    override fun getString(resId: Int): String = context.getString(resId)

    override fun formatString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    override fun getColor(resId: Int) = ResourcesCompat.getColor(context.resources, resId, context.theme)
}
