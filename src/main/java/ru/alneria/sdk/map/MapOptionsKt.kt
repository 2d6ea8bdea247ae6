/*
 * Maps an int attribute to the enum constant with that ordinal, else default.
 */
@file:JvmName("MapOptionsKt")

package ru.alneria.sdk.map

import android.content.res.TypedArray

internal inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
    if (getInt(index, -1) >= 0) {
        enumValues<T>()[getInt(index, -1)]
    } else {
        default
    }
