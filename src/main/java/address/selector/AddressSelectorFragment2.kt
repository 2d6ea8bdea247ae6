/*
 * Hosts the address-selection screen: it places a child AddressSelectorFragment in the card
 * container, drives the pin view and an optional help banner, and reports events to
 * featureMediator as AddressAction values. Every step reads its launch data through
 * getSelectorArgs. Two flags are saved and restored across recreation, so FeatureStarted and the
 * move to the start location happen once per screen, not once per view. Listeners are registered
 * with the mediator in onStart and removed in onStop, and the shared component is released only
 * when the fragment is finishing.
 */
package address.selector

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import address.selector.AddressSelectorFragment.AddressSelectorListener
import app.dependencies3.ComponentFactory
import app.dependencies3.FeatureView as FeatureComponent
import app.dependencies3.FeatureDependencies
import map.BaseViewModel as AddressSelectorViewModel
import app.address.Address
import app.address.AddressAction
import app.address.AddressSelectionResult
import app.address.LaunchArgs
import analytics4.Tracker
import analytics.event.AnalyticsScreenEvent
import fragments.FragmentUtils
import app.listeners.Listener as CallbackListener
import app.listeners.CombinedListener
import app.logging.AppLogger
import app.map.ui.Callback
import app.bottomsheet.BottomSheetFragment.UserTouchMode
import app.sheet2.applyWindowInsetsPadding
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.PinView
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * Serves as the AddressSelectorListener for its child sheet: both back and pick produce a result
 * and then pop the parent back stack.
 */
internal class AddressSelectorFragment2 :
    Fragment(R.layout.address_selector_host_fragment),
    AddressSelectorListener {

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held only between onViewCreated and onDestroyView, so no reference to a destroyed view
     * outlives it.
     */
    private var renleTec: RenleTecView? = null
    /**
     * True once FeatureStarted has been sent; it is persisted so that a recreated fragment does
     * not send it again.
     */
    private var featureStarted = false
    /**
     * True once the start location step has run; it is persisted for the same reason.
     */
    private var startAddressShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // The application context must implement HasComponentDependencies, and its
        // applicationComponent must be FeatureDependencies; otherwise these casts throw
        // ClassCastException.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as FeatureDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder
            .getOrCreate(FeatureComponent::class.java, ComponentFactory(dependencies))
            .setItems(this)
        ViewModelProvider(
            this,
            viewModelFactory
        )[AddressSelectorViewModel::class.java]
        AppLogger.i("Показан нативный экран выбора адреса")
    }

    override fun onBackRequested() {
        analytics.dispatchScreen(AnalyticsScreenEvent(getSelectorArgs().source))
        // An Empty result carrying the launch source is sent before the pop, so a cancelled
        // selection still produces a result.
        featureMediator.onResult(AddressAction.AddressSelectionFinished(AddressSelectionResult.Empty(getSelectorArgs().source)))
        parentFragmentManager.popBackStack()
    }

    override fun onAddressPicked(address: Address) {
        // Selected carries both the launch source and the picked address.
        featureMediator.onResult(AddressAction.AddressSelectionFinished(AddressSelectionResult.Selected(getSelectorArgs().source, address)))
        parentFragmentManager.popBackStack()
    }

    /**
     * requireArguments throws if no bundle is set; a missing key, or a value that is not
     * LaunchArgs, throws FragmentArgumentMissingException.
     */
    fun getSelectorArgs(): LaunchArgs =
        requireArguments().get("AddressSelectorFragment.ADDRESS_SELECTOR_ARGS") as? LaunchArgs
            ?: throw FragmentArgumentMissingException("AddressSelectorFragment.ADDRESS_SELECTOR_ARGS")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so both flags start false.
        featureStarted = savedInstanceState?.getBoolean("FEATURE_STARTED_ARG") ?: false
        startAddressShown = savedInstanceState?.getBoolean("START_ADDRESS_SHOWN_ARG") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace leaves a single child tagged TAG in card_container each time the view is
        // created.
        childFragmentManager.commit {
            val args = getSelectorArgs()
            val fragment = AddressSelectorFragment()
            fragment.arguments = Bundle().apply {
                // The child receives the same LaunchArgs under its own key, together with settings
                // for a non-modal, collapsible sheet with touch disabled.
                putParcelable("AddressBottomSheetFragment.ADDRESS_SELECTOR_ARGS", args)
                putBoolean("modal", false)
                putBoolean("collapsible", true)
                putInt("collapsible_peek_height", -1)
                putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS.name)
                putString("user_touch_mode", UserTouchMode.DISABLED.name)
                putLong("animation_duration", 300L)
                putLong("show_animation_delay", 400L)
            }
            replace(R.id.card_container, fragment, TAG)
        }
        val pinView = view.findViewById<PinView>(R.id.pinView)
        if (pinView != null) {
            // Pointer coordinates are only valid after layout, so a pin that is not laid out yet,
            // or that is waiting for layout, defers the report to its next layout pass.
            if (!ViewCompat.isLaidOut(pinView) || pinView.isLayoutRequested) {
                pinView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so the report runs for one layout
                        // pass only.
                        view.removeOnLayoutChangeListener(this)
                        (view as? PinView)?.let {
                            featureMediator.onResult(AddressAction.PinPositionChanged(it.getPointerCoordinates()))
                            // The start location is sent at most once. If the args have no
                            // location, nothing is sent, but the flag is still set.
                            if (!startAddressShown) {
                                getSelectorArgs().location?.let { featureMediator.onResult(AddressAction.MoveToLocation(it)) }
                                startAddressShown = true
                            }
                        }
                    }
                })
            } else {
                // The pin is already laid out, so the report runs now with the same steps as the
                // deferred path.
                featureMediator.onResult(AddressAction.PinPositionChanged(pinView.getPointerCoordinates()))
                if (!startAddressShown) {
                    getSelectorArgs().location?.let { featureMediator.onResult(AddressAction.MoveToLocation(it)) }
                    startAddressShown = true
                }
            }
        }
        renleTec = view.findViewById(R.id.helpRenleTecView)
        renleTec?.apply {
            // Without a header the banner is left as the layout defines it; with one, both the
            // close and primary buttons hide it.
            getSelectorArgs().header?.let { header ->
                setTitle(header.title, null, false)
                setSubTitle(header.subtitle)
                setInfoImage(header.textColorId, ContextCompat.getColor(requireContext(), R.color.wilhelm_icons_accent))
                setSecondaryButtonVisibility(false)
                onCloseButtonClickListener = { visibility = View.GONE }
                onPrimaryClickListener = { visibility = View.GONE }
            }
        }
        view.findViewById<View>(R.id.card_container).applyWindowInsetsPadding()
        view.findViewById<View>(R.id.helpRenleTecViewContainer).applyWindowInsetsPadding()
    }

    override fun onStart() {
        super.onStart()
        with(featureMediator) {
            // The list is registered only between onStart and onStop.
            onItemsAdded(this@AddressSelectorFragment2.featureListeners)
            if (!featureStarted) {
                // The Boolean tells whether a header was supplied; the flag keeps this action to
                // one send, even across recreation.
                onResult(AddressAction.FeatureStarted(getSelectorArgs().header != null))
                featureStarted = true
            }
        }
    }

    override fun onStop() {
        with(featureMediator) {
            // This is the same list instance that was added in onStart, because featureListeners
            // is built once per fragment.
            onItemsRemoved(featureListeners)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, the listeners below find null and change nothing.
        renleTec = null
    }

    /**
     * StopAction shows the banner again, and StartAction behaves like a back press.
     */
    private val featureListeners = listOf<CallbackListener>(
        Callback.StopAction { renleTec?.visibility = View.VISIBLE },
        Callback.StartAction { onBackRequested() },
    )

    override fun onDetach() {
        super.onDetach()
        // Only when finishing are the component released and Close sent; on any other detach the
        // component stays in the holder.
        if (FragmentUtils.isFinishing(this)) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder
                .release(FeatureComponent::class.java)
            featureMediator.onResult(AddressAction.Close)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads these flags back under the same keys.
        outState.putBoolean("FEATURE_STARTED_ARG", featureStarted)
        outState.putBoolean("START_ADDRESS_SHOWN_ARG", startAddressShown)
    }

    companion object {
        /**
         * The tag is the child class's simple name, and it is used for the child sheet.
         */
        val TAG = AddressSelectorFragment::class.simpleName
    }
}
