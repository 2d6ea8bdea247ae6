/*
 * When the permission dialog is dismissed, it starts DummyRunInBackgroundActivity from the held
 * context.
 */
package backgroundpermission

import android.content.Context
import android.content.Intent
import permissions.dialog.DialogDismissListener
import ru.zennomex.driver.common.permission.impl.presentation.DummyRunInBackgroundActivity

class DummyActivityLauncher(private val context: Context) : DialogDismissListener {

    override fun dismiss() {
        val intent = Intent(context, DummyRunInBackgroundActivity::class.java).apply {
            // NEW_TASK allows the start from a context that is not an Activity. SINGLE_TOP reuses
            // an instance already at the top instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
