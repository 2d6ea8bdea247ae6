/*
 * Number variant of an AddressComponent, holding the number as a string.
 */
package ru.alneria.sdk.directory

data class AddressNumber(
    val number: String,
) {
    companion object;
}
