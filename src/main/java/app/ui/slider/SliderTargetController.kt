package app.ui.slider

/**
 * The target circle at the end of a SliderButton's track: a tap pulses it from [startValue] up to
 * [peakValue] scale and back; [targetSize] and [sliderSize] are the target's and the thumb's sizes
 * in pixels.
 */
class SliderTargetController(
    val startValue: Float,
    val peakValue: Float,
    val targetSize: Float,
    val sliderSize: Float
)
