/*
 * Declares media loading by URL plus start and stop controls.
 */
package app.store

interface Player {
    fun loadMedia(url: String)
    fun start()
    fun stop()
}
