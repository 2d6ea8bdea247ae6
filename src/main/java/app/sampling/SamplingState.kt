/*
 * Sampling is either Disabled or Enabled at one of five Levels, ONE through FIVE.
 */
package app.sampling

sealed class SamplingState {

    object Disabled : SamplingState()

    data class Enabled(val level: Level) : SamplingState()

    enum class Level {
        ONE, TWO, THREE, FOUR, FIVE
    }
}
