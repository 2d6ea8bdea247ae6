/*
 * Declares the mapping of a PhotoChecksState to a PhotoCheckViewState, or to null.
 */
package photocheck.feature

import photocheck.ui.PhotoChecksState
import photocheck.state.PhotoCheckViewState

interface PhotoCheckStateMapper {
    fun map(checksState: PhotoChecksState): PhotoCheckViewState?
}
