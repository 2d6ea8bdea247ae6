/*
 * Adds the duration to the current time and formats the result as an hour:minute arrival time in
 * the device's default time zone.
 */
@file:JvmName("RemainingRouteInfoControlKt")

package ru.alneria.sdk.navigation

import android.annotation.SuppressLint
import ru.alneria.sdk.Duration
import java.sql.Date
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
internal fun durationToUiStringDateTime(value: Duration): String =
    SimpleDateFormat("HH:mm").format(Date(value.inMilliseconds + System.currentTimeMillis()))
