/*
 * Holds a speed limit and a current speed in km/h, exposed as plain JVM fields.
 */
package app.route.event

data class SpeedLimit(@JvmField val speedLimitKmH: Int, @JvmField val currentSpeedKmH: Int)
