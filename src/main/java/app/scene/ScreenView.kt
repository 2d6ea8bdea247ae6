/*
 * Declares a view contract that binds a RequisitesInputBottomSheet model and RequisitesFragment
 * events.
 */
package app.scene

import app.di26.ComponentDependency
import requisites2.RequisitesFragment
import requisites2.RequisitesInputBottomSheet

interface ScreenView : ComponentDependency {
    fun bindModel(model: RequisitesInputBottomSheet)

    fun bindEvents(fragment: RequisitesFragment)
}
