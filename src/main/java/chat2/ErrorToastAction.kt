/*
 * Shows a toast for a chat send error. When NetworkErrors classifies the error as graceful
 * degradation, it uses the backend text; otherwise it uses the generic load-failure text. A null
 * error shows nothing.
 */
package chat2

import app.network.errors2.NetworkErrors
import app.window.Toast2
import ru.zennomex.driver.R

class ErrorToastAction(private val fragment: ChatFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            val messageRes = if (NetworkErrors.isGracefulDegradation(error)) {
                R.string.wilhelm_error_widget_backend_description
            } else {
                R.string.fail_load_comments
            }
            (Toast2.makeText(fragment.requireContext(), messageRes, 0) as Toast2).toast.show()
        }
    }
}
