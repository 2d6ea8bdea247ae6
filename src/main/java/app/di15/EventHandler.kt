/*
 * Interface extending ComponentDependencies with one method that receives an
 * AutostartRationaleDialog.
 */
package app.di15

import app.feature.dependencies.ComponentDependencies
import app.permissions2.AutostartRationaleDialog

interface EventHandler : ComponentDependencies {

    fun handleEvent(permissionsRequester: AutostartRationaleDialog)
}
