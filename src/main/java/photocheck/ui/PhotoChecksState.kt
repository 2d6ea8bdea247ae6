package photocheck.ui

import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState

/**
 * The photo control screen's checks: Idle while they load, Success with the loaded checks, Loading when the server
 * has none (the screen then says there are no active checks), or why the first load failed.
 */
sealed class PhotoChecksState {
    object Idle : PhotoChecksState()

    object Loading : PhotoChecksState()

    data class Success(@JvmField val checks: List<PhotoCheckState>) : PhotoChecksState()

    data class InitialLoadingError(@JvmField val error: ErrorReason) : PhotoChecksState()

    sealed class ErrorReason {
        object NoInternet : ErrorReason()

        object Timeout : ErrorReason()

        object ServerError : ErrorReason()
    }
}
