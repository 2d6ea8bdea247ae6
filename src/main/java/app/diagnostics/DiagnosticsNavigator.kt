/*
 * Opens DiagnosticsActivity from the Context passed to attach.
 */
package app.diagnostics

import android.content.Context
import android.content.Intent
import app.init.ContextInitializer
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity

/**
 * Открывает [DiagnosticsActivity].
 */
class DiagnosticsNavigator : ContextInitializer {

    override fun attach(context: Context) {
        context.startActivity(
            Intent(context, DiagnosticsActivity::class.java).apply {
                // FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on top instead
                // of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        )
    }
}
