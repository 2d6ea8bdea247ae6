/*
 * Stateless marker for the end of a car route. Every instance equals any other, and the
 * class-based hash code stays consistent with that.
 */
package ru.alneria.sdk.routing

/** Инструкция окончания движения на маршруте */
class CarInstructionFinish() {
    override fun equals(other: Any?): Boolean {
        if (other !is CarInstructionFinish)  {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return CarInstructionFinish::class.java.hashCode()
    }

    override fun toString(): String {
        return "CarInstructionFinish()"
    }

    companion object
}
