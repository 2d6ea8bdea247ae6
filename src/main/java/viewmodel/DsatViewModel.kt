package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackRating
import dsat.ui.FeedbackState
import ru.zennomex.driver.R
import settings.flags.SelectionListener

/**
 * The driver survey's state, kept across the sheet's recreation: the chosen rating and whether it was sent. The
 * grade goes out through feedbackSender with an empty comment.
 */
class DsatViewModel(val feedbackSender: SelectionListener) : ViewModel() {

    var rating: FeedbackRating = FeedbackRating.NOT_SET

    var isSent: Boolean = false

    /** The sheet draws its own background, so the container behind it stays transparent. */
    val feedbackLiveData: LiveData<FeedbackState> = MutableLiveData(FeedbackState(R.color.colorTransparent))

    /** Sends the chosen rating; the sheet's close then sends no SKIP. */
    fun send() {
        feedbackSender.onSelected(rating, "")
        isSent = true
    }
}
