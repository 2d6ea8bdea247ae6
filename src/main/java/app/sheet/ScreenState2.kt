/*
 * A sealed Action type with the singleton screen state Default.
 */
package app.sheet

import app.listeners.Action

sealed class ScreenState2 : Action {

    object Default : ScreenState2()
}
