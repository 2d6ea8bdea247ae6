package ui.theme

import android.content.Context
import d.f_2

object ColorResolver {
    /**
     * Resolves the color against the context's current theme, then hands the color int to f_2.b.
     */
    fun resolveColorLong(context: Context, id: Int) =
            f_2.b(context.resources.getColor(id, context.theme))
}
