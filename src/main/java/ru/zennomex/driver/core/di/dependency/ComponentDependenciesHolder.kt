package ru.zennomex.driver.core.di.dependency

import android.content.Context

class ComponentDependenciesHolder {

    companion object {
        /**
         * The application's component as a Component; a part that the component keeps in its registry under the
         * Component's type (one whose getters clash with the component's own names) where it is not one. Throws
         * ClassCastException unless the application context implements HasComponentDependencies and one of the two is
         * a Component.
         */
        inline fun <reified Component : Any> getApplicationDependency(context: Context): Component {
            val holder = context.applicationContext as HasComponentDependencies<*>
            return holder.applicationComponent as? Component
                ?: holder.componentRegistry.get(Component::class.java) {
                    throw ClassCastException("the application's component is no ${Component::class.java.name}")
                }
        }
    }
}
