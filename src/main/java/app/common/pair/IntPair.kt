package app.common.pair

/**
 * Immutable pair of integers.
 */
class IntPair(
    val first: Int,
    val second: Int
)
