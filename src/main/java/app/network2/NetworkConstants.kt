/*
 * Holds the shared ping timeout as a static field for Java callers.
 */
package app.network2

import app.time.Duration2

object NetworkConstants {

    @JvmField
    val PING_TIMEOUT: Duration2 = Duration2.of(5L)

}
