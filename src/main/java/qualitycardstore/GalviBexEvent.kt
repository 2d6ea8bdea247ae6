package qualitycardstore

import quality.details.QualityTab

/** What the store's actor makes of an action; the reducer folds these into the screen state. */
sealed class GalviBexEvent {

    object LoadingStarted : GalviBexEvent()

    class Loaded(val content: GalviBexScreenState.Content) : GalviBexEvent()

    object LoadingFailed : GalviBexEvent()

    /** Leaves the state as it is; the news publisher opens the details for it. */
    class DetailsRequested(val tab: QualityTab) : GalviBexEvent()
}
