/*
 * Pairs a road name with extra details for one route instruction.
 */
package ru.alneria.sdk.routing

data class RouteInstruction(
    val roadName: String,
    val extraInstructionInfo: ExtraInstructionInfo
) {
    companion object
}
