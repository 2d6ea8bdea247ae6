package app.di12

/** Builds the robots selector's component that the registry keeps while the screen is attached. */
class RobotSelectorModule(private val dependencies: ApplicationDependencies) : () -> RobotSelectorComponent {

    override fun invoke(): RobotSelectorComponent = AppComponentImpl(dependencies, dependencies)
}
