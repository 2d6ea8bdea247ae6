/*
 * Emits ReadyEvent on presenter.stateRelay whenever the new camera behaviour carries a follow
 * position, and ignores every other change.
 */
package app.map.action

import driver.navigation.NavigationEvent.ReadyEvent
import ru.alneria.sdk.map.CameraBehaviourChange

internal class CameraBehaviourChangeHandler(
  private val presenter: MapScreenPresenter
) : (CameraBehaviourChange) -> Unit {

  override fun invoke(change: CameraBehaviourChange) {
    if (change.newBehaviour.position != null) {
      presenter.stateRelay.accept(ReadyEvent)
    }
  }

}
