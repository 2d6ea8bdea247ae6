package ru.alneria.sdk.map

/**
 * Local type for logical pixel.
 */
data class LogicalPixel constructor(
  /** Inner value of the LogicalPixel. */
  val value: Float
) {
    /**
     * The empty companion lets other code declare extensions on LogicalPixel.Companion.
     */
    companion object
}
