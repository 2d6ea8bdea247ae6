/*
 * Builds a new Continuation2 on each call from the screen component and that component's
 * stateHolder.
 */
package screen.scope

class ScopeFactory(private val component: ScreenComponent) : () -> Continuation2 {
    override fun invoke(): Continuation2 = Continuation2(component, component.stateHolder)
}
