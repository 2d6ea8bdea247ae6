/*
 * Immutable address built from an administrative drill-down, a list of components, and an optional
 * building name, post code, building code and comment.
 */
package ru.alneria.sdk.directory

data class Address(
    val drillDown: List<AddressAdmDiv>,
    val components: List<AddressComponent>,
    val buildingName: String?,
    val postCode: String?,
    val buildingCode: String?,
    val addressComment: String?,
) {
    companion object;
}
