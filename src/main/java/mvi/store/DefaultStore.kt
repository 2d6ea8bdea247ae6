package mvi.store

import lj.o_2

/*
 * A Store whose Wish and Action types are the same: every Wish is passed on unchanged as an Action.
 * The bootstrapper is passed on to the Store, so its wishes are the Store's first Actions.
 */
@Suppress("UNCHECKED_CAST")
open class DefaultStore<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> o_2<out Wish>)?,
    actionProcessor: (State, Wish) -> o_2<out Effect>,
    reducer: (State, Effect) -> State,
    newsMapper: ((Wish, Effect, State) -> News?)? = null
) : Store<Wish, Wish, Effect, State, News>(
    initialState,
    bootstrapper,
    IdentityWishFunction as (Wish) -> Wish,
    actionProcessor,
    reducer,
    null,
    newsMapper
)
