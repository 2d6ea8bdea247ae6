/*
 * Street variant of an AddressComponent, pairing a street with a number string.
 */
package ru.alneria.sdk.directory

data class AddressStreet(
    val street: String,
    val number: String,
) {
    companion object;
}
