/*
 * Closed set of screen states sharing a title; only ViewerState carries extra data, the optional
 * header button's visibility and its click callback.
 */
package app.screenstate

sealed class ScreenState2(open val title: String) {

    data class ListState(override val title: String) : ScreenState2(title)

    data class SmsCodeState(override val title: String) : ScreenState2(title)

    data class ViewerState(
        override val title: String,
        val optionalHeaderButtonVisible: Boolean,
        val optionalHeaderButtonClickListener: () -> Unit,
    ) : ScreenState2(title)
}
