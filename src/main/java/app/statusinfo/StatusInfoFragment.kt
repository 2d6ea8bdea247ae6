/*
 * Shows the status-info strip and keeps it in step with the presenter's state stream. At attach it
 * registers an EventSink component in the application's registry, and it removes that component at
 * detach. While the fragment is started, two feature items are registered with the mediator; they
 * switch the presenter's statusInfoType between ACTIVE_ORDER and MAIN. Each DataChange adds,
 * replaces or removes the shown item, asks the mediator to add or remove a 48 dp margin, and sends
 * open or close analytics events.
 */
package app.statusinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import analytics4.Tracker
import analytics4.VersionedEvent
import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import app.dependency2.AppComponent
import app.dependency2.ComponentInvoker
import app.dependency2.EventSink
import app.listeners.FeatureAction
import app.features.FeatureProvider
import app.utils.isAttached
import app.layout.LayoutChangeListener
import app.listeners.CombinedListener
import app.listeners.Listener as FeatureItem
import app.livedata.observeData
import app.sheet2.SheetDimens
import app.sheet2.applyWindowInsets
import app.statuses.DataChange
import app.statuses.StatusInfo
import app.ui.margin.MarginChange
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoLayout
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import screen.ScreenProvider
import statusinfo.StatusInfoData
import statusinfo.StatusText

/**
 * Информационные сообщения.
 */
class StatusInfoFragment : Fragment(R.layout.status_info_fragment) {

  /**
   * Also used by the click handler; like every lateinit field here, reading it before injection
   * throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var featureMediator: CombinedListener

  @Inject
  lateinit var viewModelFactory: j0_2

  @Inject
  lateinit var analytics: Tracker

  /**
   * Supplies the screen name attached to each status-info analytics event.
   */
  @Inject
  lateinit var featureScreenProvider: ScreenProvider

  // Берёт модель из ViewModelStore по ключу класса или создаёт её через фабрику.
  val viewModel: StatusInfoPresenter by lazy {
    // The lazy block runs on first access, so reading viewModel before viewModelFactory is
    // injected throws.
    ViewModelProvider(viewModelStore, viewModelFactory)[StatusInfoPresenter::class.java]
  }

  private val offsetPx = SheetDimens.dpToPx(48)

  /**
   * Both views are set in onViewCreated and cleared in onDestroyView, so the fragment holds no
   * view reference between view lifecycles.
   */
  private var statusInfoLayout: StatusInfoLayout? = null
  private var statusInfoContainer: ViewGroup? = null

  /**
   * The same list instance is added in onStart and removed in onStop, so the mediator gets
   * identical items both times; the lambdas read viewModel only when invoked.
   */
  private val features: List<FeatureItem> = listOf(
    FeatureProvider.ActiveOrderItem {
      viewModel.statusInfoType.update(StatusInfoType.ACTIVE_ORDER)
    },
    FeatureProvider.MainItem {
      viewModel.statusInfoType.update(StatusInfoType.MAIN)
    }
  )

  /**
   * Kept in a field so that onDestroyView can remove exactly the instance added in onViewCreated.
   */
  private val layoutChangeListener: View.OnLayoutChangeListener = LayoutChangeListener(this)

  override fun onAttach(context: Context) {
    // Registration happens before super.onAttach; the cast throws ClassCastException if the
    // application does not implement HasComponentDependencies.
    val dependency = ComponentDependenciesHolder.getApplicationDependency<AppComponent>(context)
    (context.applicationContext as HasComponentDependencies<*>)
      .componentRegistry
      .register(EventSink::class.java, ComponentInvoker(dependency))
      .acceptResult(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    // The listener is removed before the container reference is cleared, because after nulling
    // there would be nothing to remove it from.
    statusInfoContainer?.removeOnLayoutChangeListener(layoutChangeListener)
    this.statusInfoLayout = null
    this.statusInfoContainer = null
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    // requireContext throws when no context is attached, so the unregister only runs when isAttached()
    // holds.
    if (isAttached()) {
      (requireContext().applicationContext as HasComponentDependencies<*>)
        .componentRegistry
        .unregister(EventSink::class.java)
    }
  }

  override fun onStart() {
    super.onStart()
    // Paired with onStop, so the items are registered only while the fragment is started.
    featureMediator.onItemsAdded(features)
  }

  override fun onStop() {
    super.onStop()
    featureMediator.onItemsRemoved(features)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    statusInfoLayout = view.findViewById(R.id.statusInfoLayout)
    statusInfoContainer = view.findViewById(R.id.statusInfoContainer)
    statusInfoLayout?.clickListener = StatusInfoClickHandler(this)
    statusInfoContainer?.addOnLayoutChangeListener(layoutChangeListener)

    view.applyWindowInsets { _, windowInsets, _ ->
        listOf(statusInfoLayout).forEach {
          // Throws IllegalArgumentException if the statusInfoLayout view was not found.
          val layout = requireNotNull(it)
          val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
          // Height is 48 dp plus the top system-window inset; at density 2 with an inset of 50 px, that gives 96
          // + 50 = 146 px.
          layoutParams.height = offsetPx + windowInsets.systemWindowInsetTop
          layout.layoutParams = layoutParams
        }
        windowInsets
      }

    // Observation is tied to the view lifecycle rather than the fragment's, so it follows each
    // recreated view.
    viewModel.state.observeData(viewLifecycleOwner) {
        when (it) {
          is DataChange.Add -> {
            // Add asks the mediator for a 48 dp margin. It then cancels running animations and
            // clears old children before animating in the new item view, and keeps the animator in
            // showAnimator.
            featureMediator.onResult(
              FeatureAction.AddMargin(MarginChange.AdditionMargin(SheetDimens.dpToPx(48)))
            )
            statusInfoLayout?.apply {
              visibility = View.VISIBLE
              val infoView = createItemView(it.data)
              cancelAnimations()
              removeAllViews()
              showAnimator = createShowAnimator(infoView).apply {
                start()
              }
            }
            trackStatusInfo(it.data, true)
          }
          is DataChange.Replace -> {
            featureMediator.onResult(
              FeatureAction.AddMargin(MarginChange.AdditionMargin(SheetDimens.dpToPx(48)))
            )
            // Replace swaps the item in place and reports the old status as closed before
            // reporting the new one as opened.
            statusInfoLayout?.showItem(it.newData)
            trackStatusInfo(it.oldData, false)
            trackStatusInfo(it.newData, true)
          }
          is DataChange.Remove -> {
            // The layout is hidden and the margin removed only when removeCurrentView invokes this
            // callback, while the close event below is tracked at once.
            statusInfoLayout?.removeCurrentView {
              statusInfoLayout?.visibility = View.GONE
              featureMediator.onResult(
                FeatureAction.RemoveMargin(MarginChange.RemovingMargin(SheetDimens.dpToPx(48)))
              )
            }
            trackStatusInfo(it.data, false)
          }
        }
      }
  }

  private fun trackStatusInfo(statusInfo: StatusInfoData, isScreenOpen: Boolean) {
    // The label is the literal text or the resolved string resource, depending on the StatusText
    // variant.
    val label = when (val statusText = statusInfo.text) {
      is StatusText.Text -> statusText.text
      is StatusText.Resource -> getString(statusText.resId)
    }
    // An id with no matching StatusInfo entry is reported under the name "Invalid id" instead of
    // failing.
    val statusName = StatusInfo.values().find { it.id == statusInfo.id }?.analyticsName ?: "Invalid id"
    // true builds an AnalyticsScreenOpenEvent and false an AnalyticsScreenEvent; both carry the
    // status name, the label and the current screen name.
    val event: VersionedEvent = if (isScreenOpen) {
      AnalyticsScreenOpenEvent(statusName, label, featureScreenProvider.screenName())
    } else {
      AnalyticsScreenEvent(statusName, label, featureScreenProvider.screenName())
    }
    analytics.dispatchScreen(event)
  }

  companion object {
    /**
     * Used as the fragment tag when StatusInfoNavigator shows this fragment.
     */
    val TAG = StatusInfoFragment::class.java.canonicalName
  }
}
