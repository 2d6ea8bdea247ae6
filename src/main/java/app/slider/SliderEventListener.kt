/*
 * Callbacks through which the slider reports press, drag and progress events.
 */
package app.slider

interface SliderEventListener {

    fun onDragStarted()

    fun onDragFinished()

    fun onProgressChanged()

    fun onPressed()

}
