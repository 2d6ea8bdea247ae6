/*
 * Marker for the step that leads to the route's finish point; it holds no data, so any two
 * instances are equal and share one hash.
 */
package ru.alneria.sdk.routing

/**
 * Инструкция перемещения к финишной точке маршрута.
 */
class PedestrianInstructionFinish {

	companion object {}

	override fun equals(other: Any?): Boolean {
		return other is PedestrianInstructionFinish
	}

	override fun hashCode(): Int = this::class.java.hashCode()

	override fun toString(): String {
		return "PedestrianInstructionFinish()"
	}
}
