/*
 * One administrative division in an address drill-down, given as a type and a name.
 */
package ru.alneria.sdk.directory

data class AddressAdmDiv(
    val type: String,
    val name: String,
) {
    companion object;
}
