/*
 * Routes a tap on a status-info item to its handling. Each StatusAction subtype does one of four
 * things: it starts a chain on the view model, shows a location-problem dialog built from string
 * resources, forwards a FeatureAction to the owning fragment's mediator, or launches the demo
 * ride. The handler keeps no state besides the owner and reaches the view model, mediator, strings
 * and tracker through it at click time. After the matching branch finishes, the click is also
 * reported to the owner's tracker.
 */
package app.statusinfo

import app.analytics3.AnalyticsEvent
import app.analytics3.ScreenAnalyticsEvent
import app.dialog.DialogContent
import app.listeners.FeatureAction
import app.mappers.ResultMapper
import app.statuses.StatusInfo
import app.tracker.handlers.ErrorLogConsumer
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoLayout
import statusinfo.StatusAction
import yj.i_2
import yj.j_2
import yj.k_2

class StatusInfoClickHandler(private val owner: StatusInfoFragment) :
  StatusInfoLayout.ClickListener {
  override fun onItemClick(action: StatusAction) {
    when (action) {
      is StatusAction.OpenActiveOrder -> {
        val viewModel = owner.viewModel
        // The active order id stream from the use case goes through E() and then q() with
        // ResultMapper.REQUIRE_ACTIVE_ORDER_ID before the handlers below are attached to it.
        val activeOrder = viewModel.getActiveOrderIdUseCase.observeActiveOrderId().E().q(ResultMapper.REQUIRE_ACTIVE_ORDER_ID)
        // The chain built from i_2, k_2 and j_2 with the StatusInfoHandler and StatusInfoHandler2
        // instances is ended by x, with ErrorLogConsumer.DEFAULT as its second argument, and the
        // result goes to the view model's addDisposable.
        viewModel.addDisposable(
          i_2(
            k_2(
              j_2(activeOrder, StatusInfoHandler(viewModel, 5)),
              StatusInfoHandler2(viewModel, 6)
            ),
            StatusInfoHandler(viewModel, 6)
          ).x(StatusInfoHandler2(viewModel, 7), ErrorLogConsumer.DEFAULT)
        )
      }
      is StatusAction.OpenLocationProblemDialog -> {
        val viewModel = owner.viewModel
        val titleResId: Int
        val descriptionResId: Int
        // Each known location status id picks its own title and description pair; for example,
        // LocationOffStatusInfo.id yields status_info_location_off_title and
        // status_info_location_off_title_description.
        when (action.id) {
          StatusInfo.LocationTimeProblemInfo.id -> {
            titleResId = R.string.status_info_location_time_problem_title
            descriptionResId = R.string.status_info_location_time_problem_description
          }
          StatusInfo.LocationInternetOffStatusInfo.id -> {
            titleResId = R.string.status_info_location_internet_off_title
            descriptionResId = R.string.status_info_location_internet_off_description
          }
          StatusInfo.LocationAccuracyProblemStatusInfo.id -> {
            titleResId = R.string.status_info_location_accuracy_problem_title
            descriptionResId = R.string.status_info_location_accuracy_problem_description
          }
          StatusInfo.LocationOffStatusInfo.id -> {
            titleResId = R.string.status_info_location_off_title
            descriptionResId = R.string.status_info_location_off_title_description
          }
          StatusInfo.LocationFakeStatusInfo.id -> {
            titleResId = R.string.status_info_location_fake_title
            descriptionResId = R.string.status_info_location_fake_description
          }
          else -> {
            // Any other id uses status_info_empty_string for both texts, so a dialog is still
            // shown.
            titleResId = R.string.status_info_empty_string
            descriptionResId = R.string.status_info_empty_string
          }
        }
        // getString resolves against the fragment's context and throws IllegalStateException if
        // the owner is not attached when the click arrives.
        val title = owner.getString(titleResId)
        val description = owner.getString(descriptionResId)
        val buttonText = owner.getString(R.string.got_it)
        // The dialog has a single button labelled from R.string.got_it and is shown through the
        // view model's dialog relay.
        viewModel.dialogsRelayInteractor.show(DialogContent(title, description, buttonText))
      }
      is StatusAction.OpenUnsignedDocumentsDialog -> {
        // Unsigned documents, the blocking dialog and deep links are not handled here; each one is
        // forwarded as a FeatureAction to the fragment's mediator.
        owner.featureMediator.onResult(FeatureAction.OpenUnsignedDocuments)
      }
      is StatusAction.OpenBlockingDialog -> {
        owner.featureMediator.onResult(FeatureAction.OpenBlockingDialog)
      }
      is StatusAction.OpenDeeplink -> {
        owner.featureMediator.onResult(FeatureAction.OpenDeeplink(action.url))
      }
      is StatusAction.OpenDeepLinkRes -> {
        // The resource id is resolved to a string first, so this ends in the same OpenDeeplink
        // action as a plain URL.
        owner.featureMediator.onResult(
          FeatureAction.OpenDeeplink(owner.getString(action.deeplinkResId))
        )
      }
      is StatusAction.OpenFirstDemoRide -> {
        val viewModel = owner.viewModel
        viewModel.analytics.dispatchScreen(ScreenAnalyticsEvent(22))
        viewModel.demoRideLauncher.launch()
      }
    }
    // Runs after whichever branch matched, using the action's own description; on the demo ride
    // path this is a second event, after the one sent on the view model's tracker.
    owner.analytics.dispatchScreen(AnalyticsEvent(action.description, 27))
  }
}
