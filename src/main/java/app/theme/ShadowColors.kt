/*
 * Holds the shadow color as a parsed Android color integer.
 */
package app.theme

import android.graphics.Color

object ShadowColors {

    internal val SHADOW_COLOR = Color.parseColor("#32000000")
}
