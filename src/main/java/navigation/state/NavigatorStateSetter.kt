/*
 * Route-change callback that stores the new route in a Ref it shares with NavigatorTypeSetter and
 * then recomputes the controller state with the button type last stored there.
 */
package navigation.state

import app.model2.SelectRouteModel
import kotlin.jvm.internal.Ref
import ride.order.state.ButtonShowType

internal class NavigatorStateSetter(
    private val route: Ref.ObjectRef<SelectRouteModel?>,
    private val controller: NavigatorStateController,
    private val buttonShowType: Ref.ObjectRef<ButtonShowType?>
) : Function1<SelectRouteModel?, Unit> {
    override fun invoke(model: SelectRouteModel?) {
        // Stored before the update, even when null, so a later button-type change recomputes with
        // this route.
        route.element = model
        controller.updateState(model, buttonShowType.element)
    }
}
