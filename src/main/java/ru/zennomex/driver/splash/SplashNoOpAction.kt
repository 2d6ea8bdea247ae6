/*
 * A zero-argument callback that does nothing, for any caller that needs a Function0.
 */
package ru.zennomex.driver.splash

object SplashNoOpAction : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
