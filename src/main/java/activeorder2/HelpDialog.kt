/*
 * A bottom sheet with help for an active order that picks its description and visible buttons from
 * the CancelResult under "ARG_STATE". Clicks and cancellation go to a HelpDialogListener found on
 * the target fragment, parent fragment or activity; a missing listener throws when first used.
 * View references live from onViewCreated until onDestroyView, which lets setLoading toggle
 * progress on the cancel button. onStart expands the sheet and fades the content as it slides. A
 * freight contract link is shown only when "ARG_IS_FREIGHT_CONTRACT_AVAILABLE" is true.
 */
package activeorder2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.order9.CancelResult
import app.ui.DeviceUtils
import app.ui.drawable.CornerDrawable
import app.ui.fill.ButtonView
import text2.StyledTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView

class HelpDialog : BaseBottomSheetDialogFragment(R.layout.active_order_dialog_help) {

    /**
     * Cleared in onDestroyView so the fragment keeps no destroyed views, which is why setLoading
     * and the slide callback must handle null.
     */
    private var contentView: View? = null
    private var descriptionView: TextView? = null
    private var cancelOrderButton: ButtonView? = null

    /**
     * Looked up again on every access. Throws IllegalStateException when none of the target
     * fragment, parent fragment or activity implements the interface.
     */
    val listener: HelpDialogListener
        get() = checkNotNull(findListener()) { "Help dialog listener not found." }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // BottomSheetBehavior reports -1 when hidden, 0 when collapsed and 1 when expanded.
            // Clamping maps every offset below collapsed to full transparency, so -0.4 gives alpha
            // 0 and 0.6 gives 0.6.
            contentView?.alpha = slideOffset.coerceIn(0.0f, 1.0f)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
    }

    /**
     * Does nothing before onViewCreated, after onDestroyView, or in any state other than
     * WithCancelOrder, because cancelOrderButton is assigned only in that branch.
     */
    fun setLoading(isLoading: Boolean) {
        val button = cancelOrderButton
        if (button != null) {
            button.isEnabled = !isLoading
            button.showProgress = isLoading
            button.updateProgress()
        }
    }

    /**
     * Reached when the sheet is cancelled, such as by back press or an outside tap. A dismissal
     * through code does not pass through onCancel, so it sends no onHelpDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onHelpDismissed()
    }

    override fun onDestroyView() {
        contentView = null
        descriptionView = null
        cancelOrderButton = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        applyBottomSheetBehavior().addBottomSheetCallback(bottomSheetCallback)
        expandSheet(contentView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        descriptionView = view.findViewById<TextView>(R.id.descriptionTextView)

        // The state is required; a missing "ARG_STATE" throws before any view is changed.
        val state = requireArguments().getParcelable<CancelResult>("ARG_STATE") ?: throw IllegalStateException("[state] is null.")

        when (state) {
            is CancelResult.WithCancelOrder -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_cancel_order_state)

                val motivation = state.pointsOnCancel
                cancelOrderButton = view.findViewById<ButtonView>(R.id.cancelOrderButtonView)?.also { button ->
                    button.setOnClickListener { listener.onCancelOrderClicked() }
                    // A pointsOnCancel of 0 shows the plain title. Any other value, say 5, adds a
                    // 24dp end icon with a 4dp margin and formats 5 into the motivation title
                    // pattern.
                    if (motivation == 0) {
                        button.text = getString(R.string.active_order_help_dialog_cancel_button_title)
                    } else {
                        button.endImage = ContextCompat.getDrawable(
                            button.context,
                            R.drawable.wilhelm_motivation_round
                        )
                        button.imageSize = DeviceUtils.dpToPx(24)
                        button.endImageMargin = DeviceUtils.dpToPx(4)
                        button.text = getString(
                            R.string.active_order_help_dialog_cancel_button_with_motivation_pattern_title,
                            motivation
                        )
                    }
                    button.visibility = View.VISIBLE
                }
            }

            // Acknowledged and Dismissed differ only in their description text; both reveal the
            // return parcel button.
            CancelResult.Acknowledged -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_return_parcel_state)

                view.findViewById<View>(R.id.returnParcelButtonView)
                    .apply {
                        setOnClickListener { listener.onReturnParcelClicked() }
                        visibility = View.VISIBLE
                    }
            }

            CancelResult.Dismissed -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_no_code_return_parcel_state)

                view.findViewById<View>(R.id.returnParcelButtonView)
                    .apply {
                        setOnClickListener { listener.onReturnParcelClicked() }
                        visibility = View.VISIBLE
                    }
            }

            CancelResult.Retained -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_next_client_state)

                view.findViewById<View>(R.id.nextClientButtonView).apply {
                    setOnClickListener { listener.onNextClientClicked() }
                    visibility = View.VISIBLE
                }
            }

            CancelResult.Finished -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_on_way_state)

                // Only the button text is set here; its click handler is assigned after the when,
                // as for every other state.
                view.findViewById<WidePrimaryButtonView>(R.id.contactSupportButtonView)
                    .apply { text = getString(R.string.call_to_support); updateTextView() }
            }

            CancelResult.Closed -> {
                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = getString(R.string.active_order_help_dialog_description_default_state)
            }

            is CancelResult.WithCallSupportReturn -> {
                val isDeliveryWithCode = state.isDeliveryWithCode

                val description = requireNotNull(descriptionView) { "Required value was null." }
                description.text = if (isDeliveryWithCode) {
                    getString(R.string.active_order_help_dialog_description_call_support_for_return_with_code)
                } else {
                    getString(R.string.active_order_help_dialog_description_call_support_for_return)
                }

                view.findViewById<View>(R.id.contactSupportButtonView).setOnClickListener { listener.onReturnParcelClicked() }
            }
        }

        // Applied in every state, so tapping contact support reports onReturnParcelClicked to the
        // listener.
        view.findViewById<View>(R.id.contactSupportButtonView).setOnClickListener { listener.onReturnParcelClicked() }

        val backgroundDrawable = CornerDrawable()
        val cornerRadius = DeviceUtils.dpToPx(16)
        // Only the first two corners are given; the rest keep their defaults
        backgroundDrawable.setCornerRadii(cornerRadius, cornerRadius)
        backgroundDrawable.setFillColor(ContextCompat.getColor(requireContext(), R.color.wilhelm_bg_primary))
        view.findViewById<View>(R.id.helpContainer).background = backgroundDrawable

        // Defaults to false, so the link keeps its layout visibility unless the argument is set.
        val isFreightContractAvailable = requireArguments().getBoolean("ARG_IS_FREIGHT_CONTRACT_AVAILABLE", false)
        if (isFreightContractAvailable) {
            view.findViewById<StyledTextView>(R.id.freightContractTextView)
                .apply {
                    setOnClickListener {
                        // A host that implements only HelpDialogListener gets no callback when the
                        // link is tapped.
                        if (listener is ExtendedHelpDialogListener) {
                            (listener as ExtendedHelpDialogListener).onFreightContractClicked()
                        }
                    }
                    visibility = View.VISIBLE
                }
        }
    }

    /**
     * Candidates are checked in order, and the first one that implements HelpDialogListener wins.
     */
    private fun findListener(): HelpDialogListener? = targetFragment as? HelpDialogListener
        ?: parentFragment as? HelpDialogListener
        ?: activity as? HelpDialogListener
}
