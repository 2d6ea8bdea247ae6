/*
 * Single-method contract for applying the run-in-background action.
 */
package app.permission3

interface RunInBackgroundAction {

    fun applyRunInBackground()
}
