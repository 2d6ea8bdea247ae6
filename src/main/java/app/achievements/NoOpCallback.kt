/*
 * A lambda with no parameters that does nothing, given to PreviewItem as its callback.
 */
package app.achievements

val NoOpCallback = { }
