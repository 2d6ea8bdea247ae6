package overlay

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the system's "display over other apps" setting for this app. */
fun createOverlayPermissionIntent(context: Context): Intent =
    Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))
