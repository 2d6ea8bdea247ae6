/*
 * Dependency interface that extends ComponentDependency and declares five getters. Each getter
 * returns a contract type from the driver or permissions packages, and implementations supply the
 * instances.
 */
package app.route

import app.di26.ComponentDependency
import driver.contracts.BooleanSingleSupplier
import driver.contracts.DismissCallback
import driver.contracts.ReloadCallback
import permissions.dialog.DialogDismissListener
import permissions.dialog.RationaleDialogShower

interface RouteComponent : ComponentDependency {

    fun getRouteDetails(): RationaleDialogShower

    fun getRouteStatus(): ReloadCallback

    fun getRouteMapper(): DialogDismissListener

    fun getRouteInfo(): DismissCallback

    fun getRouteCalculator(): BooleanSingleSupplier
}
