/*
 * Copies an order address to the clipboard under a localized title, then runs CopyAddressAction
 * with that address. On Android 10 and later it refuses unless the activity is at least RESUMED,
 * and logs an error. Every failure path ends without invoking the success action.
 */
package app.order.active

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import logging.Logger
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

internal class CopyAddressHandler(
    private val fragment: ActiveOrderFragment
) : (String, AddressPointType) -> Unit {

    override fun invoke(
        address: String,
        addressPointType: AddressPointType
    ) {
        // requireActivity throws if the fragment is not attached, before anything is copied or
        // logged.
        val activity = fragment.requireActivity()
        val title = fragment.getString(R.string.activeorder_address_copied_title)
        // Built up front but invoked only once the clip is set, so any early return or exception
        // skips it.
        val onSuccess = CopyAddressAction(
            fragment, address, addressPointType
        )

        // Since Android 10 only the focused activity may access the clipboard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                Logger.error(
                    java.lang.Exception("Activity has no focus and cannot access clipboard data")
                )
                return
            }
        }

        // as? yields null instead of throwing when the service is missing or of another type. In
        // that case nothing is copied and nothing is logged.
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (cm != null) {
            try {
                val clip = ClipData.newPlainText(title, address)
                cm.primaryClip = clip
                // Called only after primaryClip is assigned, so a failed copy never reports
                // success. An exception thrown here is also caught and logged below.
                onSuccess(address)
            } catch (e: Exception) {
                Logger.errorWithMessage(Exception(e), "Can't put [$address] to clipboard")
            }
        }
    }
}
