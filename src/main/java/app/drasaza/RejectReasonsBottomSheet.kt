/*
 * Shows the order reject reasons as a fully expanded bottom sheet and passes the user's choice
 * back to the parent fragment. onAttach reads the reasons, the score delta and the screen below
 * from the arguments, then injects the view model, router and tracker through an injector kept in
 * the application's dependency holder. onDetach drops that injector only on permanent removal. The
 * view draws the view model state as a list and turns each tap into a SwitchToRedRobot action. The
 * view model answers with events that either open the warning, whose confirm sends RejectOrder, or
 * hand the reason to the parent and close the sheet.
 */
package app.drasaza

import analytics4.Tracker
import analytics4.VersionedEvent
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentLayoutBinding
import app.bottomsheet.ui.DialogHelper
import colors.ColorResolver
import app.di26.HasComponentDependencies
import app.fragment.isRemovingPermanently
import livedata.observeNotNull as observeNonNull
import app.order3.OrderRejectReason
import screen.toAnalyticsName
import app.ui.drawable.CornerDrawable
import bottomsheet3.BindingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlin.math.absoluteValue
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import screen.ScreenName

internal class RejectReasonsBottomSheet : BindingBottomSheetFragment<ContentLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_reject_reasons

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old
     * view; while it is null the state observer sets no adapter.
     */
    private var reasonsList: RecyclerView? = null

    /**
     * Null when the arguments carry no delta, and then it goes to analytics as null.
     */
    private var motivationScoreDelta: Int? = null

    /**
     * Read in onAttach before injection, so it is set before the injector builder or onCancel uses
     * it.
     */
    private lateinit var screenBelow: ScreenName

    @Inject
    lateinit var viewModel: RejectReasonsViewModel

    @Inject
    lateinit var belriNexWarningRouter: RejectReasonsDependencies.BelriNexWarningRouter

    @Inject
    lateinit var analytics: Tracker

    // Collapsing the sheet closes the dialog
    override val stateChangeListener: ((View, Int) -> Unit)? = { _, newState ->
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            DialogHelper.dismissDialog(this)
        }
    }

    override fun attachSheetCallback(behaviour: BottomSheetBehavior<*>) {
        super.attachSheetCallback(behaviour)
        // With a zero peek height the collapsed state shows nothing, so swiping down reaches the
        // collapse that stateChangeListener turns into a dismiss. Starting expanded keeps the
        // sheet from opening at that empty height.
        behaviour.peekHeight = 0
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val rejectReasons = requireArguments().getParcelableArrayList<OrderRejectReason>(
            ORDER_REJECT_REASONS_KEY
        )
        // Throws IllegalStateException when the list is missing or empty, so the caller must pass
        // at least one reason.
        check(!rejectReasons.isNullOrEmpty()) { "Список причин пустой" }

        // getSerializable gives null for an absent key, and the nullable cast keeps that null
        // instead of failing.
        motivationScoreDelta = requireArguments().getSerializable(
            ORDER_REJECT_MOTIVATION_SCORE_DELTA_KEY
        ) as Int?

        screenBelow = (requireArguments().getSerializable(ORDER_REJECT_SCREEN_BELOW_KEY) as? ScreenName)
            ?: ScreenName.OTHER

        // The arguments are read before this point because the injector builder below takes them
        // as inputs.
        val applicationContext = context.applicationContext
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency() as RejectReasonsDependencies

        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentDependenciesHolder()
            .getOrCreate(RejectReasonsInjector::class.java) {
                // The builder gets the reasons, delta and screen read above. onDetach removes the
                // entry under the same RejectReasonsInjector class key.
                BannerStateBinder(
                    dependencies,
                    rejectReasons,
                    motivationScoreDelta,
                    screenBelow
                )
            }
            .inject(this)
    }

    /**
     * DialogFragment calls this for a cancel, such as back or an outside tap, and not for the
     * dismiss() after a reason is selected. So the Close event marks leaving without a choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        // The cancel is logged and reported to the parent before the default cancel handling runs.
        // Only the size of the score is sent: -5 and 5 both give 5.
        analytics.dispatchScreen(
            VersionedEvent(
                "Order Offer - Reject Dialog - Close",
                mapOf("motivation_score_delta" to motivationScoreDelta?.absoluteValue, "current_sheet" to screenBelow.toAnalyticsName())
            )
        )

        (parentFragment as? RejectReasonsListener)?.onRejectCancelled()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the view inflated by the base class and only looks up the list inside it.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            reasonsList = findViewById(R.id.cancelReasonsContainer)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the RecyclerView of the destroyed view is not kept.
        reasonsList = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // The injector is removed only when isRemovingPermanently() is true. Otherwise the same
        // entry stays in the holder for the next onAttach.
        if (isRemovingPermanently()) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .componentDependenciesHolder()
                .remove(RejectReasonsInjector::class.java)
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the dialog container a background built from the bottom sheet corner radius and
        // the primary background color.
        view.findViewById<View>(R.id.dialogContainer)
            .background = CornerDrawable().apply {
            val dialogRoundedCornersMargin =
                resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
            setCornerRadii(dialogRoundedCornersMargin, dialogRoundedCornersMargin)
            setFillColor(ColorResolver.getColor(requireContext(), R.color.wilhelm_bg_primary))
        }

        // Each state emission builds a new adapter. Every tap sends SwitchToRedRobot, and
        // RejectOrder is sent only from the warning's confirm below.
        viewModel.state.observeNonNull(viewLifecycleOwner) { (rejectReasons, specialRejectReasons) ->
            reasonsList?.adapter = RejectReasonsAdapter(
                items = rejectReasons.map {
                    RejectReasonItem(
                        rejectReason = it,
                        color = if (specialRejectReasons.contains(it.reasonId)) {
                            TextColor.ERROR
                        } else {
                            TextColor.PRIMARY_1
                        }
                    )
                },
                onItemClick = {
                    viewModel.handleAction(RejectAction.SwitchToRedRobot(it.rejectReason))
                }
            )
        }

        // Events are handled here because one branch needs the activity and the other needs the
        // parent fragment and dismiss().
        viewModel.events.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is RejectReasonsEvent.ShowBelriNexWarning -> {
                    // onConfirm sends RejectOrder with the reason carried by this event. onCancel
                    // does nothing, so the sheet stays open for another choice.
                    belriNexWarningRouter.showBelriNexWarning(
                        activity = requireActivity(),
                        onConfirm = {
                            viewModel.handleAction(RejectAction.RejectOrder(it.rejectReason))
                        },
                        onCancel = {}
                    )
                }
                is RejectReasonsEvent.SelectRejectReason -> {
                    (parentFragment as? RejectReasonsListener)?.onRejectReasonSelected(it.rejectReason)
                    // The parent is told before the sheet closes. If the parent does not implement
                    // RejectReasonsListener, the reason is dropped but the sheet still closes.
                    dismiss()
                }
            }
        }
    }

    /**
     * Argument keys: the reasons must be a non-empty parcelable list, the delta is an optional Int
     * and the screen below is an optional ScreenName that falls back to OTHER.
     */
    companion object {
        const val ORDER_REJECT_REASONS_KEY = "ORDER_REJECT_REASONS"
        const val ORDER_REJECT_MOTIVATION_SCORE_DELTA_KEY = "ORDER_REJECT_MOTIVATION_SCORE_DELTA"
        const val ORDER_REJECT_SCREEN_BELOW_KEY = "ORDER_REJECT_SCREEN_BELOW"
    }

    /**
     * Implemented by the parent fragment; when it is not, both calls are skipped.
     */
    interface RejectReasonsListener {
        fun onRejectReasonSelected(rejectReason: OrderRejectReason)

        fun onRejectCancelled()
    }
}
