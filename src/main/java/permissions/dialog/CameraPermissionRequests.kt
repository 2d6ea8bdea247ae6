/*
 * Builds PermissionRequest.StepRequest values that hold resource ids for a first and a repeated
 * rationale, and adds a camera shortcut with defaults. buildPermissionRequest interleaves its text
 * and title parameters (primaryText, secondaryText, primaryTitle, secondaryTitle), so callers pass
 * them by name, as cameraPermissionRequest does.
 */
package permissions.dialog

import android.Manifest
import app.permission2.ParcelableValue.ParcelableInt
import app.permission2.PermissionRequest
import app.permission2.RationaleData
import ru.zennomex.driver.R

object CameraPermissionRequests {
    /**
     * JvmOverloads gives Java callers overloads that leave out trailing ids, which then fall back
     * to the defaults. Both titles default to the same resource.
     */
    @JvmStatic
    @JvmOverloads
    fun cameraPermissionRequest(
        primaryText: Int = R.string.camera_system_permission_request_general_rationale,
        primaryTitle: Int = R.string.camera_permission_rationale_title,
        secondaryText: Int = R.string.routing_to_settings_general_rationale_text,
        secondaryTitle: Int = R.string.camera_permission_rationale_title,
    ): PermissionRequest = buildPermissionRequest(
        permission = Manifest.permission.CAMERA,
        primaryText = primaryText,
        primaryTitle = primaryTitle,
        secondaryText = secondaryText,
        secondaryTitle = secondaryTitle
    )


    /**
     * Объект для создания запроса разрешения с двумя запросами, поэтому называется StepRequest. При первом запросе разрешения
     * показываем [primaryText] с [primaryTitle], при повторном - [secondaryText], с тайтлом [secondaryTitle].
     */
    fun buildPermissionRequest(
        permission: String,
        primaryText: Int,
        secondaryText: Int,
        primaryTitle: Int,
        secondaryTitle: Int,
    ) = PermissionRequest.StepRequest(
        permission = permission,
        primaryRationale = RationaleData(
            text = ParcelableInt(primaryText),
            title = ParcelableInt(primaryTitle)
        ),
        secondaryRationale = RationaleData(
            text = ParcelableInt(secondaryText),
            title = ParcelableInt(secondaryTitle)
        )
    )
}
