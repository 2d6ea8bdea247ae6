package ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FastSumPickerView

/**
 * The bill step's quick amounts (FastSumClickListener opens it): the header, the preset amounts not
 * below the minimum, each chip handing its amount to onAmountSelected and closing the dialog.
 * Arguments: "header_text", "amounts", "min_amount".
 */
class FastSumPickerDialog : DialogFragment(R.layout.dialog_fast_sum_picker) {

    @JvmField
    var onAmountSelected: (Int) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.fastSumHeader).text = args.getString(ARG_HEADER)
        view.findViewById<FastSumPickerView>(R.id.fastSumPicker).apply {
            val minAmount = args.getInt(ARG_MIN_AMOUNT, Int.MIN_VALUE)
            setAmounts(args.getIntegerArrayList(ARG_AMOUNTS).orEmpty().filter { it >= minAmount })
            amountSelectedListener = { amount ->
                onAmountSelected(amount)
                dismiss()
            }
        }
    }

    companion object {
        const val ARG_HEADER = "header_text"
        const val ARG_AMOUNTS = "amounts"
        const val ARG_MIN_AMOUNT = "min_amount"
    }
}
