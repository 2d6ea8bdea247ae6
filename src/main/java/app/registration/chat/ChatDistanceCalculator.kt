package app.registration.chat

import io.reactivex.Maybe

/**
 * Computes the distance from the url to a point. Maybe allows an empty result with no value.
 */
interface ChatDistanceCalculator {

    fun execute(url: String, point: String): Maybe<Double>
}
