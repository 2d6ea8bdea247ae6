/*
 * Status checks on ActiveOrderData: registration counts as passed for DRIVER or BLOCKED, while
 * only DRIVER counts as active.
 */
package ru.zennomex.driver.api.data.register

import app.driver.profile2.ActiveOrderData
import extensions.isOneOf

fun ActiveOrderData.isDriverActive(): Boolean = this == ActiveOrderData.DRIVER

fun ActiveOrderData.isRegistrationPassed(): Boolean =
    this.isOneOf(ActiveOrderData.DRIVER, ActiveOrderData.BLOCKED)
