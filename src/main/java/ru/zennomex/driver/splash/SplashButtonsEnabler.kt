/*
 * Makes the activity's retry button clickable and focusable again when invoked, and does nothing
 * if that button is null.
 */
package ru.zennomex.driver.splash

class SplashButtonsEnabler(private val activity: SplashActivity) : Function0<Unit> {

    override fun invoke() {
        activity.retryButton?.isClickable = true
        activity.retryButton?.isFocusable = true
    }
}
