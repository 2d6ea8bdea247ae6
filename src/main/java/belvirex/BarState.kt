/*
 * Models a bar as idle, just started, or active with a float progress value.
 */
package belvirex

internal sealed class BarState {

    object Idle : BarState()

    sealed class ActiveBarState : BarState() {

        object Start : ActiveBarState()

        data class Progress(val progress: Float) : ActiveBarState()
    }

}
