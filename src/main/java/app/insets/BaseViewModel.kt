/*
 * Base view model that holds a view state of type VS and applies changes to it on the main thread.
 * updateState posts the changer to the main looper, runs it under a lock on the view model, passes
 * the result to stateLiveData, stores a clone as the current state and then calls render.
 * addDisposable hands each subscription to the disposables holder and returns it unchanged.
 */
package app.insets

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.bundle.Copyable

abstract class BaseViewModel<VS : Copyable, Action : Any>(
        var state: VS) : ViewModel() {

  init {
    v_2<Any>()
  }

  val stateLiveData = v_2<VS>()
  val disposables = nj.a_2()

  abstract fun render(state: VS)

  public override fun onCleared() {
    "clear " + this
    disposables.b()
  }

  fun addDisposable(disposable: nj.b_2): nj.b_2 {
    disposables.c(disposable)
    return disposable
  }

  open fun updateState(viewStateChanger: VS.() -> VS) {
    // Posting runs every update on the main thread in the order posted, so render is never called
    // from a background thread.
    Handler(Looper.getMainLooper()).post {
      // The changer gets a copy, and the stored state is a copy of what it returns.
      synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        val newState = viewStateChanger(state.clone() as VS)
        stateLiveData.k(newState)
        @Suppress("UNCHECKED_CAST")
        state = newState.clone() as VS
        render(state)
      }
    }
  }
}
