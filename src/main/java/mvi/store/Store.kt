package mvi.store

import lj.o_2
import lj.s_2
import lj.u_2
import oj.f_2
import io.reactivex.internal.functions.Functions

/**
 * @param Wish The type of "Wishes".
 * @param Action The type of "Actions". Try to make it immutable.
 * @param Effect The type of intermediate change(s) of the State. Try to make it immutable.
 * @param State The type of State held and managed by this class. Try to make it immutable.
 * @param News The type of "News".
 *
 * The Store holds a State and processes "Wishes" in one direction:
 * 1. A received "Wish" is converted into an "Action".
 * 2. The action processor turns the "Action" into a stream of "Effects".
 * 3. The reducer applies every "Effect" to the latest State and obtains a new "State". If a news mapper
 * is given, it maps [Action, Effect, State] to a "News" value.
 *
 * Disposing the Store with [b] disposes all of its subscriptions; [e] tells whether this has happened.
 */
@Suppress("UNCHECKED_CAST")
open class Store<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> o_2<out Action>)? = null,
    val wishToAction: (Wish) -> Action,
    actionProcessor: (State, Action) -> o_2<out Effect>,
    reducer: (State, Effect) -> State,
    actionMapper: ((Action, Effect, State) -> Action?)? = null,
    newsMapper: ((Action, Effect, State) -> News?)? = null
) : f_2<Wish>, s_2<State>, nj.b_2 {

    val actionSubject: jk.c_2<Action>
    val stateSubject: jk.a_2<State>
    val newsSubject: jk.c_2<News>

    val disposables: f7.b_2

    // Null when no action mapper is given.
    val actionMapperWrapper: f_2<Triple<Action, Effect, State>>?
    val newsMapperWrapper: f_2<Triple<Action, Effect, State>>?
    val reducerWrapper: f_2<Triple<State, Action, Effect>>
    val actionProcessorWrapper: f_2<Pair<State, Action>>

    init {
        // Created once per store and shared by every ActionProcessor run, so all Effects are
        // checked against the same thread.
        val threadVerifier = d7.b_2()
        actionSubject = jk.c_2()
        stateSubject = jk.a_2.y0(initialState)
        newsSubject = jk.c_2()
        disposables = f7.b_2()
        actionMapperWrapper = if (actionMapper != null) {
            s3.d_2.q(
                ActionMapper<Action, Effect, State>().also {
                    it.mapper = actionMapper
                    it.actionSubject = actionSubject
                },
                false, null, null, actionMapper, 7
            )
        } else {
            null
        }
        // Built before the reducer wrapper because StateReducer takes it. Without a news mapper it
        // stays null and no News is ever emitted.
        newsMapperWrapper = if (newsMapper != null) {
            s3.d_2.q(NewsMapper(newsMapper, newsSubject), false, null, null, newsMapper, 7)
        } else {
            null
        }
        // Must exist before the action processor wrapper, which takes it as its downstream.
        reducerWrapper = s3.d_2.q(
            StateReducer(reducer, stateSubject, actionMapperWrapper, newsMapperWrapper),
            false, null, null, reducer, 7
        )
        actionProcessorWrapper = s3.d_2.q(
            ActionProcessor(threadVerifier, disposables, actionProcessor, stateSubject, reducerWrapper),
            false, null, null, actionProcessor, 7
        )

        // Registering every wrapper here lets b() dispose all of them at once. A null wrapper is
        // passed as it is.
        disposables.a(actionProcessorWrapper)
        disposables.a(reducerWrapper)
        disposables.a(actionMapperWrapper)
        disposables.a(newsMapperWrapper)
        // Every Action on actionSubject, from wishes or the bootstrapper, reaches the action
        // processor through ActionConsumer.
        disposables.c(actionSubject.k0(ActionConsumer<Action>(this), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d))

        if (bootstrapper != null) {
            // Bootstrapper Actions go through this output, which is built around actionSubject, so
            // they take the same path as Actions from wishes.
            val output = s3.d_2.q(d7.a_2(actionSubject), false, null, "output", bootstrapper, 3)
            disposables.a(output)
            disposables.c(
                bootstrapper.invoke().k0(ForwardingConsumer<Action>(output), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)
            )
        }
    }

    override fun b() {
        disposables.b()
    }

    /**
     * Wishes never skip wishToAction. Each one becomes exactly one Action on actionSubject.
     */
    override fun d(wish: Wish) {
        wishToAction(wish).let(actionSubject::f)
    }

    /**
     * Reports the state of disposables, so it tells whether b() has been called.
     */
    override fun e(): Boolean {
        return disposables.e()
    }

    override fun g(observer: u_2<in State>) {
        stateSubject.g(observer)
    }

    /**
     * ActionProcessor accepts an "Action" with the current State, runs the action processor and passes every
     * emitted Effect, together with the latest State, to the reducer.
     */
    class ActionProcessor<State : Any, Action : Any, Effect : Any>(
        val threadVerifier: d7.b_2,
        val disposables: f7.b_2,
        val actionProcessor: (State, Action) -> o_2<out Effect>,
        val stateSubject: jk.a_2<State>,
        val reducerWrapper: f_2<Triple<State, Action, Effect>>
    ) : f_2<Pair<State, Action>> {

        override fun d(t: Pair<State, Action>) {
            a(t.first, t.second)
        }

        fun a(state: State, action: Action) {
            // A disposed store ignores Actions, and the action processor is not called.
            if (disposables.e()) return

            // The State passed in is used only here. Each Effect below re-reads the latest State
            // instead.
            val observable = actionProcessor(state, action)
            disposables.c(observable
                .z(f_2<Effect> { effect ->
                    val newState = stateSubject.z0()!!
                    // An Effect that arrives after disposal is dropped and not reduced.
                    if (!disposables.e()) {
                        // Effects must arrive on the verified thread.
                        if (Thread.currentThread().id != threadVerifier.a) {
                            throw AssertionError("Not on same thread as previous verification")
                        }
                        // The direct call avoids allocating a Triple. StateReducer.d would unpack
                        // it into the same call.
                        if (reducerWrapper is StateReducer<*, *, *>) {
                            (reducerWrapper as StateReducer<State, Action, Effect>).a(newState, action, effect)
                        } else {
                            reducerWrapper.d(Triple(newState, action, effect))
                        }
                    }
                }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .j0()
            )
        }
    }

    /**
     * StateReducer applies an Effect to the State, emits the new State and passes [Action, Effect, State]
     * on to the action mapper and the news mapper, if present.
     */
    class StateReducer<State : Any, Action : Any, Effect : Any>(
        val reducer: (State, Effect) -> State,
        val stateSubject: jk.f_2<State>,
        val actionMapperWrapper: f_2<Triple<Action, Effect, State>>?,
        val newsMapperWrapper: f_2<Triple<Action, Effect, State>>?
    ) : f_2<Triple<State, Action, Effect>> {

        override fun d(t: Triple<State, Action, Effect>) {
            a(t.first, t.second, t.third)
        }

        fun a(state: State, action: Action, effect: Effect) {
            val newState = reducer(state, effect)
            // The new State is emitted before any mapper runs, so mappers and news follow an
            // already published State.
            stateSubject.f(newState)

            // Mappers receive the State after the reduction, never the one before it.
            val actionMapper = actionMapperWrapper
            if (actionMapper != null) {
                if (actionMapper is ActionMapper<*, *, *>) {
                    (actionMapper as ActionMapper<Action, Effect, State>).a(action, effect, newState)
                } else {
                    actionMapper.d(Triple(action, effect, newState))
                }
            }

            val newsMapper = newsMapperWrapper
            if (newsMapper != null) {
                if (newsMapper is NewsMapper<*, *, *, *>) {
                    (newsMapper as NewsMapper<Action, Effect, State, *>).a(action, effect, newState)
                } else {
                    newsMapper.d(Triple(action, effect, newState))
                }
            }
        }
    }

    /**
     * Maps [Action, Effect, State] to a follow-up Action and feeds it back into the action subject.
     */
    class ActionMapper<Action : Any, Effect : Any, State : Any> : f_2<Triple<Action, Effect, State>> {
        /**
         * Both properties must be assigned before the first call. Reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mapper: (Action, Effect, State) -> Action?
        lateinit var actionSubject: jk.f_2<Action>

        override fun d(t: Triple<Action, Effect, State>) {
            a(t.first, t.second, t.third)
        }

        fun a(action: Action, effect: Effect, state: State) {
            val newAction = mapper(action, effect, state)
            // A null result means no follow-up Action, and nothing is fed back.
            if (newAction != null) {
                actionSubject.f(newAction)
            }
        }
    }

    /**
     * NewsMapper accepts a triplet [Action, Effect, State] and emits News whenever the mapper returns one.
     */
    class NewsMapper<Action : Any, Effect : Any, State : Any, News : Any>(
        val mapper: (Action, Effect, State) -> News?,
        val newsSubject: jk.f_2<News>
    ) : f_2<Triple<Action, Effect, State>> {

        override fun d(t: Triple<Action, Effect, State>) {
            a(t.first, t.second, t.third)
        }

        fun a(action: Action, effect: Effect, state: State) {
            val news = mapper(action, effect, state)
            // A null result emits no News for this Effect.
            if (news != null) {
                newsSubject.f(news)
            }
        }
    }
}
