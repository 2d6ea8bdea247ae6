/*
 * Describes a progress display: plain description, determinate progress out of a maximum, or
 * infinite with several descriptions.
 */
package belvirex

sealed class ProgressState {
    data class NoProgress(val description: String) : ProgressState()
    data class ShowProgress(
        val progress: Int,
        val maxProgress: Int,
        val description: String
    ) : ProgressState()

    data class Infinite(val descriptions: List<String>) : ProgressState()
}
