/*
 * Location variant of an AddressComponent, carrying a single comment string.
 */
package ru.alneria.sdk.directory

data class AddressLocation(
    val comment: String,
) {
    companion object;
}
