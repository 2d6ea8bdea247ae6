/*
 * Implements ErrorStore for String payloads: setError hands a Failure and clear hands a fresh
 * Empty to errors, which starts as Empty, and observeError wraps errors in f0_2.
 */
package app.error

import jk.a_2
import lj.o_2
import xj.f0_2

class ErrorStateHolder : ErrorStore<String> {

    private var errors = a_2.y0<ErrorState<String>>(ErrorState.Empty())

    override fun setError(payload: String) {
        errors.f(ErrorState.Failure(payload))
    }

    override fun observeError(): o_2<ErrorState<String>> {
        return f0_2(errors)
    }

    override fun clear() {
        errors.f(ErrorState.Empty())
    }
}
