package app.order3

/**
 * Holds a points value with its label and an enabled flag.
 */
class PointsState(
        val points: Float,
        val label: String,
        val enabled: Boolean
)
