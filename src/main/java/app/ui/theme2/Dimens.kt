/*
 * Holds a 12dp padding converted to pixels once, when Dimens is first loaded.
 */
package app.ui.theme2

import app.ui.DeviceUtils

public object Dimens {
    public val defaultPadding: Float = DeviceUtils.dpToPx(12).toFloat()
}
