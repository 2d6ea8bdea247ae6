/*
 * Callback for a chosen feedback rating together with the text that comes with it.
 */
package settings.flags

import app.feedback.FeedbackRating

interface SelectionListener {
    fun onSelected(rating: FeedbackRating, text: String)
}
