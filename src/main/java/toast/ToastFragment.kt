/*
 * Shows in-app notifications as toast views inside a full-screen container that is added to the
 * activity's decor view, and reports each toast's lifecycle back through an injected combined
 * listener. Three handlers, registered in onStart and removed in onStop, do the work: one turns a
 * notification into ToastData and a view, one hides the toasts when the newest notification's
 * client asks, and one shifts toasts when a margin change arrives. The list of shown notifications
 * acts as a stack, so tap, hide and selection callbacks act on its last entry. Bottom sheet state
 * changes also reposition the toasts, and the stored offset is added only while the sheet is
 * sliding.
 */
package toast

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import analytics4.Tracker
import analytics.event.OrderStatusEvent
import app.activeorder.di.ActiveOrderControlsDependencies
import app.activeorder.di.ActiveOrderControlsInjector
import app.activeorder.di.ControlsFragmentFactory
import app.di26.HasComponentDependencies
import app.fragment.isRemovingPermanently as isRemovedForever
import app.listeners.CombinedListener
import app.listeners.Listener as FeatureHandler
import app.notification.InAppNotification
import app.notification.NotificationEvent
import app.router.NotificationRouter
import app.notification.ActionListener as NotificationHandler
import app.sheet2.BottomSheetState
import app.sheet2.BottomSheetStateListener
import app.sheet2.BottomSheetStateTracker
import app.sheet2.SheetDimens
import app.sliderstate.SliderState
import app.toast.TapListener
import app.toast.ToastContainer
import app.toast.ToastData
import app.toast.ToastView
import app.ui.margin.MarginChange
import javax.inject.Inject
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder

internal class ToastFragment : Fragment(), TapListener, BottomSheetStateListener, NotificationRouter {

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    internal lateinit var analytics: Tracker

    @Inject
    internal lateinit var bottomSheetStateOwner: BottomSheetStateTracker

    /**
     * Notifications in the order they were shown. Callbacks treat the last entry as the toast on
     * screen and pop it when that toast is hidden or selected.
     */
    private val toasts = mutableListOf<InAppNotification>()

    /**
     * Created in onCreateView, so handlers and sheet callbacks that use it assume the view already
     * exists.
     */
    private lateinit var toastLayout: ToastContainer

    /**
     * Extra margin from the last addition change, reset to zero on removal. It is added to the 8dp
     * base while the sheet slides and is reapplied by onReset.
     */
    private var offset = defaultMargin

    /**
     * Handlers are handed to the combined listener between onStart and onStop. The first builds
     * and shows a toast, the second hides toasts, and the third moves them.
     */
    private val featureHandlers: List<FeatureHandler> = listOf(
        NotificationHandler.ViewModelCallback { notification ->
            val toast = ToastData(
                lines = notification.content.map { line ->
                    val icon = when (val lineIcon = line.icon) {
                        is InAppNotification.Icon.FromBitmap -> ToastData.ToastIcon.FromBitmap(
                            bitmap = lineIcon.icon,
                        )

                        is InAppNotification.Icon.FromDrawable -> ToastData.ToastIcon.FromDrawable(
                            icon = lineIcon.icon,
                            color = lineIcon.iconBackgroundColor,
                            iconTint = lineIcon.iconColor,
                        )

                        is InAppNotification.Icon.Spinner -> ToastData.ToastIcon.Spinner(
                            color = lineIcon.color,
                        )

                        else -> null
                    }
                    // Icon types other than the three mapped ones give a line without an icon.
                    ToastData.ToastLine(
                        text = line.text,
                        icon = icon
                    )
                },
                style = when (notification.style) {
                    InAppNotification.Style.STANDARD -> ToastData.ToastStyle.STANDARD
                    InAppNotification.Style.DELIVERY_RECOMMENDS -> ToastData.ToastStyle.DELIVERY_RECOMMENDS
                    InAppNotification.Style.ERROR_INFO -> ToastData.ToastStyle.ERROR_INFO
                },
                duration = when (notification.duration) {
                    InAppNotification.Duration.FOREVER -> ToastData.Duration.FOREVER
                    InAppNotification.Duration.DEFAULT -> ToastData.Duration.DEFAULT
                },
            )
            // Builds the toast view and attaches it to the container at the current offset
            val context = toastLayout.context
            // FOREVER maps to a constant view and DEFAULT to a temporary one; any other duration
            // also stays constant.
            val type = when (toast.duration) {
                ToastData.Duration.FOREVER -> ToastView.Duration.CONSTANT
                ToastData.Duration.DEFAULT -> ToastView.Duration.TEMPORARY
                else -> ToastView.Duration.CONSTANT
            }
            val config = ToastView.ViewSettings(type, toast.style.decorations(), ToastView.ShowType.INFO_SUCCESS)
            val toastView = ToastView(context, "", config)
            // A new toast starts at the container's slot index, which applyToastOffset keeps equal
            // to the last margin applied, so it lines up with toasts already on screen.
            toastView.setTopOffset(toastLayout.slotIndex, false)
            toastLayout.addView(toastView)
            toastView.bind(toast, toastLayout)
            // Recorded after the view is added, so the list's last entry is this notification; the
            // analytics event and a Shown event follow.
            toasts.add(notification)
            analytics.dispatchEvent(OrderStatusEvent(notification.clientId, notification.notificationId))
            featureMediator.onResult(NotificationEvent.Shown(notification.notificationId, notification.clientId))
        },
        NotificationHandler.StringCallback { clientId ->
            val lastToast = toasts.lastOrNull()
            // Only the client of the newest notification can trigger this. When it matches, every
            // toast view in the container is hidden at once, not only the newest one.
            if (lastToast?.clientId == clientId) {
                toastLayout.children.forEach { view ->
                    if (view is ToastView) {
                        view.hideNow()
                    }
                }
            }
        },
        NotificationHandler.ErrorCallback { change ->
            when (change) {
                is MarginChange.AdditionMargin -> {
                    // Layout params are read and set back unchanged, so the visible move comes
                    // from applyToastOffset.
                    val params = toastLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // For example, a change of 40 moves each toast's top offset to 40 and stores
                    // 40, so a later sliding state places toasts at 8dp in pixels plus 40.
                    applyToastOffset(change.value)
                    offset = change.value
                    toastLayout.layoutParams = params
                }

                is MarginChange.RemovingMargin -> {
                    val params = toastLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Removing the margin moves toasts to zero and clears the stored offset, so a
                    // later slide uses only the 8dp base.
                    applyToastOffset(0)
                    offset = 0
                    toastLayout.layoutParams = params
                }
            }
        }
    )

    /**
     * Sends Hidden for the newest notification with the matching hide source, then pops it. With
     * an empty list nothing is sent and the pop does nothing.
     */
    override fun onViewAction(view: View, source: ToastView.HideReason) {
        toasts.lastOrNull()?.let {
            featureMediator.onResult(NotificationEvent.Hidden(
                notificationId = it.notificationId,
                clientId = it.clientId,
                hideSource = when (source) {
                    ToastView.HideReason.AUTO -> NotificationEvent.Hidden.HideSource.AUTO
                    ToastView.HideReason.CLICK -> NotificationEvent.Hidden.HideSource.CLICK
                    ToastView.HideReason.SWIPE -> NotificationEvent.Hidden.HideSource.SWIPE
                }
            ))
        }
        toasts.removeLastOrNull()
    }

    /**
     * Reports a click on the newest notification together with its url; nothing happens when no
     * notification is recorded.
     */
    override fun onSingleTap() {
        toasts.lastOrNull()?.let {
            featureMediator.onResult(NotificationEvent.ActionClicked(it.notificationId, it.clientId, it.url))
        }
    }

    override fun onStateChanged(state: BottomSheetState) {
        // States with zero or negative height are ignored and leave the toasts where they are.
        if (state.height <= 0) return

        val params = toastLayout.layoutParams as ViewGroup.MarginLayoutParams
        when (state.marginType) {
            // Idle and position states put toasts at the 8dp base only; only the sliding state
            // adds the stored offset.
            SliderState.IdleState -> {
                applyToastOffset(SheetDimens.dpToPx(8))
            }

            SliderState.SlidingState -> {
                applyToastOffset(SheetDimens.dpToPx(8) + offset)
            }

            is SliderState.PositionState -> {
                applyToastOffset(SheetDimens.dpToPx(8))
            }
        }
        toastLayout.layoutParams = params
    }

    /**
     * Moves each existing toast view to the margin with the true flag, then stores the margin as
     * the slot index used for toasts added later.
     */
    fun applyToastOffset(margin: Int) {
        toastLayout.children.forEach { view ->
            if (view is ToastView) {
                view.setTopOffset(margin, true)
            }
        }
        toastLayout.slotIndex = margin
    }

    /**
     * Injection runs here, before onStart registers the handlers that use the injected fields. The
     * registry returns the injector already kept under this class, or builds one with the factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement HasComponentDependencies, and its dependencies
        // (or what its registry keeps under the type) must be ActiveOrderControlsDependencies; otherwise this throws.
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<ActiveOrderControlsDependencies>(context)
        (context.applicationContext as HasComponentDependencies<*>).componentRegistry
            .getOrCreate(ActiveOrderControlsInjector::class.java, ControlsFragmentFactory(dependencies))
            .injectActiveOrderControlsMediator(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container reports toast taps and hide actions back to this fragment.
        toastLayout = ToastContainer(requireContext()).also {
            it.toastActionListener = this
        }
        // The container goes into the window's decor view rather than the fragment's own
        // hierarchy, so it covers the whole window and must be removed by hand in onDestroyView.
        val activityRoot = requireActivity().window?.decorView as ViewGroup
        activityRoot.addView(toastLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER_HORIZONTAL
        ))
        bottomSheetStateOwner.listeners.add(this)
        // Toasts live only in the decor view container; the fragment's own view is whatever the
        // base class returns.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops sheet callbacks from reaching a container that is about to be taken off the decor
        // view.
        bottomSheetStateOwner.listeners.remove(this)
        (toastLayout.parent as? ViewGroup)?.removeView(toastLayout)
    }

    override fun onDetach() {
        super.onDetach()
        // The injector is released only when the fragment is removed for good, so a fragment that
        // is merely recreated keeps the same component.
        if (isRemovedForever()) {
            (requireContext().applicationContext as HasComponentDependencies<*>)
                .componentRegistry.release(ActiveOrderControlsInjector::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        featureMediator.onItemsAdded(featureHandlers)
    }

    override fun onStop() {
        // Removed before super.onStop, mirroring registration after super.onStart, so the handlers
        // are registered only while the fragment is started.
        featureMediator.onItemsRemoved(featureHandlers)
        super.onStop()
    }

    /**
     * Drops the newest notification without sending any event.
     */
    override fun onViewSelected(view: View) {
        toasts.removeLastOrNull()
    }

    override fun onReset() {
        // Reapplies the stored offset to all toasts; the params are read and reassigned unchanged.
        val params = toastLayout.layoutParams as ViewGroup.MarginLayoutParams
        applyToastOffset(offset)
        toastLayout.layoutParams = params
    }

    private companion object {
        /**
         * Starting offset, so there is no extra margin until a change arrives.
         */
        const val defaultMargin = 0
    }
}
