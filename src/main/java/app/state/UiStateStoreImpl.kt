/*
 * Keeps the UiState in stateSubject, which starts with no activities and both night mode and
 * location permission off; all three store methods go through that subject.
 */
package app.state

import lj.o_2

/** The main application UI state store */
class UiStateStoreImpl : UiStateStore {
    private val initialState =
        UiState(activities = mutableListOf(), isNightModeEnabled = false, isForegroundLocationPermissionGranted = false)
    private val stateSubject = jk.a_2.y0(initialState)

    override fun getStateFlow(): o_2<UiState> = xj.f0_2(stateSubject)
    /**
     * Falls back to initialState whenever z0() gives null.
     */
    override fun getState(): UiState = stateSubject.z0() ?: initialState
    override fun setState(state: UiState) = stateSubject.f(state)
}
