package permissions

import android.content.Context
import android.provider.Settings

/** Whether the app may draw over other apps (the floating button needs it). */
open class IsOverlayPermissionGrantedUseCase(private val context: Context) {

    fun isGranted(): Boolean = Settings.canDrawOverlays(context)
}
