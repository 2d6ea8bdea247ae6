/*
 * Logs every navigation state and maps three of them to events on presenter.stateRelay, ignoring
 * the rest. NAVIGATION clears navigationInfo, emits ActiveState and marks navigation active.
 * DISABLED emits EnabledState set to true when any route, order route or preview route is shown.
 * FINISHED emits EnabledState with its default argument.
 */
package app.map.action

import driver.navigation.NavigationEvent.NavigationStateEvent.ActiveState
import driver.navigation.NavigationEvent.NavigationStateEvent.EnabledState
import logging.AppLogger
import ru.alneria.sdk.navigation.State

internal class NavigationStateHandler(
  private val presenter: MapScreenPresenter
) : (State) -> Unit {

  override fun invoke(state: State) {
    AppLogger.log("::2GIS navigation state $state")
    when (state) {
      State.NAVIGATION -> {
        presenter.navigationInfo.update(null)
        presenter.stateRelay.accept(ActiveState)
        presenter.setNavigationActive(true)
      }

      State.DISABLED -> {
        presenter.stateRelay.accept(
          EnabledState(
            presenter.isRouteShown
              || presenter.isOrderRoute
              || presenter.isPreviewRoute
          )
        )
      }

      State.FINISHED -> {
        presenter.stateRelay.accept(EnabledState())
      }

      else -> Unit
    }
  }

}
