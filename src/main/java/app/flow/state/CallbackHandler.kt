/*
 * Wraps a listener lambda so that it serves both as a plain function and as an ActionCallback;
 * invoking the handler or calling dispatch forwards the event to the listener returned by
 * getCallback.
 */
package app.flow.state

import app.listeners.Listener as ActionCallback

sealed class CallbackHandler<T> : (T) -> Unit, ActionCallback {

  abstract fun getCallback(): (T) -> Unit

  override fun invoke(p1: T) = dispatch(p1)

  fun dispatch(event: T) = getCallback().invoke(event)

  class StringCallbackHandler(
    private val listener: (String) -> Unit
  ) : CallbackHandler<String>() {
    override fun getCallback(): (String) -> Unit = listener
  }

  class UnitCallbackHandler(
    private val listener: (Unit) -> Unit
  ) : CallbackHandler<Unit>() {
    override fun getCallback(): (Unit) -> Unit = listener
  }

}
