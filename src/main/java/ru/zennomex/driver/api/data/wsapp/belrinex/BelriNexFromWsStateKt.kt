/*
 * Converts a nullable socket state into the matching PortTransition, passing null through so that
 * a missing state stays missing.
 */
@file:JvmName("BelriNexFromWsStateKt")

package ru.zennomex.driver.api.data.wsapp.belrinex

import app.port.PortTransition

fun BelriNexFromWsState?.transformTo() =
    when (this) {
        BelriNexFromWsState.ENTER -> PortTransition.ENTER
        BelriNexFromWsState.EXIT -> PortTransition.EXIT
        null -> null
    }
