package progress

/**
 * Maps a value in 0..[endValue] to progress in 0..[endProgress]. WilhelmSliderButton keeps the
 * thumb's travel in [endValue] (set on each measure) and divides the thumb offset by it.
 */
class MathUtils(
    var endValue: Int,
    val endProgress: Int
)
