/*
 * Defines three flash settings as singleton modes, each carrying the drawable resource for its
 * toolbar icon.
 */
package app.camera3

import androidx.annotation.DrawableRes
import ru.zennomex.driver.R

sealed class FlashMode(@DrawableRes val iconRes: Int) {
    object FlashOff : FlashMode(R.drawable.camera_ic_camera_flash_off)
    object FlashOn : FlashMode(R.drawable.camera_ic_camera_flash_on)
    object Flashlight : FlashMode(R.drawable.camera_ic_camera_flashlight)
}
