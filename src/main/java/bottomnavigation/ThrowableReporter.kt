/*
 * Error callback that logs each throwable wrapped as the cause of a new Throwable.
 */
package bottomnavigation

import app.logging.Logger2

object ThrowableReporter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger2.AppLogger.error(Throwable(throwable))
    }
}
