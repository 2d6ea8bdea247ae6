/*
 * Contact entry with a type, display text, value and optional comment.
 */
package ru.alneria.sdk.directory

data class ContactInfo(
    val type: String,
    val displayText: String,
    val value: String,
    val comment: String?,
) {
    companion object;
}
