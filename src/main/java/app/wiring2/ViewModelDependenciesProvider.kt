/*
 * Each invocation builds a new SelfEmployedViewModelCreator from the held dependencies, passing
 * null as its second argument.
 */
package app.wiring2

class ViewModelDependenciesProvider(
    private val dependencies: SelfEmployedDependencies
) : () -> SelfEmployedViewModelCreator {

    override fun invoke() = SelfEmployedViewModelCreator(dependencies, null)
}
