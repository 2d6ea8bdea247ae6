/*
 * Reports whether the device declares a camera flash system feature.
 */
package android.ext

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasCameraFlash() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
