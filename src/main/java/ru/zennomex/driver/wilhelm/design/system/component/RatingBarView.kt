package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * A read-only row of five stars showing a whole-star rating (the client's stars on the rate screen).
 */
class RatingBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        stepSize = 1f
        setIsIndicator(true)
    }

    fun setRating(stars: Int) {
        rating = stars.coerceIn(0, numStars).toFloat()
    }
}
