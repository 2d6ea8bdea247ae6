package ru.alneria.sdk.routing

/**
 * @property exitName Название съезда с разворота.
 */
data class CarInstructionUTurn(
    val exitName: String
) {
    companion object
}
