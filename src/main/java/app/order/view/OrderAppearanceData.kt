/*
 * Row background colors as raw strings for day and night themes, plus the viewed flag.
 */
package app.order.view

data class OrderAppearanceData(
    val backgroundColorDay: String?,
    val backgroundColorNight: String?,
    val isViewed: Boolean
)
