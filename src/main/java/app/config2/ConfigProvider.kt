/*
 * Declares a single getter that returns the FirstDemoRideInteractor instance.
 */
package app.config2

import app.firstdemoride.FirstDemoRideInteractor

interface ConfigProvider {
    fun getConfig(): FirstDemoRideInteractor
}
