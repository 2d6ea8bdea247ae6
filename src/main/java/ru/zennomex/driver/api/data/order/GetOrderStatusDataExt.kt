/*
 * The client-absent option shows only when allowClientNotification is positive.
 */
package ru.zennomex.driver.api.data.order

fun GetOrderStatusData.showClientAbsent(): Boolean = allowClientNotification > 0
