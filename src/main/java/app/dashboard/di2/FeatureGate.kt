/*
 * Exposes one yes-or-no check, read through DriverAppDependencies.orderFlow.
 */
package app.dashboard.di2

interface FeatureGate {
    fun isEnabled(): Boolean
}
