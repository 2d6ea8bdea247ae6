/*
 * Wraps a DefaultStore inside a ViewModel, building it without a bootstrapper from the given
 * initial state, actor, reducer and news publisher. dispatch forwards each action to the store's
 * accept. init attaches two observers, one to the store's states and one to its newsSubject, and
 * each wraps and logs errors instead of rethrowing them. onCleared releases the store's
 * disposables.
 */
package app.store3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.livedata.SingleEventLiveData
import app.logging.AppLogger
import app.map.visibility.ErrorWrapper
import app.map3.MapEventsListener
import java.util.LinkedList
import java.util.Queue
import lj.o_2
import lj.u_2
import mvi.store.DefaultStore
import nj.b_2

open class BaseStore<Action : Any, Effect : Any, State : Any, News : Any> (
        initialState: State,
        actor: Function2<in State, Action, o_2<out Effect>>,
        reducer: Function2<in State, in Effect, State>,
        newsPublisher: Function3<Action, Effect, State, News?> = NoOpThreeArgFunction as Function3<Action, Effect, State, News?>
) : ViewModel() {

    val state = v_2<State>()

    val news = SingleEventLiveData<News>()

    private val store = DefaultStore(initialState, bootstrapper = null, actionProcessor = actor, reducer = reducer, newsMapper = newsPublisher)

    val newsQueue: Queue<News> by lazy { LinkedList<News>() }

    init {
        news.activeListener = MapEventsListener(this)

        store.g(object : u_2<State> {

            override fun a(e: Throwable) {
                val wrappedError = ErrorWrapper.wrapError(e, "", e)
                AppLogger.e(wrappedError)
            }

            override fun onComplete() {}

            override fun f(t: State) {
                // This comparison uses equals, so a new state equal to the one state.d() gives is
                // not passed to state.k.
                if (t != state.d()) {
                    state.k(t)
                }
            }

            override fun c(d: b_2) {
            }
        })

        store.newsSubject.g(object : u_2<News> {

            override fun a(e: Throwable) {
                val wrappedError = ErrorWrapper.wrapError(e, "", e)
                AppLogger.e(wrappedError)
            }

            override fun onComplete() {}

            override fun f(t: News) {
                // News arriving while no observer is active is held back
                if (news.e()) {
                    news.k(t)
                } else {
                    // Queued news keeps its arrival order, because LinkedList adds each offered
                    // item at the tail.
                    newsQueue.offer(t)
                }
            }

            override fun c(d: b_2) {
            }
        })
    }

    override fun onCleared() = store.disposables.b()

    fun dispatch(action: Action) = store.accept(action)
}
