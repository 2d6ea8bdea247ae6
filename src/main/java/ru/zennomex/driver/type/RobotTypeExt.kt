/*
 * Null-safe state checks on RobotType, where null counts as offline.
 */
package ru.zennomex.driver.type

fun RobotType?.isOffline(): Boolean = this == null || this == RobotType.ROBOT_OFFLINE

fun RobotType?.isOn(): Boolean = this != null && this.isOn()

fun RobotType?.isOnline(): Boolean = !this.isOffline()
