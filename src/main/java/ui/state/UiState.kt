/*
 * Sealed root for UI states; TextState and DataState extend it.
 */
package ui.state

sealed class UiState
