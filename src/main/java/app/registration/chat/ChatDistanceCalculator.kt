package app.registration.chat

import io.reactivex.Flowable

/**
 * Uploads the file at the path for the document id (the first argument), emitting the upload's
 * progress.
 */
interface ChatDistanceCalculator {

    fun execute(url: String, point: String): Flowable<Double>
}
