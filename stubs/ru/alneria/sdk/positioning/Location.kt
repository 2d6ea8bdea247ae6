// Stand-in for the map SDK's native location value (not served); the navigation model hands it
// on; the speed controls read its ground speed.
package ru.alneria.sdk.positioning

class Location(val groundSpeed: GroundSpeed? = null)

/** Meters a second. */
data class GroundSpeed(val value: Double)
