/*
 * A bottom sheet that reports a canceled delivery and offers a return-parcel button. onViewCreated
 * reads the order id from the arguments, wires the button to the nearest ReturnParcelListener and
 * sets a rounded background. It also keeps the root view in dialogView, which onStart uses to
 * style and expand the sheet. That view is cleared again in onDestroyView.
 */
package app.order.changes2

import android.os.Bundle
import android.view.View
import colors.ColorResolver
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import app.ui.DeviceUtils
import app.ui.drawable.CornerDrawable

internal class DeliveryCanceledDialog : BaseBottomSheetDialogFragment(R.layout.delivery_canceled_dialog) {

    /**
     * Kept from onViewCreated until onDestroyView so that onStart can expand the sheet. Clearing
     * it stops the fragment from holding a destroyed view.
     */
    private var dialogView: View? = null

    override fun onDestroyView() {
        dialogView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        applyBottomSheetBehavior()
        expandSheet(dialogView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogView = view
        // A missing arg_order_id, or one that is not a String, throws
        // FragmentArgumentMissingException, so the dialog never runs without an order id.
        val orderId =
            requireArguments().get("arg_order_id") as? String ?: throw FragmentArgumentMissingException(
                "arg_order_id"
            )

        view.findViewById<View>(R.id.returnParcelButtonView)
            .setOnClickListener {
                // The target fragment, then the parent fragment, then the activity: the first that
                // takes the return gets it; with none the click throws instead of being dropped.
                (listOf(targetFragment, parentFragment, activity).firstOrNull { it is ReturnParcelListener }
                    as ReturnParcelListener? ?: throw IllegalStateException("Return parcel listener not found."))
                    .onReturnParcel(orderId)
            }

        // The 16 dp radius, converted to pixels, is passed as both arguments of setCornerRadii,
        // and the fill uses the primary background colour.
        val bg = CornerDrawable().apply {
            val radius = DeviceUtils.dpToPx(16)
            setCornerRadii(radius, radius)
            setFillColor(ColorResolver.getColor(requireContext(), R.color.wilhelm_bg_primary))
        }
        view.findViewById<View>(R.id.dialogContainer).background = bg
    }
}
