/*
 * Data-class wrapper around a Float opacity, compared by value.
 */
package ru.alneria.sdk.map

public data class Opacity(val value: Float) {

    public companion object
}
