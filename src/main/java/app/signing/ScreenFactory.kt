/*
 * Function object that builds a new SigningPresenter from the given dependencies each time it is
 * invoked.
 */
package app.signing

class ScreenFactory(
    private val dependencies: SigningDependencies
) : () -> Screen {
    override fun invoke(): Screen {
        return SigningPresenter(dependencies, dependencies.transactions)
    }
}
