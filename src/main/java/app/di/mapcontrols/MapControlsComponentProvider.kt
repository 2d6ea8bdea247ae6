/*
 * Function object: each invoke builds a new MapControlsComponent from the dependencies, their
 * mapFeatures and null.
 */
package app.di.mapcontrols

class MapControlsComponentProvider(private val component: MapControlsDependencies) : () -> MapControlsComponent {
    override fun invoke(): MapControlsComponent = MapControlsComponent(component, component.mapFeatures, null)
}
