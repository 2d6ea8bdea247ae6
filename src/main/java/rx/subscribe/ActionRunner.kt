/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action by calling it on run.
 */
package rx.subscribe

import io.reactivex.functions.Action

class ActionRunner(private val action: () -> Unit) : Action {
    override fun run() {
        action.invoke()
    }
}
