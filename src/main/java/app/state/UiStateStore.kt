/*
 * Contract for reading and replacing a UiState, plus getStateFlow, which exposes it wrapped in
 * o_2.
 */
package app.state

import lj.o_2

interface UiStateStore {
    fun getStateFlow(): o_2<UiState>
    fun getState(): UiState
    fun setState(state: UiState)
}
