/*
 * Button-type callback that stores the new type in a Ref it shares with NavigatorStateSetter and
 * then recomputes the controller state with the route last stored there.
 */
package navigation.state

import app.model2.SelectRouteModel
import kotlin.jvm.internal.Ref
import ride.order.state.ButtonShowType

internal class NavigatorTypeSetter(
    private val buttonShowType: Ref.ObjectRef<ButtonShowType?>,
    private val controller: NavigatorStateController,
    private val route: Ref.ObjectRef<SelectRouteModel?>
) : Function1<ButtonShowType, Unit>{
    override fun invoke(type: ButtonShowType) {
        // Stored first, so the read on the next line and later route changes both see this type.
        buttonShowType.element = type
        controller.updateState(route.element, buttonShowType.element)
    }
}
