package ru.alneria.sdk.routing

/**
 * Модель перекрёстка с маневром.
 *
 * @property direction Тип перекрёстка. Подробнее см. [PedestrianInstructionCrossroadManeuverDirection].
 * @property turnAngle Угол поворота, необходимый для осуществления маневра.
 */
data class PedestrianInstructionCrossroadManeuver(
    val direction: PedestrianInstructionCrossroadManeuverDirection = PedestrianInstructionCrossroadManeuverDirection.STRAIGHT,
    val turnAngle: Int = 0
) {

	/**
	 * The empty companion object lets callers declare extensions on the type itself.
	 */
	companion object
}
