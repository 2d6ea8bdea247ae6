/*
 * Icon sizes in pixels; ICON_OFFSET is half of 100dp minus 60dp, i.e. 20dp.
 */
package map.widget

import app.ui.DeviceUtils

internal object WidgetDimens {
    val ICON_SIZE = DeviceUtils.dpToPx(100)
    val ICON_OFFSET = (ICON_SIZE - DeviceUtils.dpToPx(60)) / 2
}
