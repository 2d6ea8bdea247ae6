package app.logs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The last of the screens where the driver may grant the app's other permissions: the system's page of this app. */
object ReportLogIntentArgsHolderCreator {

    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
