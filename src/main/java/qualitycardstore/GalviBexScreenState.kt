package qualitycardstore

import quality.EventPayload
import quality.StatusEvent

/** What the quality card shows: a spinner, the error with its retry, or the loaded card. */
sealed class GalviBexScreenState {

    object Loading : GalviBexScreenState()

    object Error : GalviBexScreenState()

    /** The driver's quality result (rating, achievements, faq) and the rating history of the period. */
    class Content(val rating: EventPayload, val history: StatusEvent) : GalviBexScreenState()
}
