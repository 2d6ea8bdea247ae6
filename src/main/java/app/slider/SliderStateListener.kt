/*
 * Common contract for slider parts that react to progress changes and to the enabled state.
 */
package app.slider

internal interface SliderStateListener {

    fun setProgress(progress: Int)

    fun setEnabled(enabled: Boolean)

}
