package qualitycardstore

import galvibex.GalviBexState

/** A details request on the loaded card becomes the news that opens the details on that tab. */
internal class GalviBexNewsPublisher :
    (GalviBexAction, GalviBexEvent, GalviBexScreenState) -> GalviBexState? {

    override fun invoke(action: GalviBexAction, event: GalviBexEvent, state: GalviBexScreenState): GalviBexState? =
        if (event is GalviBexEvent.DetailsRequested && state is GalviBexScreenState.Content) {
            GalviBexState.Loaded(event.tab, state.rating.achievements.items, state.rating.faq)
        } else {
            null
        }
}
