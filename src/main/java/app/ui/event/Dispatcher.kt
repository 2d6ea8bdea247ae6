/*
 * Wraps a callback so that a UI event can be passed on either by calling dispatch or by invoking
 * the object as a function; both routes forward the value unchanged to callback. Each nested
 * subclass fixes the payload type: most carry Unit, ItemSelected carries LaunchArgs, TextChanged a
 * String, and IndexChanged and PositionChanged an Int.
 */
package app.ui.event

import app.address.LaunchArgs
import app.listeners.Callback

sealed class Dispatcher<T> : Function1<T, Unit>, Callback {
    abstract val callback: Function1<T, Unit>

    /**
     * A subclass may override this, but invoke calls callback directly rather than going through
     * dispatch, so such an override would not change calls made through invoke.
     */
    open fun dispatch(value: T) {
        callback(value)
    }

    override fun invoke(p1: T) {
        callback(p1)
    }

    class Closed(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class Failed(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class Loaded(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class Opened(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class Cancelled(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class Confirmed(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class ItemSelected(override val callback: Function1<LaunchArgs, Unit>) : Dispatcher<LaunchArgs>()
    class Clicked(override val callback: Function1<Unit, Unit>) : Dispatcher<Unit>()
    class TextChanged(override val callback: Function1<String, Unit>) : Dispatcher<String>()
    class IndexChanged(override val callback: Function1<Int, Unit>) : Dispatcher<Int>()
    class PositionChanged(override val callback: Function1<Int, Unit>) : Dispatcher<Int>()
}
