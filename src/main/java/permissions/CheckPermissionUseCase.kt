package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import driver.contracts.StringPredicate

/** Whether the app holds a runtime permission, by its name (SettingsViewModel's permission check). */
class CheckPermissionUseCase(private val context: Context) : StringPredicate {

    override fun execute(value: String): Boolean =
        ContextCompat.checkSelfPermission(context, value) == PackageManager.PERMISSION_GRANTED
}
