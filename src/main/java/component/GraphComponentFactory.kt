package component

import android.content.Context

/** Makes the registry's GraphComponent the first time DependencyProviderFactory.provideGraph asks for it. */
class GraphComponentFactory(val context: Context) : () -> GraphComponent {
    override fun invoke(): GraphComponent = object : GraphComponent {}
}
