/*
 * Immutable pair of tag and value strings, compared on both fields.
 */
package ru.alneria.sdk.directory

data class Attribute(
    val tag: String,
    val value: String,
) {
    companion object;
}
