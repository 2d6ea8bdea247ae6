/*
 * Marker for the step that leads to the route's start point; it holds no data, so any two
 * instances are equal and share one hash.
 */
package ru.alneria.sdk.routing

/**
 * Инструкция перемещения к стартовой точке маршрута.
 */
class PedestrianInstructionStart {

	companion object {}

	override fun equals(other: Any?): Boolean {
		return other is PedestrianInstructionStart
	}

	override fun hashCode(): Int = this::class.java.hashCode()

	override fun toString(): String {
		return "PedestrianInstructionStart()"
	}
}
