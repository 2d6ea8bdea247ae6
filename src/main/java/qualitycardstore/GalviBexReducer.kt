package qualitycardstore

/** Folds the actor's events into the quality card's screen state. */
class GalviBexReducer : (GalviBexScreenState, GalviBexEvent) -> GalviBexScreenState {

    override fun invoke(state: GalviBexScreenState, event: GalviBexEvent): GalviBexScreenState =
        when (event) {
            GalviBexEvent.LoadingStarted -> GalviBexScreenState.Loading
            is GalviBexEvent.Loaded -> event.content
            GalviBexEvent.LoadingFailed -> GalviBexScreenState.Error
            is GalviBexEvent.DetailsRequested -> state
        }
}
