/*
 * UiState variant carrying a plain String payload.
 */
package ui.state

class TextState(val data: String) : UiState()
