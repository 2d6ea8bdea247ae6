/*
 * Private no-op Throwable handler; calling it ignores the error and returns Unit.
 */
package app.volley

private val UnitExceptionHandler: (Throwable) -> Unit = {}
