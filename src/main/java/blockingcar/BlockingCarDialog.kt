package blockingcar

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import blocking.BlockingCarData

/**
 * Tells the driver that the car is blocked, with the message carried by the BlockingCarData that
 * MainScreenPresenter puts under "extra_blocking_car_data"; OK closes it.
 */
class BlockingCarDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = requireArguments().getParcelable<BlockingCarData>(EXTRA_BLOCKING_CAR_DATA)
        return AlertDialog.Builder(requireContext())
            .setMessage(data?.blockingCarMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }

    private companion object {
        const val EXTRA_BLOCKING_CAR_DATA = "extra_blocking_car_data"
    }
}
