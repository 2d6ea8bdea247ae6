/*
 * Renders one order row from an OrderBriefViewModel and drives the row's own lifecycle state.
 * Construction feeds expandedState and statusState into combinedState and routes row clicks
 * through a ClickRouter. bindItem registers one observer per view-model stream on the binding's
 * lifecycle owner. It then shifts the bullets and the vertical line to match the collectionPlace
 * text. Start and stop toggle expandedState, and destroy detaches the owner, halts any drawable
 * animation and clears combinedState.
 */
package app.order.binders

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.OrderItemBinding
import app.driver.support.DrawableInvalidator
import livedata.observeData
import app.order.view.OrderBriefViewModel
import app.order.view.OrderTariffData
import app.ui.binding2.BindingListAdapter
import app.ui.observers.UiEventObserver
import common.callback.Callback
import map.widget.ClickRouter
import ru.zennomex.driver.R

/**
 * Вьюхолдер для отрисовки основного контента ордера
 */
class OrderViewHolder(
    parentView: ViewGroup,
    val orderClickListener: Callback<OrderBriefViewModel>,
    val isInteractive: Boolean
) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(
    parentView,
    R.layout.item_order_list
) {

    /**
     * When non-null, destroyLifecycle clears the drawable's animation callbacks and unschedules
     * its invalidate action, then drops the reference.
     */
    var drawableInvalidator: DrawableInvalidator? = null
    val expandedState = MutableLiveData<Boolean>()
    val statusState = MutableLiveData<OrderTariffData>()
    val combinedState: MediatorLiveData<OrderTariffData> = MediatorLiveData()

    init {
        // Each source gets a BindingObserver holding the mediator and an index, 0 for
        // expandedState and 1 for statusState; TariffBinder observes the resulting combinedState.
        combinedState.addSource(expandedState, BindingObserver(this, combinedState, 0))
        combinedState.addSource(statusState, BindingObserver(this, combinedState, 1))

        itemView.setOnClickListener(ClickRouter(this))
    }

    override fun startLifecycle() {
        // Starting sets expandedState to true; stopLifecycle undoes both steps, falling back to
        // CREATED and false.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        expandedState.value = true
    }

    override fun stopLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        expandedState.value = false
    }

    override fun destroyLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // With the owner detached, a later bindItem throws IllegalStateException at its owner
        // check unless an owner is set again first.
        binding.lifecycleOwner = null
        val invalidator = drawableInvalidator
        if (invalidator != null) {
            // Снимаем все колбэки анимации перед остановкой перерисовки
            invalidator.drawable.clearAnimationCallbacks()
            invalidator.drawable.unscheduleSelf(invalidator.invalidateAction)
        }
        drawableInvalidator = null
        // TariffBinder returns early on null, so a cleared value draws nothing.
        combinedState.value = null
    }

    override fun bindItem(item: Any) {
        val orderItem = item as OrderBriefViewModel
        super.bindItem(orderItem)

        // The base bind must leave a lifecycle owner on the binding; without one, binding fails
        // here.
        val owner = binding.lifecycleOwner ?: throw IllegalStateException()

        // Each stream gets its own binder holding this holder; isBurned and comment share
        // OrderAlertObserver, with indexes 0 and 1.
        orderItem.collectionTimeState.observeData(owner, TimeLabelBinder(this))

        orderItem.tariffData.observeData(owner, OrderOptionClickHandler(this))

        orderItem.orderFeatures.observeData(owner, OrderOptionsIconsBinder(this))

        orderItem.collectionAddressData.observeData(owner, OrderTitleBinder(this))
        orderItem.priceData.observeData(owner, RideBoosterBinder(this))

        orderItem.appearanceData.observeData(owner, OrderBackgroundBinder(this))

        orderItem.isBurned.observe(owner, OrderAlertObserver(this, 0))

        orderItem.expTripTime.observe(owner, UiEventObserver(this))

        orderItem.comment.observe(owner, OrderAlertObserver(this, 1))

        combinedState.observeData(owner, TariffBinder(this))

        val binding = binding as OrderItemBinding

        val topMargin = binding.collectionPlace.paddingTop
        // Example: paddingTop 8 and textSize 40 give 8 + 17.39 = 25.39, truncated to 25 px, the
        // shift applied to both bullets and the vertical line.
        val bulletPositionY = (topMargin + binding.collectionPlace.textSize / 2.3f).toInt()

        binding.collectionBullet.translationY = bulletPositionY.toFloat()
        binding.destinationBullet.translationY = bulletPositionY.toFloat()
        binding.verticalLineView.translationY = bulletPositionY.toFloat()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
