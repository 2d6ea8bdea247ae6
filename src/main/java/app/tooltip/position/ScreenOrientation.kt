package app.tooltip.position

import android.view.Surface

enum class ScreenOrientation {

    /** The portrait mode (common orientation mode). */
    PORTRAIT,

    /** Landscape orientation. */
    LANDSCAPE,

    /** The reversed version of the landscape orientation. */
    REVERSED_LANDSCAPE;


    companion object {
        /**
         * Creates an orientation specifying by the given rotation parameter.
         *
         * @param rotation Rotation params bringing an information with a current screen orientation.
         * @throws IllegalArgumentException if [rotation] is different from [Surface.ROTATION_0],
         * [Surface.ROTATION_90], [Surface.ROTATION_180] or [Surface.ROTATION_270]
         */
        fun fromRotation(rotation: Int): ScreenOrientation {
            return when (rotation) {
                // ROTATION_0 and ROTATION_180 both map to PORTRAIT, so upside-down portrait is
                // positioned like normal portrait.
                Surface.ROTATION_0,
                Surface.ROTATION_180 -> PORTRAIT
                Surface.ROTATION_90 -> LANDSCAPE
                // Only REVERSED_LANDSCAPE triggers the left-padding shift in the positioners.
                Surface.ROTATION_270 -> REVERSED_LANDSCAPE
                else -> throw IllegalArgumentException("unknown rotation param: $rotation")
            }
        }
    }
}
