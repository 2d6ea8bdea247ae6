/*
 * Holds a style layer identifier string; equality and hashing compare that string.
 */
package ru.alneria.sdk.map

/**
 * @class StyleLayerId
 */
data class StyleLayerId(
    val id: String
) {
    internal companion object {}
}
