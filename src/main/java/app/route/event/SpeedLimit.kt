package app.route.event

/**
 * Whole km/h values. No range is enforced, so negative speeds or speeds above the limit are
 * representable.
 */
data class SpeedLimit(val speedLimitKmH: Int, val currentSpeedKmH: Int)
