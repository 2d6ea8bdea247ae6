package app.order.active

import activeorder.ui.ActiveOrderViewModel2 as ActiveOrderViewModel
import activeorder2.ActiveOrderDialog
import activeorder2.ActiveOrderDialogListener
import analytics4.Tracker
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activeorder.alerts.AlertLogger
import app.activeorder.alerts.SliderButtonController
import app.bottomsheet.ui.DialogHelper
import app.insets.ContainerPadding
import app.listeners.CombinedListener
import app.model2.OrderDetailsBottomSheetModel
import javax.inject.Inject
import mapview.MapStateView
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * Base of the active order screens (DeliveryOrderFragment): holds the screen's view model, logger,
 * map view, bottom sheet and status button, and shows its dialogs. A subclass injects the fields
 * before super.onAttach and looks up its own views in initViews.
 */
abstract class ActiveOrderFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), ActiveOrderDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var analytics: Tracker

    /**
     * Created on first access, so the factory must be injected before anything reads it.
     */
    val viewModel: ActiveOrderViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ActiveOrderViewModel::class.java]
    }

    /**
     * Every entry carries the order id the view model holds when the entry is written.
     */
    val logger: AlertLogger by lazy {
        AlertLogger(viewModel.supportLog, resources) { viewModel.orderIdLiveData.value.orEmpty() }
    }

    @JvmField var mapView: MapStateView? = null
    @JvmField var orderDetailsBottomSheet: OrderDetailsBottomSheetView? = null
    var bottomSheetBehavior: WilhelmBottomSheetBehavior<OrderDetailsBottomSheetView>? = null
    @JvmField var orderStatusButtonPresenter: SliderButtonController? = null
    @JvmField var helpButtonLayout: FrameLayout? = null
    var slideAnimator: ValueAnimator? = null
    var isTopPaddingApplied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        val updateRiderMarker = UpdateRiderMarker(this)
        viewModel.riderMarkerLiveData.observe(viewLifecycleOwner) { updateRiderMarker(it) }
    }

    override fun onDestroyView() {
        slideAnimator?.cancel()
        slideAnimator = null
        releaseViews()
        super.onDestroyView()
    }

    open fun initViews(view: View) = Unit

    /**
     * Drops every view reference, so callbacks arriving after the view is gone do nothing.
     */
    open fun releaseViews() {
        mapView = null
        orderDetailsBottomSheet = null
        bottomSheetBehavior = null
        orderStatusButtonPresenter = null
        helpButtonLayout = null
    }

    open fun setOrderStatusButton(button: SliderButtonController) {
        orderStatusButtonPresenter = button
    }

    open fun onNavigationPaddingChanged(padding: ContainerPadding) = Unit

    open fun updateBottomSheetData(data: OrderDetailsBottomSheetModel) {
        orderDetailsBottomSheet?.bindModel(data)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        DialogHelper.showDialogOnly(dialog, activity, childFragmentManager, tag)
    }

    fun dismissDialogByTag(tag: String) {
        val activity = activity ?: return
        DialogHelper.dismissDialogsByTag(activity, childFragmentManager, tag)
    }

    override fun onDialogCancelled(fragment: ActiveOrderDialog) = Unit

    override fun onDialogCreated(fragment: ActiveOrderDialog) = Unit
}
