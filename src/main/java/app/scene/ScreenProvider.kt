/*
 * Each invocation builds a new ScreenPresenter sharing one dependencies instance.
 */
package app.scene

class ScreenProvider(private val dependencies: ScreenDependencies) :
    () -> ScreenPresenter {
    override fun invoke(): ScreenPresenter {
        return ScreenPresenter(dependencies)
    }
}
