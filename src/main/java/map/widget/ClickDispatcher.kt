/*
 * Packs many unrelated click actions into one View.OnClickListener. Each secondary constructor
 * stores a fixed variant code together with its two arguments in the untyped first and second
 * fields. onClick switches on that code and casts the two fields back to the types that
 * constructor accepted. Then it runs the matching action, such as forwarding a list item, showing
 * a toast, tracking analytics, animating a panel or subscribing to an offer request. Apart from
 * those three values nothing is kept between clicks, and every branch reads the live state of the
 * passed objects at the moment of the click.
 */
package map.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.v_2
import androidx.recyclerview.widget.RecyclerView
import app.order.changes2.ReturnParcelListener
import app.order.changes2.DeliveryCanceledDialog as HelpDialogFragment
import analytics.event.ScreenAnalyticsEvent
import app.drasaza.RejectReasonItem
import app.drasaza.RejectReasonsAdapter
import app.dialog.DialogContent as DialogData
import app.chatbutton.IconColor
import app.expandable.CollapseAnimationListener
import app.expandable.ExpandAnimationListener
import partners.ui.PartnersListAdapter
import app.model2.MapLayerState
import app.ui.map.ActiveOrderViewModel
import app.model2.ServiceModel
import app.model2.TariffModel
import app.settings7.NavigatorSoundSettingsFragment
import app.settings7.toSubtitleRes
import app.offer.OfferPresenter
import app.offer.RegisterPolicyFragment as OfferFragment
import app.offer.OfferPresenterCallback
import driver.session.CallbackDispatcher as AcceptOfferSuccessConsumer
import app.mappers.PredicateFilter as AcceptOfferPredicate
import app.order4.Order
import app.report.problem.ReportProblemDialogFragment
import orderfilter.ColorResources
import app.settings.NotificationMode
import settings.ui.SpeedExcessTunerFragment
import app.spin.PartnerState
import app.spin.SpinState
import app.spin.GardaVioFragment
import spin.analytics.SpinDialogActionEvent
import app.analytics3.AnalyticsEvent2 as SpinningWarningEvent
import app.statusinfo2.StatusInfoTopErrorFragment
import app.tariff2.TariffClickListener
import app.ui.bubble.TextViewHolder
import app.ui.click.PrizeDetailsViews
import app.dalvelix.UsefulInformationAdapter
import app.ui.hideKeyboard
import app.ui.showKeyboard
import app.sheet2.setSolidBackground
import map.layers.LayerSelectionAction
import map.layers.LayersAdapter
import registration.citylist.CityListAdapter
import registration.citylist.CityListItem
import registration.citylist.LocationCityListItem as LocationCityItem
import registration.country.CountryListAdapter
import registration.extras.RegistrationDocument
import calrotix.PartnersAdapter
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import ru.zennomex.driver.type.ResponseType
import ru.zennomex.driver.wilhelm.design.system.component.CounterComponent
import ru.zennomex.driver.wilhelm.design.system.component.ExpandableLayout
import stories.page.StoriesPageView
import stories.page.StoriesPageView2
import stories.page.StoriesPageView3
import stories.page.StoryPageView
import stories.page.StoryPageWithImageView
import story.ItemAction
import timber.log.Timber

/** Click listener shared by many screens; [variant] selects the action that runs. */
class ClickDispatcher constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    /**
     * Variant 0: only the entry's key is used. It is handed to the widget's state callback.
     */
    constructor(
        switchingMenuWidget: SwitchingMenuWidget,
        robotViewEntry: Map.Entry<*, *>,
    ) : this(0, switchingMenuWidget, robotViewEntry)

    /**
     * Variants 1, 3, 4 and 20 keep the view holder rather than a position, so the item is looked
     * up when the click happens.
     */
    constructor(
        viewHolder: PartnersListAdapter.ItemViewHolder,
        adapter: PartnersListAdapter,
    ) : this(1, viewHolder, adapter)

    /**
     * The item is typed loosely here, but branch 2 casts it to LocationCityItem, so only location
     * items may be passed.
     */
    constructor(
        holder: CityListAdapter.LocationViewHolder,
        item: CityListItem,
    ) : this(2, holder, item)

    constructor(
        viewHolder: CountryListAdapter.CountryViewHolder,
        adapter: CountryListAdapter,
    ) : this(3, viewHolder, adapter)

    constructor(
        viewHolder: PartnersAdapter.PartnerViewHolder,
        adapter: PartnersAdapter,
    ) : this(4, viewHolder, adapter)

    constructor(
        registrationMessage: RegistrationDocument,
        holder: TextViewHolder,
    ) : this(5, registrationMessage, holder)

    constructor(
        viewHolder: RejectReasonsAdapter.RejectReasonViewHolder,
        entity: RejectReasonItem,
    ) : this(6, viewHolder, entity)

    constructor(
        speedExcessTunerFragment: SpeedExcessTunerFragment,
        counterComponent: CounterComponent,
    ) : this(7, speedExcessTunerFragment, counterComponent)

    constructor(
        navigatorSoundSettingsFragment: NavigatorSoundSettingsFragment,
        soundSetting: NotificationMode,
    ) : this(8, navigatorSoundSettingsFragment, soundSetting)

    /**
     * Variant 9 runs the copy action and then confirms it with a toast built from the views'
     * context.
     */
    constructor(
        copyAction: Function0<*>,
        prizeDetailsViews: PrizeDetailsViews,
    ) : this(9, copyAction, prizeDetailsViews)

    /**
     * Variants 10 and 11 take the spin state and fragment in opposite orders, matching the casts
     * in their branches.
     */
    constructor(
        state: SpinState.HasFreeSpins,
        gardaVioFragment: GardaVioFragment,
    ) : this(10, state, gardaVioFragment)

    constructor(
        gardaVioFragment: GardaVioFragment,
        state: SpinState.NoSpins,
    ) : this(11, gardaVioFragment, state)

    /**
     * Variant 12 runs the retry callback once, then detaches the retry button's listener.
     */
    constructor(
        retryListener: Function0<*>,
        storiesView: StoriesView,
    ) : this(12, retryListener, storiesView)

    /**
     * Variants 13 to 17 follow one pattern for five page view types: the bound action goes to that
     * view's buttonListener.
     */
    constructor(
        storiesPageView: StoriesPageView,
        buttonAction: ItemAction,
    ) : this(13, storiesPageView, buttonAction)

    constructor(
        storyPageWithImageView: StoryPageWithImageView,
        buttonAction: ItemAction,
    ) : this(14, storyPageWithImageView, buttonAction)

    constructor(
        storiesPageView2: StoriesPageView2,
        buttonAction: ItemAction,
    ) : this(15, storiesPageView2, buttonAction)

    constructor(
        storyPageView: StoryPageView,
        buttonAction: ItemAction,
    ) : this(16, storyPageView, buttonAction)

    constructor(
        storiesPageView3: StoriesPageView3,
        buttonAction: ItemAction,
    ) : this(17, storiesPageView3, buttonAction)

    /**
     * Variants 18 and 19 share a delegate: a service model is reported as clicked, while a tariff
     * model is reported as toggled.
     */
    constructor(
        clickListenerDelegate: TariffClickListener,
        model: ServiceModel,
    ) : this(18, clickListenerDelegate, model)

    constructor(
        clickListenerDelegate: TariffClickListener,
        model: TariffModel,
    ) : this(19, clickListenerDelegate, model)

    constructor(
        viewHolder: UsefulInformationAdapter.ItemViewHolder,
        usefulInformationAdapter: UsefulInformationAdapter,
    ) : this(20, viewHolder, usefulInformationAdapter)

    constructor(
        wilhelmActivity: WilhelmActivity,
        order: Order,
    ) : this(21, wilhelmActivity, order)

    /**
     * Both arguments may be null; branch 22 skips whichever one is missing.
     */
    constructor(
        button: View?,
        editText: EditText?,
    ) : this(22, button, editText)

    constructor(
        layersAdapter: LayersAdapter,
        buttonActionType: LayerSelectionAction,
    ) : this(23, layersAdapter, buttonActionType)

    constructor(
        layersAdapter: LayersAdapter,
        model: MapLayerState.SingleLayer,
    ) : this(24, layersAdapter, model)

    /**
     * Variant 25 collects the dialog's comment text, may send a rating, hides the keyboard and
     * notifies the host, in that order.
     */
    internal constructor(
        commentData: v_2<String>,
        reportProblemDialogFragment: ReportProblemDialogFragment,
    ) : this(25, commentData, reportProblemDialogFragment)

    /**
     * Variant 26 looks up a return-parcel listener among the dialog's owners and passes it the
     * order id.
     */
    internal constructor(
        fragment: HelpDialogFragment,
        orderId: String,
    ) : this(26, fragment, orderId)

    /**
     * Variant 27 toggles the layout between expanded and collapsed and rotates the arrow image to
     * match.
     */
    constructor(
        expandableLayout: ExpandableLayout,
        expandImageView: ImageView,
    ) : this(27, expandableLayout, expandImageView)

    /**
     * Variant 28 starts the offer-acceptance request only while the checkbox is ticked.
     */
    constructor(
        checkBox: CheckBox,
        offerFragment: OfferFragment,
    ) : this(28, checkBox, offerFragment)

    /**
     * Variant 29 lands in the else branch of onClick, which shows the dialog data through the
     * fragment's view model.
     */
    constructor(
        statusInfoTopErrorFragment: StatusInfoTopErrorFragment,
        dialogData: DialogData,
    ) : this(29, statusInfoTopErrorFragment, dialogData)

    /**
     * No branch reads the clicked view; the result depends only on variant and the two stored
     * objects.
     */
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val swManager = first as SwitchingMenuWidget
                // The entry's value is never read.
                val robotViewEntry = second as Map.Entry<IconColor, Any>

                // The callback is read at click time, so a listener set after this dispatcher was
                // created is still used; if none is set, the click does nothing.
                val stateListener = swManager.onStateChanged ?: return

                stateListener(robotViewEntry.key)
            }
            1 -> {
                val viewHolder = first as PartnersListAdapter.ItemViewHolder
                val partnersListAdapter = second as PartnersListAdapter
                // The position is read at click time so it reflects moves since binding; for
                // example, an item bound at 3 with one row inserted above now reports 4, and
                // currentList[4] is still that item. NO_POSITION shows up while the holder is
                // being removed, so the guard avoids indexing with it.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    partnersListAdapter.onItemClick(partnersListAdapter.currentList[adapterPosition])
                }
            }
            2 -> {
                val holder = first as CityListAdapter.LocationViewHolder
                val item = second as LocationCityItem
                // The holder's listener receives the item captured when this dispatcher was built,
                // not an item looked up by position.
                holder.clickListener.onCityClicked(item)
            }
            3 -> {
                val viewHolder = first as CountryListAdapter.CountryViewHolder
                val adapter = second as CountryListAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // onCountryClick is nullable; without a callback, a valid position still leads
                    // to no action.
                    adapter.onCountryClick?.invoke(adapter.list[adapterPosition])
                }
            }
            4 -> {
                val viewHolder = first as PartnersAdapter.PartnerViewHolder
                val adapter = second as PartnersAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // This uses the same position guard as variant 1, but it indexes the adapter's
                    // items list.
                    adapter.onItemClick(adapter.items[adapterPosition])
                }
            }
            5 -> {
                val registrationMessage = first as RegistrationDocument
                val holder = second as TextViewHolder
                // With details present and at least one action, the document id and details are
                // forwarded and the branch returns early. Null details, or null or empty actions,
                // fall through to hiding the row.
                val details = registrationMessage.details

                if (details != null) {
                    val actions = details.actions
                    if (!actions.isNullOrEmpty()) {
                        holder.itemClickListener.onImageClick(registrationMessage.documentId, details)
                        return
                    }
                }
                // GONE removes the row from layout as well as hiding it, so the list closes the
                // gap.
                holder.rootView.visibility = View.GONE
            }
            6 -> {
                val rejectReasonViewHolder = first as RejectReasonsAdapter.RejectReasonViewHolder
                val entity = second as RejectReasonItem
                rejectReasonViewHolder.onReasonSelected(entity)
            }
            7 -> {
                val component = first as SpeedExcessTunerFragment
                // The counter's value is read only when clicked and written straight to the
                // setting interactor.
                component.viewModel.speedExcessSettingInteractor.setValue(
                    (second as CounterComponent).getCurrentValue(),
                )
            }
            8 -> {
                val fragment = first as NavigatorSoundSettingsFragment
                val soundSetting = second as NotificationMode

                // The log text is the chosen-format string filled with the selected mode's
                // subtitle. It is logged before the view model is told of the choice.
                val message = fragment.getString(
                    R.string.settings_navigator_sound_setting_chosen_format,
                    fragment.getString(soundSetting.toSubtitleRes()),
                )
                val supportLog = fragment.supportLog
                supportLog.logNamedEvent(message)
                fragment.viewModel.onOptionSelected(soundSetting)
            }
            9 -> {
                val copyAction = first as Function0<*>
                val prizeDetailsViews = second as PrizeDetailsViews
                // The copy runs first, so the toast appears only if invoke returns without
                // throwing.
                copyAction.invoke()

                Toast.makeText(
                    prizeDetailsViews.context,
                    R.string.spin_the_city_prize_details_promocode_copied,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            10 -> {
                val state = first as SpinState.HasFreeSpins
                val gardaVioFragment = second as GardaVioFragment

                // A blocked spin button gives a warning toast plus its analytics event, while an
                // unblocked one starts the spin flow; both paths track analytics first.
                if (state.spinButtonBlocked) {
                    gardaVioFragment.analytics.track(
                        SpinningWarningEvent(
                            state.availableSpinsCount,
                            state.remainingRidesCount,
                            19,
                        ),
                    )
                    // The toast is created with empty text just to get an instance; its visible
                    // content comes from the custom layout assigned below.
                    val toast = Toast.makeText(gardaVioFragment.requireContext(), "", Toast.LENGTH_LONG)
                    // Inflating with a null root gives the view no parent layout parameters; the
                    // toast window decides its placement.
                    val toastView = LayoutInflater.from(gardaVioFragment.requireContext())
                        .inflate(R.layout.spin_the_city_toast, null)
                    // The warning colour is resolved from the fragment's context and painted as a
                    // rounded solid background on the inflated view.
                    toastView.setSolidBackground(
                        cornerSize = R.dimen.wilhelm_dialog_radius_level_2,
                        fillColor = ColorResources.getColor(
                            gardaVioFragment.requireContext(),
                            R.color.wilhelm_icons_warning,
                        ),
                    )
                    toastView.findViewById<TextView>(
                        R.id.textView,
                    ).setText(R.string.spin_the_city_spinning_warning)
                    toast.view = toastView
                    // Gravity TOP with zero offsets pins the toast to the top edge instead of the
                    // default bottom position.
                    toast.setGravity(Gravity.TOP, 0, 0)
                    toast.show()
                } else {
                    // The analytics event carries the spin and ride counts from the same state the
                    // click was bound with.
                    gardaVioFragment.analytics.track(
                        SpinDialogActionEvent(
                            actionType = SpinDialogActionEvent.SpinDialogAction.SPIN_CLICK,
                            spinsAvailable = state.availableSpinsCount,
                            tripsLeftUntilNextSpin = state.remainingRidesCount,
                        ),
                    )
                    // Both text views are nullable; each text change is animated only when that
                    // view is present.
                    gardaVioFragment.descriptionTextView?.let {
                        gardaVioFragment.animateTextChange(
                            textView = it,
                            textRes = R.string.spin_the_city_spinning_in_progress_title,
                        )
                    }
                    gardaVioFragment.hasFreeSpinsDescription?.let {
                        gardaVioFragment.animateTextChange(
                            textView = it,
                            textRes = R.string.spin_the_city_spinning_in_progress_description,
                        )
                    }
                    // The spin button fades out with the platform fade_out animation once the
                    // texts have started changing.
                    gardaVioFragment.spinButton?.startAnimation(
                        AnimationUtils.loadAnimation(
                            gardaVioFragment.context,
                            android.R.anim.fade_out,
                        ),
                    )
                    // The view model is told last, after analytics and the visual changes have
                    // begun.
                    gardaVioFragment.viewModel.onAction(action = PartnerState.Empty)
                }
            }
            11 -> {
                val gardaVioFragment = first as GardaVioFragment
                val state = second as SpinState.NoSpins
                // spinsAvailable is fixed at 0 because this branch is bound only to the no-spins
                // state; the ride count still comes from that state.
                gardaVioFragment.analytics.track(
                    SpinDialogActionEvent(
                        actionType = SpinDialogActionEvent.SpinDialogAction.NEED_MORE_TIPS_CLICK,
                        spinsAvailable = 0L,
                        tripsLeftUntilNextSpin = state.remainingRidesCount,
                    ),
                )
                val router = gardaVioFragment.router
                // After tracking, the fragment's router opens the tips screen.
                router.openTips()
            }
            12 -> {
                val retryListener = first as Function0<*>
                val storiesView = second as StoriesView
                // The retry callback runs first. Clearing the button's listener afterwards means
                // further taps do nothing until a new listener is set.
                retryListener.invoke()
                storiesView.retryButton.setOnClickListener(null)
            }
            13 -> {
                val storiesPageView = first as StoriesPageView
                val buttonAction = second as ItemAction
                // The action bound with this dispatcher is passed as is; the page view decides
                // what it does.
                storiesPageView.buttonListener(buttonAction)
            }
            14 -> {
                val storiesPageWithImageView = first as StoryPageWithImageView
                val buttonAction = second as ItemAction
                storiesPageWithImageView.buttonListener(buttonAction)
            }
            15 -> {
                val storiesPageView = first as StoriesPageView2
                val buttonAction = second as ItemAction
                storiesPageView.buttonListener(buttonAction)
            }
            16 -> {
                val storiesPageView = first as StoryPageView
                val buttonAction = second as ItemAction
                storiesPageView.buttonListener(buttonAction)
            }
            17 -> {
                val storiesPageView = first as StoriesPageView3
                val buttonAction = second as ItemAction
                storiesPageView.buttonListener(buttonAction)
            }
            18 -> {
                val clickListenerDelegate = first as TariffClickListener
                val model = second as ServiceModel
                // Clicking a service row reports the clicked model to the delegate.
                clickListenerDelegate.onServiceClicked(model)
            }
            19 -> {
                val clickListenerDelegate = first as TariffClickListener
                val model = second as TariffModel
                // Clicking a tariff row reports it as a toggle, not a selection.
                clickListenerDelegate.onTariffToggled(model)
            }
            20 -> {
                val itemViewHolder = first as UsefulInformationAdapter.ItemViewHolder
                val usefulInformationAdapter = second as UsefulInformationAdapter
                val adapterPosition = itemViewHolder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The item at the current position supplies an action, and only that action
                    // goes on to the feature mediator.
                    val item = usefulInformationAdapter.items[adapterPosition]
                    usefulInformationAdapter.featureMediator.onResult(item.action)
                }
            }
            21 -> {
                val activity = first as WilhelmActivity
                val order = second as Order
                // The provider is scoped to the activity, so it returns the view model already
                // stored for that activity, or creates one with the activity's factory.
                val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[ActiveOrderViewModel::class.java]
                val id = order.id
                // The screen event is dispatched before the order id is published to
                // messageSubject.
                viewModel.analytics.dispatchScreen(ScreenAnalyticsEvent(0))
                viewModel.messageSubject.value = id
            }
            22 -> {
                (first as View?)?.visibility = View.GONE
                (second as EditText?)?.let(::showKeyboard)
            }
            23 -> {
                val adapter = first as LayersAdapter
                val buttonActionType = second as LayerSelectionAction
                // The button's action type is forwarded unchanged to the adapter.
                adapter.onActionClick(buttonActionType)
            }
            24 -> {
                val adapter = first as LayersAdapter
                val model = second as MapLayerState.SingleLayer
                // The tapped single layer is forwarded unchanged to the adapter.
                adapter.onItemClick(model)
            }
            25 -> {
                val commentData = first as v_2<String>
                val reportProblemDialogFragment = second as ReportProblemDialogFragment

                // The edit text is read at click time, so the current contents are what reach
                // commentData.
                commentData.k(
                    reportProblemDialogFragment.messageEditText.text.toString(),
                )
                // The flag value is cast to Boolean, so a non-Boolean value throws here. When
                // true, a rating of 2 is sent for the view model's own order id.
                if (reportProblemDialogFragment.features.newRateClientFlow.value as Boolean) {
                    val problemViewModel = reportProblemDialogFragment.problemViewModel
                    problemViewModel.sendRate(problemViewModel.orderId, rate = 2)
                }
                // The keyboard is hidden through the same edit text before the host is notified,
                // which is the final step.
                hideKeyboard(
                    view = reportProblemDialogFragment.messageEditText,
                    context = reportProblemDialogFragment.requireContext(),
                )
                reportProblemDialogFragment.notifyHost()
            }
            26 -> {
                val fragment = first as HelpDialogFragment
                val orderId = second as String

                // The candidates are checked in order: target fragment, then parent fragment, then
                // activity, and the first that implements the listener wins. For example, if both
                // the parent and the activity implement it, only the parent receives the call.
                val listener: ReturnParcelListener? =
                    if (fragment.targetFragment is ReturnParcelListener) {
                        fragment.targetFragment as ReturnParcelListener
                    } else if (fragment.parentFragment is ReturnParcelListener) {
                        fragment.parentFragment as ReturnParcelListener
                    } else if (fragment.activity is ReturnParcelListener) {
                        fragment.activity as ReturnParcelListener
                    } else {
                        null
                    }
                (listener ?: throw IllegalStateException("Help dialog listener not found."))
                    .onReturnParcel(orderId)
            }
            27 -> {
                val expandableLayout = first as ExpandableLayout
                val expandImageView = second as ImageView
                // Only EXPANDED and COLLAPSED react; any other expand state does nothing on click.
                when (expandableLayout.expandState) {
                    ExpandableLayout.ExpandState.EXPANDED -> {
                        if (expandableLayout.expandState != ExpandableLayout.ExpandState.COLLAPSED) {
                            expandableLayout.expandState = ExpandableLayout.ExpandState.COLLAPSED
                            // Collapsing animates from the panel's current height down to 0, and
                            // the collapse listener runs when the animation ends.
                            expandableLayout.animateExpansion(
                                fromY = expandableLayout.expandableLayoutView.height,
                                toY = 0,
                                onEnd = CollapseAnimationListener(layout = expandableLayout),
                            )
                        }
                        // The arrow returns to 0 degrees, the collapsed orientation.
                        expandImageView.animate()
                            .rotation(0f)
                            .start()
                    }
                    ExpandableLayout.ExpandState.COLLAPSED -> {
                        if (expandableLayout.expandState != ExpandableLayout.ExpandState.EXPANDED) {
                            expandableLayout.expandState = ExpandableLayout.ExpandState.EXPANDED

                            val expandableLayoutView = expandableLayout.expandableLayoutView
                            // Height is set to 0 and the view made visible before measuring, so
                            // the expansion starts from nothing instead of flashing at full size.
                            expandableLayoutView.layoutParams.height = 0
                            expandableLayout.expandableLayoutView.visibility = View.VISIBLE

                            // Measuring with the parent's exact width and an unspecified height
                            // yields the content's full natural height. For example, a parent 1080
                            // px wide with content that wraps to 300 px gives an animation from 0
                            // to 300.
                            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                                (expandableLayout.expandableLayoutView.parent as View).width,
                                View.MeasureSpec.EXACTLY,
                            )
                            val heightSpec =
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                            expandableLayout.expandableLayoutView.measure(widthSpec, heightSpec)
                            expandableLayout.animateExpansion(
                                fromY = 0,
                                toY = expandableLayout.expandableLayoutView.measuredHeight,
                                onEnd = ExpandAnimationListener(expandableLayout),
                            )
                        }
                        // The arrow turns to 180 degrees to mark the expanded state.
                        expandImageView.animate()
                            .rotation(180f)
                            .start()
                    }
                    else -> Unit
                }
            }
            28 -> {
                val checkBox = first as CheckBox
                val offerFragment = second as OfferFragment
                Timber.i(":: buttonReady.setOnClickListener")
                // An unticked box leaves the click without any effect beyond the log line.
                if (checkBox.isChecked) {
                    val presenter = offerFragment.presenter as OfferPresenter
                    // The chain requests acceptance and maps the response as ACCEPT_OFFER. It then
                    // filters through the predicate and runs callback 0 on subscribe. The work
                    // runs on the io scheduler with results delivered on ui, going to the success
                    // consumer or to callback 1 on error. The subscription is registered with the
                    // presenter's disposables.
                    presenter.addDisposable(nj.b_2.of(
                        presenter.offerApi.service.acceptOffer()
                            .flatMap(presenter.responseManager.createMapper(ResponseType.ACCEPT_OFFER))
                            .filter(AcceptOfferPredicate(presenter))
                            .doOnSubscribe(OfferPresenterCallback(presenter, 0))
                            .subscribeOn(presenter.appConfig.io())
                            .observeOn(presenter.appConfig.ui())
                            .subscribe(AcceptOfferSuccessConsumer(presenter), OfferPresenterCallback(presenter, 1)),
                    ))
                }
            }
            else -> {
                // Every variant not matched above, including 29, ends up here and casts first to
                // StatusInfoTopErrorFragment.
                val fragment = first as StatusInfoTopErrorFragment
                val dialogData = second as DialogData
                fragment.viewModel.dialogsRelayInteractor.show(dialogData)
            }
        }
    }
}
