/*
 * A single check reporting whether something is available.
 */
package app.lookup2

interface Availability {
    fun isAvailable(): Boolean
}
