/*
 * Parsed color ints and tariff names. Background colors fall back to transparent, and text colors
 * are null when unparsed or built from an Order.
 */
package app.order.view

data class OrderTariffData(
    val backgroundDayColor: Int,
    val backgroundNightColor: Int,
    val textDayColor: Int?,
    val textNightColor: Int?,
    val tariffFullName: CharSequence,
    val tariffShortName: CharSequence
)
