/*
 * Declares a ComponentDependency that takes a StatusInfoFragment as a result and a
 * StatusInfoTopErrorFragment as an event.
 */
package app.dependency2

import app.di26.ComponentDependency
import app.statusinfo.StatusInfoFragment
import app.statusinfo2.StatusInfoTopErrorFragment

interface EventSink : ComponentDependency {

    fun acceptResult(result: StatusInfoFragment)
    fun dispatchEvent(event: StatusInfoTopErrorFragment)
}
