/*
 * Shows each non-null message as a short toast in the fragment's context and ignores null
 * messages.
 */
package app.tariff2

import android.widget.Toast
import app.window.Toast2

class MessageToastHandler(
    private val fragment: TariffsFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        message?.let {
            Toast2.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).toast.show()
        }
    }
}
