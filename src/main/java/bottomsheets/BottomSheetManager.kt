package bottomsheets

import io.reactivex.subjects.PublishSubject

/**
 * The registration router's result listener. Each sheet it shows gets this listener and reports
 * its own tag here when it closes; the router's resultsStream hands the tags on, so the chat
 * learns which sheet went away.
 *
 * kind is the variant the router builds it with (10 for the registration sheets).
 */
class BottomSheetManager(val kind: Int) {

    /** Tags of closed sheets, in the order the sheets closed. */
    val bottomSheetFlow: PublishSubject<String> = PublishSubject.create()

    fun onBottomSheetClosed(tag: String) {
        bottomSheetFlow.onNext(tag)
    }
}
