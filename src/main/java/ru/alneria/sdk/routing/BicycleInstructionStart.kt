/*
 * Stateless marker: all instances are equal, hash alike and print the same text; only this module
 * constructs it.
 */
package ru.alneria.sdk.routing

public class BicycleInstructionStart internal constructor() {
    public companion object {}

    /** @suppress */
    override fun equals(other: Any?): Boolean = other is BicycleInstructionStart

    /** @suppress */
    override fun hashCode(): Int = this::class.java.hashCode()

    /** @suppress */
    override fun toString(): String = "BicycleInstructionStart()"
}
