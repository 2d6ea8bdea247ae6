package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet

import ru.alneria.sdk.R

/**
 * Camera control.
 *
 */
@Suppress("UNUSED_PARAMETER")
public class FreeRoamCameraControl @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): CameraControl(context, attrs, defStyle, R.layout.dgis_navigator_free_roam_camera_control)
