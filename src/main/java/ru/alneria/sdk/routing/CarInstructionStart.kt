/*
 * Marks the first instruction of a route and carries no data, so all instances are
 * interchangeable.
 */
package ru.alneria.sdk.routing

/**
 * Информация для первой инструкции маршрута.
 */
class CarInstructionStart {
    override fun equals(other: Any?): Boolean {
        return other is CarInstructionStart
    }

    override fun hashCode(): Int {
        // Hashing the class keeps this consistent with the type-only equals.
        return CarInstructionStart::class.java.hashCode()
    }

    override fun toString(): String {
        return "CarInstructionStart()"
    }

    companion object
}
