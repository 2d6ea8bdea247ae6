package galvibex

import app.store3.BaseStore
import lj.o_2
import qualitycardstore.GalviBexAction
import qualitycardstore.GalviBexEvent
import qualitycardstore.GalviBexNewsPublisher
import qualitycardstore.GalviBexScreenState

/**
 * Starts in Loading; actor turns actions into events, reducer folds events into screen state, and
 * news are GalviBexState values.
 */
internal class GalviBexViewModel constructor(
    actor: (GalviBexScreenState, GalviBexAction) -> o_2<out GalviBexEvent>,
    reducer: (GalviBexScreenState, GalviBexEvent) -> GalviBexScreenState,
    galviBexNewsPublisher: GalviBexNewsPublisher
) : BaseStore<
    GalviBexAction,
    GalviBexEvent,
    GalviBexScreenState,
    GalviBexState
    >(
    initialState = GalviBexScreenState.Loading,
    actor = actor,
    reducer = reducer,
    newsPublisher = galviBexNewsPublisher
)
