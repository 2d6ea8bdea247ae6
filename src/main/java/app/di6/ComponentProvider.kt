/*
 * Each call checks the held component is non-null and returns ComponentBinding(component, null).
 */
package app.di6

import java.util.Objects

class ComponentProvider(
    private val component: AppComponent
) : () -> Any {
    override operator fun invoke(): Any {
        Objects.requireNonNull(component)
        return ComponentBinding(component, null)
    }
}
