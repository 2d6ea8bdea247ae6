/*
 * Feedback ratings with integer codes; SKIP is -1, NOT_SET is 0.
 */
package app.feedback

enum class FeedbackRating(val value: Int) {
    NOT_SET(0),
    SKIP(-1),
    BAD(1),
    GOOD(2),
    PERFECT(3)
}
