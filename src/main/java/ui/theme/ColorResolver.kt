/*
 * Resolves a color resource against the context's current theme into a Compose Color.
 */
package ui.theme

import android.content.Context
import androidx.compose.ui.graphics.Color

object ColorResolver {
    fun resolveColorLong(context: Context, id: Int) =
            Color(context.resources.getColor(id, context.theme))
}
