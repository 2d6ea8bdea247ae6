/*
 * Hosts the map control panel. A single address-sheet handler is registered with the injected
 * mediator only between onStart and onStop. It turns each sheet event into a list of order and
 * driver states, a bottom offset and an analytics label. It then builds one of four controls
 * fragments with those values as arguments and passes it to DialogHelper, together with the child
 * fragment manager and rootContainer. Injection in onAttach has to finish before onStart reads
 * featureMediator.
 */
package ru.zennomex.driver.map.controls

import app.activeorder.ui.ActiveOrderControlsFragment
import app.order.analytics2.ControlsClientInfo
import android.content.Context
import android.view.animation.PathInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.bottomsheet.ui.DialogHelper
import app.di.mapcontrols.MapControlsDependencies
import app.di.mapcontrols.MapControlsComponentProvider
import app.di.mapcontrols.MapControlsInjector
import app.ui.controls.ControlsFragment
import app.di26.HasComponentDependencies
import app.sheet2.SheetDimens
import fragments.FragmentUtils
import javax.inject.Inject
import app.listeners.CombinedListener
import app.listeners.Listener
import app.mapcontrols.MainControlsFragment
import app.map.navigation.NavigationControlsFragment
import ru.zennomex.driver.R
import ui.sheet.ParcelableEvent
import ui.sheet.SheetEventHandler
import app.state2.DriverState
import app.state2.OrderState
import app.transition.ExplodeTransition

class MapControlsFragment : Fragment(R.layout.controls_map_controls_fragment) {

    /**
     * Set by injectMapControls in onAttach; reading this lateinit property in onStart before
     * injection would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureMediator: CombinedListener

    /**
     * One list instance is passed to both onItemsAdded and onItemsRemoved, so the mediator gets
     * the identical listener objects to add and later remove.
     */
    private val screenObservers: List<Listener> = listOf(
        SheetEventHandler.AddressHandler {
            // States handed to the chosen fragment as CONTROLS_ARG; each event kind maps to a
            // fixed list, and Loaded gets an empty one.
            val controls = when (it) {
                is ParcelableEvent.Loading -> {
                    listOf(OrderState.ErrorState, OrderState.EmptyState, OrderState.LoadingState)
                }
                is ParcelableEvent.EditAddress -> {
                    // EditAddress yields three states, or four with ReadyState appended when
                    // showHelp is true.
                    listOf(OrderState.ErrorState, OrderState.EmptyState, OrderState.IdleState) + if (it.showHelp) listOf(
                        OrderState.ReadyState) else emptyList()
                }
                is ParcelableEvent.Empty -> {
                    listOf(DriverState.DefaultState, OrderState.IdleState, OrderState.EmptyState)
                }
                is ParcelableEvent.Failed -> {
                    listOf(
                        OrderState.IdleState,
                        OrderState.ErrorState,
                        DriverState.DefaultState,
                        OrderState.EmptyState
                    )
                }
                ParcelableEvent.Loaded -> {
                    emptyList()
                }
            }

            // Only Loading raises the controls, by 16 dp converted to pixels; every other event
            // uses DEFAULT_OFFSET, which is 0.
            val bottomOffset = when (it) {
                ParcelableEvent.Loading -> {
                    SheetDimens.dpToPx(16)
                }
                else -> DEFAULT_OFFSET
            }

            // Analytics label passed as ANALYTICS_ARGUMENTS_ARG; each event kind gets its own
            // fixed string, and Loaded gets the literal string none.
            val analyticsArguments = ControlsClientInfo(
                when (it) {
                    is ParcelableEvent.EditAddress -> "address_selector"
                    ParcelableEvent.Loading -> "main_screen"
                    ParcelableEvent.Empty -> "active_order"
                    ParcelableEvent.Failed -> "active_order_with_navigator"
                    ParcelableEvent.Loaded -> "none"
                }
            )

            // EditAddress and Loaded share ControlsFragment, while Loading, Empty and Failed each
            // get their own fragment class; every branch receives the same three argument keys and
            // the same transition setup.
            val bottomSheet = when (it) {
                is ParcelableEvent.EditAddress, ParcelableEvent.Loaded -> ControlsFragment().apply {
                    arguments = bundleOf(
                        "CONTROLS_ARG" to controls,
                        "BOTTOM_OFFSET_ARG" to bottomOffset,
                        "ANALYTICS_ARGUMENTS_ARG" to analyticsArguments
                    )
                    enterTransition = ExplodeTransition().apply {
                        // Cubic Bézier with control points (0.65, 0) and (0.35, 1), giving a slow
                        // start, a fast middle and a slow end over 300 ms.
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                        // Only the enter transition is delayed by 100 ms; the matching exit
                        // transition has no delay.
                        startDelay = 100L
                    }
                    exitTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                    }
                    // With overlap disabled, the enter transition starts only after the outgoing
                    // fragment's exit transition has finished.
                    allowEnterTransitionOverlap = false
                }
                ParcelableEvent.Loading -> MainControlsFragment().apply {
                    arguments = bundleOf(
                        "CONTROLS_ARG" to controls,
                        "BOTTOM_OFFSET_ARG" to bottomOffset,
                        "ANALYTICS_ARGUMENTS_ARG" to analyticsArguments
                    )
                    enterTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                        startDelay = 100L
                    }
                    exitTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                    }
                    allowEnterTransitionOverlap = false
                }
                ParcelableEvent.Empty -> ActiveOrderControlsFragment().apply {
                    arguments = bundleOf(
                        "CONTROLS_ARG" to controls,
                        "BOTTOM_OFFSET_ARG" to bottomOffset,
                        "ANALYTICS_ARGUMENTS_ARG" to analyticsArguments
                    )
                    enterTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                        startDelay = 100L
                    }
                    exitTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                    }
                    allowEnterTransitionOverlap = false
                }
                ParcelableEvent.Failed -> NavigationControlsFragment().apply {
                    arguments = bundleOf(
                        "CONTROLS_ARG" to controls,
                        "BOTTOM_OFFSET_ARG" to bottomOffset,
                        "ANALYTICS_ARGUMENTS_ARG" to analyticsArguments
                    )
                    enterTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                        startDelay = 100L
                    }
                    exitTransition = ExplodeTransition().apply {
                        interpolator = PathInterpolator(0.65F, 0F, 0.35F, 1F)
                        duration = 300L
                    }
                    allowEnterTransitionOverlap = false
                }
            }

            // Shows the fragment built for this event in rootContainer through this fragment's
            // childFragmentManager. Because the handler is registered only while the fragment is
            // started, requireActivity has an activity to return.
            DialogHelper.showDialogWithOptions(
                bottomSheet,
                requireActivity(),
                childFragmentManager,
                R.id.rootContainer
            )
        }
    )

    override fun onAttach(context: Context) {
        // Registers the controls injector in the application's component registry and injects this fragment
        val applicationContext = context.applicationContext
        // The application context must implement HasComponentDependencies, and its application
        // component must be MapControlsDependencies; otherwise these casts throw
        // ClassCastException.
        val mapControlsComponent = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .getApplicationComponent() as MapControlsDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>).getComponentRegistry().getOrCreate(
            MapControlsInjector::class.java, MapControlsComponentProvider(
            mapControlsComponent)).injectMapControls(this)
        // Injection runs before super.onAttach, so featureMediator is already set when the
        // lifecycle moves on to onStart.
        super.onAttach(context)
    }

    override fun onDetach() {
        // The injector stays registered unless FragmentUtils.shouldRelease holds; getOrCreate in the next
        // onAttach then reuses it.
        if (FragmentUtils.shouldRelease(this)) {
            (requireContext().applicationContext as HasComponentDependencies<*>).getComponentRegistry().remove(MapControlsInjector::class.java)
        }
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Registration follows super.onStart, so sheet events reach the handler only once the
        // fragment is started.
        featureMediator.onItemsAdded(screenObservers)
    }

    override fun onStop() {
        // Unregisters before super.onStop, mirroring onStart, so no new controls fragment is shown
        // once stopping begins.
        featureMediator.onItemsRemoved(screenObservers)
        super.onStop()
    }

    companion object {
        /**
         * Bottom offset, in pixels, used for every event except Loading.
         */
        const val DEFAULT_OFFSET = 0
    }

}
