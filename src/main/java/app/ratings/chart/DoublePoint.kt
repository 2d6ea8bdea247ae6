/*
 * An immutable pair of Double coordinates that uses reference equality, not value equality.
 */
package app.ratings.chart

class DoublePoint(
    val x: Double,
    val y: Double
)
