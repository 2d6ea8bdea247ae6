package ru.alneria.sdk.routing

/**
 * @property type Тип заезда на круговое движение @see [CarInstructionRoundaboutType]
 * @property turnAngle Угол поворота при заезде на круговое движение
 * @property exitNumber Номер съезда с кольца.
 * @property exitName Название съезда с кольца.
 */
data class CarInstructionRoundabout(
    val type: CarInstructionRoundaboutType = CarInstructionRoundaboutType.ENTRY,
    val turnAngle: Int = 0,
    val exitNumber: Int = 0,
    val exitName: String
) {
    companion object
}
