/*
 * Maps each logic type to the same string its SerializedName annotation uses.
 */
@file:JvmName("IAmGoingAbTestKt")

package ru.zennomex.driver.ab.toggles.api.tests

fun IAmGoingLogicType.getIAmGoingLogicTypeToString() = when (this) {
    IAmGoingLogicType.DEFAULT -> "default"
    IAmGoingLogicType.LIMIT_CHECKS -> "limitChecks"
}
