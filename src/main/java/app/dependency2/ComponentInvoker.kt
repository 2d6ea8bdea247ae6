/*
 * A zero-argument function object that builds a new IssuesComponent from the given AppComponent
 * and its sessionCache on each call.
 */
package app.dependency2

import kotlin.jvm.internal.Lambda

class ComponentInvoker(val component: AppComponent) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val parentComponent = component
        val dependencies = parentComponent.sessionCache

        return IssuesComponent(parentComponent, dependencies)
    }
}
