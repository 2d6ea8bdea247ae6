/*
 * Contract for any component that reports whether it is currently usable.
 */
package app.availability

interface Availability {
    fun isAvailable(): Boolean
}
