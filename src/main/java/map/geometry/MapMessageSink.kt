/*
 * Text sink: implementers receive each message string through showMessage and return nothing.
 */
package map.geometry

interface MapMessageSink {
    fun showMessage(message: String)
}
