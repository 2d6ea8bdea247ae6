/*
 * Ignores its Unit argument and has the fragment show the container screen.
 */
package ixtavex

internal class ContainerScreenAction(
    private val fragment: IxtaVexFragment
) : (Unit) -> Unit {
    override fun invoke(p: Unit) {
        fragment.showContainerScreen()
    }
}
