/*
 * Immutable value describing public transport details; the type defaults to bus and the color may
 * be null.
 */
package ru.alneria.sdk.routing

data class PublicTransportInfo(
    val type: PublicTransportType = PublicTransportType.BUS,
    val names: List<String>,
    val suggestedCarNumbers: List<Int>,
    val boardingSuggest: String,
    val color: Int?,
    val routeLogo: String
) {
    companion object
}
