/*
 * Supplies a component on demand, building it from the given feature dependencies plus a module.
 */
package app.dependencies3

class ComponentFactory(val dependencies: FeatureDependencies) : () -> Any {
    /**
     * Passes the whole dependencies object first, then three of its own properties, then a newly
     * constructed DriverModule.
     */
    override fun invoke(): Any = DriverComponent(
        dependencies,
        dependencies.profileProvider,
        dependencies.router,
        dependencies.sessionStore,
        DriverModule(),
    )
}
