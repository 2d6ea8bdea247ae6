package ru.zennomex.driver.core.di.dependency

import android.content.Context

class ComponentDependenciesHolder {

    companion object {
        /**
         * Throws ClassCastException unless the application context implements
         * HasComponentDependencies and its component is a Component.
         */
        inline fun <reified Component> getApplicationDependency(context: Context): Component =
            (context.applicationContext as HasComponentDependencies<*>).applicationComponent as Component
    }
}
