/*
 * Adds arithmetic, comparison and unit conversion to RouteDistance, all computed on the millimetre
 * count.
 */
package ru.alneria.sdk.routing

operator fun RouteDistance.plus(other: RouteDistance) = RouteDistance(millimeters + other.millimeters)
operator fun RouteDistance.minus(other: RouteDistance) = RouteDistance(millimeters - other.millimeters)

operator fun RouteDistance.times(multiplier: Int) = RouteDistance(millimeters * multiplier)
/**
 * Integer division truncates toward zero, so RouteDistance(1500) / 1000 gives 1 mm; a divisor of
 * zero throws ArithmeticException.
 */
operator fun RouteDistance.div(divisor: Int) = RouteDistance(millimeters / divisor)
operator fun RouteDistance.rem(divisor: Int) = RouteDistance(millimeters % divisor)

fun RouteDistance.absoluteValue() = RouteDistance(kotlin.math.abs(millimeters))

operator fun RouteDistance.compareTo(other: RouteDistance) = millimeters.compareTo(other.millimeters)

/**
 * Converts to Double before dividing, so 1500 mm gives 1.5 m, not 1.
 */
val RouteDistance.meters get() = millimeters.toDouble() / 1000
val RouteDistance.kilometers get() = millimeters.toDouble() / 1000000
