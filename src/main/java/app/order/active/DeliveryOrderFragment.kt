/*
 * Shows an active delivery order: a collapsible status card that slides in with the order-status
 * slider, a details card showing the client's avatar, and confirmation dialogs for one-to-many
 * delivery outcomes. onAttach takes dependencies from the context's component before calling
 * super, initViews finds the cards and releaseViews drops them, so the card fields are null
 * outside the view's lifetime. Observers set up in onViewCreated turn view-model events into
 * dialogs, the code-input sheet and card expansion. Margin and alpha events reach the cards
 * through deliveryFeatures, which stay registered with the mediator from onStart to onStop. Dialog
 * button clicks are routed by the dialog's orderId string to view-model actions and analytics
 * events.
 */
package app.order.active

import androidx.core.content.ContextCompat
import app.delivery.ui.ActionHandler
import app.renletec.TitledButtonModel as AlertModel
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.model2.OrderDetailsBottomSheetModel
import app.activeorder.alerts.SliderButtonController
import app.animation.DispatchingClickListener as BottomCardStateListener
import app.insets.ScreenObserver as ContactObserver
import app.insets.ContainerPadding
import activeorder.di.DaggerActiveOrderComponent
import ride.order.state.CanceledOutcome
import ride.order.state.CanceledWithPriceOutcome
import ride.order.state.DeliveredOutcome
import ride.order.state.FailedOutcome
import ride.order.state.OrderOutcome
import ride.order.state.ReturnedOutcome
import ride.order.state.StatusState
import ride.order.state.TerminalStatus as OrderStatus
import app.di.resolveComponent
import activeorder2.ActiveOrderDialog
import activeorder2.ActiveOrderDialogListener
import dimens.Dimens.toPx
import app.ui.drawable.LetterDrawable
import livedata.observeValue
import app.listeners.CombinedListener
import app.listeners.Listener as DeliveryFeature
import activeorder.presentation.OrderViewModel as ActiveOrderDeliveryViewModel
import activeorder.presentation.ArrivalTimerViewModel
import activeorder2.ExtendedHelpDialogListener
import app.activeorder.InputCodeNavigator
import app.activeorder.InputCodeNavigatorImpl
import livedata.observeNotNull
import app.order3.OrderStatus2
import app.imageloading.ImageLoader
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ui.sheet.SheetEventHandler
import app.camera2.DispatchingObserver as ReturnParcelObserver
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.wilhelm.design.system.component.CollapsibleCardView
import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView
import ru.zennomex.driver.wilhelm.design.system.component.SquircleImageView
import app.order9.CancelResult
import app.errorlog.CallbackDispatcher as ArrivalTimerTickConsumer
import app.ErrorLogConsumer as ErrorConsumers
import orderfilter.OrderFilterHelper
import story.TriggerType
import app.dialog2.CloseAction
import app.share.OpenRequest
import app.share.ShareTarget
import documents.DocumentType

/**
 * Serves as the listener for ActiveOrderDialog buttons, the extended help dialog and the delivery
 * code-input sheet, so those dialogs call back into the methods below.
 */
class DeliveryOrderFragment :
    ActiveOrderFragment(R.layout.fragment_delivery_order),
    ActiveOrderDialogListener,
    ExtendedHelpDialogListener,
    DeliveryInputCodeFragment.InputCodeListener {

    /**
     * Declared for injection but also assigned by hand in onAttach from imageLoaderProvider;
     * loadClientAvatar reads it.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Filled from combinedListenerProvider, the same provider used for featureMediator; whether
     * both hold one instance depends on that provider. onStart passes deliveryFeatures to it and
     * onStop removes them.
     */
    @Inject
    lateinit var deliveryFeatureMediator: CombinedListener

    /**
     * Holds the current avatar load: loadClientAvatar calls b() on it, replaces it with a new
     * nj.a_2() and adds the new load through c(); onDestroyView also calls b().
     */
    private var avatarSub = nj.a_2()

    /**
     * Set in initViews, cleared in releaseViews; every handler reads it with ?. because events can
     * arrive while no view exists.
     */
    var deliveryStatusCard: CollapsibleCardView? = null
    /**
     * Looked up inside deliveryStatusCard rather than the root view, so it is null whenever the
     * status card is missing.
     */
    var orderStatusDetailsCard: DeliveryDetailsCardView? = null
    /** Opens the code sheet (ShowInputCodeAction). */
    val toInputCodeRouter: InputCodeNavigator = InputCodeNavigatorImpl()

    /**
     * The cast throws ClassCastException if the resolved component is of any other type. All
     * fields are assigned before super.onAttach, so the base class already has the factory,
     * mediators and routers from its own onAttach onward.
     */
    override fun onAttach(context: Context) {
        (context.resolveComponent() as DaggerActiveOrderComponent).run {
            viewModelFactory = viewModelFactoryProvider.get()
            featureMediator = combinedListenerProvider.get()
            this@DeliveryOrderFragment.analytics = dispatcherProvider.get()
            uiRepository = eventSinkProvider.get()
            imageLoader = imageLoaderProvider.get()
            deliveryFeatureMediator = combinedListenerProvider.get()
            fromRouter = activeOrderDependencies.fromRouter()
            features = activeOrderDependencies.features()
        }
        super.onAttach(context)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        deliveryStatusCard = view.findViewById(R.id.deliveryStatusCardView)
        // A plain findViewById on the card, so the details card must be a descendant of
        // deliveryStatusCard in the layout.
        orderStatusDetailsCard = deliveryStatusCard?.findViewById(R.id.orderStatusDetailsCardView)
    }

    override fun releaseViews() {
        super.releaseViews()
        deliveryStatusCard = null
        orderStatusDetailsCard = null
    }

    /**
     * Slides the status card up from twice its height below its place to its place over 750 ms.
     * When the button has its own animator, both run together. Example: a card 200 px tall starts
     * at translationY 400 and ends at 0. If the card is null the method returns before building
     * anything, so the button's animator is not started either. The height is read at call time,
     * so a card that has not been laid out yet (height 0) only becomes visible, without moving.
     */
    override fun setOrderStatusButton(button: SliderButtonController) {
        val buttonAnimator = button.currentAnimator()
        val container = deliveryStatusCard ?: return
        val animation = ObjectAnimator
            .ofFloat(container, View.TRANSLATION_Y, 2f * container.height, 0f)
            .setDuration(750L)

        animation.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    val arrivalTimerViewModel = viewModel.deliveryStatusViewModel
                    // Runs only after the slide-in ends, and only while the timer is not started.
                    // Any earlier pendingResult is passed through b() before the new
                    // subscription replaces it.
                    if (!arrivalTimerViewModel.isRouteStarted) {
                        arrivalTimerViewModel.pendingResult?.b()
                        // Ticks the arrival timer once per second on the main scheduler
                        arrivalTimerViewModel.pendingResult = lj.w_2.C(1L, TimeUnit.SECONDS)
                            .r(arrivalTimerViewModel.schedulers.main())
                            .x(ArrivalTimerTickConsumer(arrivalTimerViewModel), ErrorConsumers.LOG_ERROR)
                            .also(arrivalTimerViewModel::addDisposable)
                    }
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                // The card is made opaque at the start, because an earlier AlphaHandler event may
                // have left it faded; the change-status view model then learns that the slider is
                // showing.
                override fun onAnimationStart(animation: Animator) {
                    container.alpha = 1f
                    viewModel.changeOrderStatusViewModel.onSliderVisible()
                }
            }
        )
        // play alone is used when currentAnimator() returned null; otherwise playTogether starts
        // both animations in one set.
        AnimatorSet()
            .apply { buttonAnimator?.let { playTogether(it, animation) } ?: play(animation) }
            .start()
    }

    override fun onNavigationPaddingChanged(padding: ContainerPadding) {
        // Keeps the collapsed card below the top navigation area; the value is applied as-is, with
        // no extra offset.
        deliveryStatusCard?.topOffset = padding.topPadding
    }

    /**
     * Refreshes the bottom sheet, binds the client block under its display name, and reloads the
     * avatar only when the name/URL pair differs from the last one loaded. The peek handler is
     * updated even when orderDetailsBottomSheet is null.
     */
    override fun updateBottomSheetData(data: OrderDetailsBottomSheetModel) {
        orderDetailsBottomSheet?.let { bottomSheet ->
            bottomSheet.updateContent(data, false)
            val activeOrderClientBlock = data.activeOrderClientBlockData
            val clientName = getDisplayClientName(activeOrderClientBlock.text)
            bottomSheet.setupActiveOrderClient(
                ActiveOrderClientBinder(
                    text = clientName,
                    viewData = activeOrderClientBlock
                )
            )

            val newAvatarData = TargetIconData(clientName, activeOrderClientBlock.iconUrl)
            // Compared with !=, so TargetIconData's equals decides whether a repeat update with
            // the same client skips the image request.
            if (currentAvatarData != newAvatarData) {
                currentAvatarData = newAvatarData
                loadClientAvatar(newAvatarData, { setStatusIcon(it, false) }) { setStatusIcon(it, true) }
            }
        }
        bottomSheetPeekHandler.update(data.bottomSheetPeekData)
    }

    /**
     * A null, empty or whitespace-only name falls back to R.string.str_client. Example: "  " gives
     * the default string, while "Ivan" is returned as is.
     */
    fun getDisplayClientName(name: String?): String {
        return name?.takeUnless { it.isBlank() } ?: getString(R.string.str_client)
    }

    /**
     * The last avatar pair sent to loadClientAvatar; onDestroyView resets it so a new view loads
     * the avatar again even for the same client.
     */
    private var currentAvatarData: TargetIconData? = null
    var pendingAvatarData: TargetIconData? = null

    /**
     * Builds a letter placeholder and hands it to onPlaceholderReady at once when there is no URL.
     * Otherwise it starts an image load with that placeholder: a bitmap result reaches
     * onAvatarReady as a BitmapDrawable, and the error path and the lambda given to yj.j_2 both
     * hand over the placeholder. requireContext throws if the fragment is not attached.
     */
    fun loadClientAvatar(
        avatarData: TargetIconData,
        onPlaceholderReady: (Drawable) -> Unit,
        onAvatarReady: (Drawable) -> Unit
    ) {
        // The first character of a non-blank name, or the R.string.activeorder_c string. Example:
        // "anna" gives "a", which becomes "A" after uppercase with the default locale.
        val letter = avatarData.targetName?.takeUnless { it.isBlank() }
            ?.substring(0, 1)
            ?: getString(R.string.activeorder_c)
        val context = requireContext()
        val placeholder = LetterDrawable(
            context = context,
            letter = letter.uppercase(Locale.getDefault()),
            color = ContextCompat.getColor(context, R.color.wilhelm_order_rider_avatar_placeholder_color)
        )

        val pictureUrl = avatarData.pictureUrl
        // The previous load is passed to b() and replaced before any callback of the new avatar
        // can run, so a late result for an older client is not added to the new holder.
        avatarSub.b()
        avatarSub = nj.a_2()
        // isNullOrEmpty treats both null and "" as no picture, so only the placeholder callback
        // runs.
        if (pictureUrl.isNullOrEmpty()) {
            onPlaceholderReady(placeholder)
        } else {
            val sub = yj.j_2(imageLoader.load(pictureUrl, placeholder)) { onPlaceholderReady(placeholder) }
                .x({ bitmap -> onAvatarReady(BitmapDrawable(resources, bitmap)) }, { onPlaceholderReady(placeholder) })
            avatarSub.c(sub)
        }
    }

    /**
     * Shows the drawable in the details card and as the card's collapsed icon. The placeholder
     * flag sets 4 dp of inner padding on the squircle view (0 otherwise) and is passed on to
     * setCollapsedIconDrawable.
     */
    fun setStatusIcon(image: Drawable, placeholder: Boolean) {
        orderStatusDetailsCard?.let { cardView ->
            if (image is LayerDrawable) {
                image.findDrawableByLayerId(ru.alneria.sdk.R.id.content)?.setTint(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.wilhelm_icons_primary_1
                    )
                )
            }
            val imageView: SquircleImageView = cardView.statusImageView
            imageView.srcPaddingDp = if (placeholder) 4 else 0
            imageView.setImageDrawable(image)
        }
        // Runs even when the details card is null, so the collapsed icon still updates.
        deliveryStatusCard?.setCollapsedIconDrawable(image, placeholder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.analytics.logEvent(R.string.log_active_order_opening_active_order_screen, logger.createLogParams())
        // Return-parcel requests, which onReturnParcelClicked raises, are handled by
        // ReturnParcelObserver for as long as the view lives.
        viewModel.changeOrderStatusViewModel.returnParcelRequested.observe(
            viewLifecycleOwner,
            ReturnParcelObserver(this)
        )
        // Each status outcome goes to dialogAction, which either shows or dismisses the
        // one-to-many confirm dialog.
        viewModel.changeOrderStatusViewModel.statusEvent.observeValue(viewLifecycleOwner) { dialogAction(it) }
        // Observed only through the shared no-op, so its values are taken and ignored.
        viewModel.changeOrderStatusViewModel.updateEvent.observeValue(viewLifecycleOwner, NoOpUnitAction)
        // Once the client's number has come, the contact-client dialog asks before calling.
        viewModel.contactViewModel.clearEvent.observeNotNull(viewLifecycleOwner, ContactObserver(this)::onChanged)
        // The event is destructured into order id, message and code length. A new navigator
        // instance opens the code sheet in parentContainerView through childFragmentManager.
        viewModel.changeOrderStatusViewModel.inputCodeEvent.observeValue(viewLifecycleOwner) { (orderId, message, length) ->
            InputCodeNavigatorImpl().showInputCode(childFragmentManager, R.id.parentContainerView, orderId, message, length)
        }
        // The details card's close button collapses the status card instead of hiding itself.
        orderStatusDetailsCard?.onCloseButtonClickListener = {
            deliveryStatusCard?.collapse(true)
        }
        orderStatusDetailsCard?.onCallButtonClickListener = DeliveryCallClick(this)
        // The code sheet opened from the details card is asked not to offer a return.
        orderStatusDetailsCard?.onInputCodeButtonClickListener = {
            viewModel.changeOrderStatusViewModel.onCodeInputActionClicked(offerReturnPossibility = false)
        }
        orderStatusDetailsCard?.onWhatCodeButtonClickListener = {
            viewModel.storyViewModel.showStory(TriggerType.WHAT_IS_THE_CODE)
        }

        val arrivalTimerViewModel: ArrivalTimerViewModel = viewModel.deliveryStatusViewModel
        // The timer's first tick (a second after the card slid in, unless the driver opened it)
        // expands the status card; each delivery status fills the details card.
        arrivalTimerViewModel.tickEvents.observeValue(viewLifecycleOwner, CardExpandHandler(this))
        // The listener gets both the fragment and the timer view model, so card expand and
        // collapse state can reach the timer.
        deliveryStatusCard?.setExpandListener(BottomCardStateListener(this, arrivalTimerViewModel))
        arrivalTimerViewModel.timerState.observeValue(viewLifecycleOwner, DeliveryDetailsBinder(this))
    }

    /**
     * Registering in onStart and removing in onStop means margin and alpha events reach the cards
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        deliveryFeatureMediator.onItemsAdded(deliveryFeatures)
    }

    override fun onStop() {
        super.onStop()
        deliveryFeatureMediator.onItemsRemoved(deliveryFeatures)
    }

    /**
     * Built when the fragment is constructed, before any view exists; each lambda reads the card
     * fields only when it runs, so it works across view recreation.
     */
    private val deliveryFeatures: List<DeliveryFeature> = listOf(
        ActionHandler.DeliveryCollapsedIconBottomMarginChanged { margin ->
            deliveryStatusCard?.findViewById<View>(R.id.collapsedIconView)?.also { iconView ->
                iconView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // 16 dp converted to pixels plus the reported margin. Example: with a density
                    // of 2 and a margin of 40 px this gives 32 + 40 = 72 px.
                    bottomMargin = 16.toPx + margin
                    // marginStart is reset to 0 only when the landscape resource flag and
                    // OrderFilterHelper.isEmulator() are both true; in any other case it is left
                    // as it is.
                    if (resources.getBoolean(R.bool.isLandscape)) {
                        if (OrderFilterHelper.isEmulator()) {
                            marginStart = 0
                        }
                    }
                }
            }
        },
        SheetEventHandler.IntHandler {
            // Keeps the last margin from the sheet event before applying it to both cards.
            bottomMarginPx = it

            t11.a_2.a("bottom margins = $bottomMarginPx, offset = 16.toPx ")

            bottomMarginPx?.also { value ->
                deliveryStatusCard?.let { cardView ->
                    cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The status card gets the margin exactly, while the details card sits 16
                        // dp higher. Example: with 100 px at a density of 3, the status card gets
                        // 100 px and the details card 148 px.
                        bottomMargin = value
                    }
                }
                orderStatusDetailsCard?.let { cardView ->
                    cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = 16.toPx + value
                    }
                }
            }
        },
        SheetEventHandler.AlphaHandler { parameters ->
            deliveryStatusCard?.apply {
                // Both cards get the same alpha, and GONE rather than INVISIBLE when hidden, so a
                // hidden card takes no layout space.
                alpha = parameters.alpha
                visibility = if (parameters.visible) View.VISIBLE else View.GONE
            }
            orderStatusDetailsCard?.apply {
                alpha = parameters.alpha
                visibility = if (parameters.visible) View.VISIBLE else View.GONE
            }
        }
    )

    /**
     * Written only by the Int handler above; declared after deliveryFeatures, which is harmless
     * because the handler runs only after construction.
     */
    private var bottomMarginPx: Int? = null

    /**
     * After b() on the current load, the avatar pair is cleared so the next updateBottomSheetData
     * reloads the avatar for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        avatarSub.b()
        currentAvatarData = null
    }

    /**
     * The code sheet reports success: codeConfirmed receives true through k, then dialogState
     * receives Dismissed, in that order.
     */
    override fun onOrderConfirmed() {
        with(viewModel.inputCodeViewModel) {
            codeConfirmed.k(true)
            dialogState.k(CancelResult.Dismissed)
        }
    }

    /**
     * A cancelled code entry only moves the dialog state to Dismissed; codeConfirmed is left
     * unchanged.
     */
    override fun onOrderCancelled() {
        viewModel.inputCodeViewModel.dialogState.k(CancelResult.Dismissed)
    }

    override fun onNetworkError(error: NetworkException) {
        // Network errors from the code sheet go to the shared networkError holder instead of being
        // shown here.
        viewModel.networkError.k(error)
    }

    /** The code sheet's support button: the help dialog opens for a delivery with a code. */
    override fun onSupportRequested() {
        viewModel.screenEventLiveData.value = CancelResult.WithCallSupportReturn(true)
    }

    /**
     * The click always requests the return. The make-refund press is logged only when getOrderId()
     * returns an id.
     */
    override fun onReturnParcelClicked() {
        logger.analytics.logEvent(R.string.active_order_log_on_help_dialog_return_parcel_click, logger.createLogParams())
        val handler = viewModel.changeOrderStatusViewModel
        handler.returnParcelRequested.k(true)
        handler.getOrderId()?.let { logger.analytics.logEvent(R.string.log_make_refund_press, logger.createLogParams()) }
    }

    override fun onNextStepClicked() {
        logger.analytics.logEvent(R.string.active_order_log_on_help_dialog_next_client_click, logger.createLogParams())
        // Goes through the extension below, which asks for the CANCELED delivery action and sends
        // it to statusEvent.
        viewModel.changeOrderStatusViewModel.oneToManyDeliveryDialogAction()
    }

    /**
     * Alert taps are handed to the change-status view model as they are; no dialog tag is checked
     * here.
     */
    fun onAlertActionClicked() {
        viewModel.changeOrderStatusViewModel.handleAlertAction()
    }

    /** The help sheet's freight contract button: the contract's page opens as the dashboard's documents do. */
    override fun onFreightContractClicked() {
        featureMediator.onResult(
            CloseAction.WebViewClicked(
                OpenRequest.OpenSource(
                    ShareTarget.Type(
                        DocumentType.FREIGHT_CONTRACT.ordinal,
                        getString(R.string.useful_information_freight_contract_web_view_title)
                    )
                )
            )
        )
    }

    /**
     * Clears any pending dialog state and then sends the CANCELED status action to statusEvent.
     * The observer set in onViewCreated passes that action to dialogAction, which shows the
     * confirm dialog. When getDeliveryStatusAction returns null, nothing is sent.
     */
    private fun ActiveOrderDeliveryViewModel.oneToManyDeliveryDialogAction() {
        dialogState.value = null
        val action = getDeliveryStatusAction(OrderStatus.CANCELED)
        t11.a_2.a("oneToManyDeliveryDialogAction: %s", action)
        action?.let { statusEvent.k(it) } ?: t11.a_2.d("oneToManyDeliveryDialogAction is null")
    }

    /**
     * Picks one of two tags from the outcome's status: DELIVERED gives the delivered tag, and any
     * other status gives the canceled tag. Title, description and primary button text are chosen
     * by the outcome's type. The analytics event is logged for every outcome, dismissals included.
     */
    private fun dialogAction(action: OrderOutcome) {
        t11.a_2.a("dialogAction: %s", action)
        val tag = if (action.status == OrderStatus.DELIVERED) {
            "dialog_confirm_delivery_delivered"
        } else {
            "dialog_confirm_delivery_canceled"
        }
        logger.analytics.logEvent(
            R.string.log_1_to_many_delivery_show_confirm_go_to_next_client_dialog,
            logger.createLogParams()
        )
        // True for every outcome except StatusState. Those outcomes show the confirm dialog,
        // while a StatusState dismisses the dialog with the matching tag. The secondary button
        // relies on this to close the dialog.
        val isStatus = (action !is StatusState)
        val confirmTitleRes = when (action) {
            is CanceledOutcome -> R.string.activeorder_confirm_go_to_next_client_first_variant_title
            is FailedOutcome -> R.string.activeorder_confirm_go_to_next_client_second_variant_title
            is ReturnedOutcome -> R.string.activeorder_confirm_go_to_last_client_title
            is DeliveredOutcome -> R.string.activeorder_confirm_success_delivery
            is CanceledWithPriceOutcome -> {
                // A value of exactly 1 picks the single-refund title; any other value, 0 or
                // negative included, picks the one-to-many title.
                when (action.value) {
                    1 -> R.string.active_order_make_refund_dialog_title
                    else -> R.string.active_order_make_refund_one_to_many_dialog_title
                }
            }
            else -> R.string.activeorder_confirm_go_to_next_client_first_variant_title
        }
        // Only a refund outcome has a description; for every other outcome the description stays
        // null.
        val confirmDescriptionRes = when (action) {
            is CanceledWithPriceOutcome -> {
                when (action.value) {
                    1 -> R.string.active_order_make_refund_dialog_subtitle
                    else -> R.string.active_order_make_refund_one_to_many_dialog_subtitle
                }
            }
            else -> null
        }
        val primaryActionRes = when (action) {
            is DeliveredOutcome -> R.string.activeorder_confirm_success_delivery_ok
            is CanceledWithPriceOutcome -> R.string.active_order_make_refund_dialog_button_refund_title
            else -> R.string.activeorder_confirm_go_to_next_client_ok
        }
        val title = getString(confirmTitleRes)
        val primaryButton = getString(primaryActionRes)
        // The secondary button text is the same for every outcome; onSecondaryButtonClick decides
        // what it does by tag.
        val secondaryButton = getString(R.string.activeorder_confirm_go_to_next_client_cancel)
        val description = confirmDescriptionRes?.let { getString(it) }
        if (isStatus) {
            val alertModel = AlertModel(
                tag, title, description, primaryButton, null, null, false, true,
                secondaryButton, null, null, false, true, false, null, null
            )
            val dialog = ActiveOrderDialog()
            // The model is passed under the key "model", which the dialog reads its content from.
            dialog.arguments = d.h_2.w("model" to alertModel)
            // Back presses and outside taps cannot close it, so only the two buttons, routed by
            // tag below, end the dialog.
            dialog.isCancelable = false
            showDialog(dialog, tag)
        } else {
            dismissDialogByTag(tag)
        }
    }

    /**
     * The dialog is dismissed first, and then the tag held in orderId chooses the action. An
     * unknown tag only dismisses the dialog.
     */
    override fun onPrimaryButtonClick(dialog: ActiveOrderDialog) {
        dialog.dismissAllowingStateLoss()
        when (dialog.orderId) {
            "dialog_delivery_contact_client" -> {
                val contactViewModel = viewModel.contactViewModel
                logger.analytics.logEvent(R.string.log_contact_client_delivery_order_status_panel, logger.createLogParams())
                // The contact attempt is dropped when no client value is present; the analytics
                // event above is still logged.
                val client = contactViewModel.client.value ?: return
                contactViewModel.onContactClick(client)
            }
            "97e76156-643c-4ca4-9a23-1e7d1b6aafa3" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_ok_button_clicked_in_early_to_set_on_way_dialog,
                    logger.createLogParams()
                )
            }
            "0b5c2d01-0ada-4c2d-9d92-f83dd8ad96e1" -> {
                logger.analytics.logEvent(
                    R.string.log_motivation_cancel_order_dialog_pressed_return,
                    logger.createLogParams()
                )
            }
            "47e71aee-7288-4bc0-bee5-e232a4dc3f8c" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_reject_order_confirm_dialog_cancel_button_order_clicked,
                    logger.createLogParams()
                )
                viewModel.rejectOrderHandler.cancelRejection(null)
            }
            "60c659f7-3862-43b7-bec4-42cba6eac98e" -> viewModel.changeOrderStatusViewModel.retryStatusChange()
            "28660922-41fd-4da9-b7b2-12723777dbb5" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_can_not_load_order_dialog_yes_button_clicked,
                    logger.createLogParams()
                )
                viewModel.onRepeatQueryDialogYes()
            }
            "dialog_confirm_delivery_canceled" -> {
                logger.analytics.logEvent(
                    R.string.log_1_to_many_delivery_confirmed_go_to_next_client_dialog,
                    logger.createLogParams()
                )
                // The confirm buttons complete the order with the status that matches their tag;
                // the secondary buttons only send a StatusState.
                viewModel.changeOrderStatusViewModel.completeOrder(OrderStatus.CANCELED)
            }
            "dialog_confirm_delivery_delivered" -> {
                logger.analytics.logEvent(
                    R.string.log_1_to_many_delivery_confirmed_go_to_next_client_dialog,
                    logger.createLogParams()
                )
                viewModel.changeOrderStatusViewModel.completeOrder(OrderStatus.DELIVERED)
            }
            "75d462de-a1a0-41bb-8e17-de887a53482a" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_order_comment_dialog_ok_button_clicked,
                    logger.createLogParams()
                )
                dismissDialogByTag("75d462de-a1a0-41bb-8e17-de887a53482a")
            }
            "e018851b-4f50-4427-8bac-15c4c3d89b1e" -> {
                logger.analytics.logEvent(
                    R.string.log_order_wait_turn_on_dialog_help_button_pressed,
                    logger.createLogParams()
                )
                viewModel.activeOrderHelpHandler.openWaitTurnOnHelp()
            }
            "c477d977-5fad-42db-b632-b13f347ff439" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_ok_button_clicked_in_order_canceled_dialog,
                    logger.createLogParams()
                )
                viewModel.closeCanceledOrder()
            }
            "5896b7f9-714d-48f7-932f-5b8908f8d239" -> {
                // The contact method is logged even when null, and only then does the null check
                // stop the contact attempt.
                val method = viewModel.paidWaitingViewModel.contactRiderMethod.d()
                logger.logContactRiderDialogClicked(method)
                if (method == null) {
                    t11.a_2.d("[ContactRiderMethod] is null")
                    return
                }
                viewModel.contactViewModel.onContactClick(method)
            }
            "4c3d85eb-9105-44be-99d3-85551bbfb9cb" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_confirm_paid_wait_time_dialog_yes_button_clicked,
                    logger.createLogParams()
                )
                // The paid-wait type comes from the stop-requests value; when either is null,
                // confirmPaidWaitTime is not called. The No button below does the same with false.
                viewModel.paidWaitingViewModel.stopRequests.d()?.paidWaitTimeType?.let {
                    viewModel.paidWaitingViewModel.confirmPaidWaitTime(it, true)
                } ?: t11.a_2.d("[paidWaitTimeType] is null")
            }
            "dialog_confirm_switch_to_dc_tag" -> {
                logger.analytics.logEvent(R.string.log_confirm_make_refund_press, logger.createLogParams())
                val handler = viewModel.changeOrderStatusViewModel
                // The dialog state is cleared before changeStatus requests MAKE_REFUND; false is
                // passed as its second argument.
                handler.dialogState.value = null
                handler.changeStatus(OrderStatus2.MAKE_REFUND, false)
            }
        }
    }

    /**
     * The dialog is dismissed before the tag switch, as in onPrimaryButtonClick.
     */
    override fun onSecondaryButtonClick(dialog: ActiveOrderDialog) {
        dialog.dismissAllowingStateLoss()
        when (dialog.orderId) {
            "dialog_delivery_contact_client" -> {
                logger.analytics.logEvent(
                    R.string.log_contact_delivery_client_dialog_cancelled,
                    logger.createLogParams()
                )
            }
            "0b5c2d01-0ada-4c2d-9d92-f83dd8ad96e1" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_reject_order_confirm_dialog_reject_button_clicked,
                    logger.createLogParams()
                )
                viewModel.rejectOrderHandler.rejectOrder()
            }
            "47e71aee-7288-4bc0-bee5-e232a4dc3f8c" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_reject_order_confirm_dialog_back_button_order_clicked,
                    logger.createLogParams()
                )
                viewModel.rejectOrderHandler.returnToOrder()
            }
            "60c659f7-3862-43b7-bec4-42cba6eac98e" ->
                viewModel.changeOrderStatusViewModel.isProcessing.k(false)
            "28660922-41fd-4da9-b7b2-12723777dbb5" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_can_not_load_order_dialog_cancel_button_clicked,
                    logger.createLogParams()
                )
                val activeOrderViewModel = viewModel
                // Logged to both the analytics logger and the support log before the repeat query
                // is stopped.
                activeOrderViewModel.supportLog.logEvent(R.string.log_show_repeat_query_dialog_pressed_cancel, null, null)
                activeOrderViewModel.stopRepeatQuerySignal.k(false)
                // The order stream of the last reset is the order loader.
                activeOrderViewModel.orderStateDisposable?.dispose()
            }
            "dialog_confirm_delivery_canceled" -> {
                logger.analytics.logEvent(
                    R.string.log_1_to_many_delivery_cancelled_go_to_next_client_dialog,
                    logger.createLogParams()
                )
                // Sends a StatusState with the same status. dialogAction then picks the same
                // tag and dismisses the dialog instead of showing it again.
                viewModel.changeOrderStatusViewModel.statusEvent.k(StatusState(OrderStatus.CANCELED))
            }
            "dialog_confirm_delivery_delivered" -> {
                logger.analytics.logEvent(
                    R.string.log_1_to_many_delivery_cancelled_go_to_next_client_dialog,
                    logger.createLogParams()
                )
                // Same as the canceled branch, with the DELIVERED status so that the delivered tag
                // is dismissed.
                viewModel.changeOrderStatusViewModel.statusEvent.k(StatusState(OrderStatus.DELIVERED))
            }
            "e018851b-4f50-4427-8bac-15c4c3d89b1e" -> {
                logger.analytics.logEvent(R.string.log_order_wait_turn_on_dialog_closed, logger.createLogParams())
            }
            "5896b7f9-714d-48f7-932f-5b8908f8d239" -> {
                logger.analytics.logEvent(R.string.log_close_clicked, logger.createLogParams())
            }
            "4c3d85eb-9105-44be-99d3-85551bbfb9cb" -> {
                logger.analytics.logEvent(
                    R.string.log_active_order_confirm_paid_wait_time_dialog_no_button_clicked,
                    logger.createLogParams()
                )
                viewModel.paidWaitingViewModel.stopRequests.d()?.paidWaitTimeType?.let {
                    viewModel.paidWaitingViewModel.confirmPaidWaitTime(it, false)
                } ?: t11.a_2.d("[paidWaitTimeType] is null")
            }
            "dialog_confirm_switch_to_dc_tag" -> {
                logger.analytics.logEvent(R.string.log_confirm_make_refund_close_press, logger.createLogParams())
            }
        }
    }

    /**
     * A single shared observer that ignores each Unit value; it is the observer given to
     * updateEvent.
     */
    object NoOpUnitAction : (Unit) -> Unit {
        override fun invoke(value: Unit) = Unit
    }

    companion object {
        const val ZERO_OFFSET = 0
    }
}
