/*
 * Error callback that records a story-show failure as an analytics event holding the error, then
 * passes it to t11.a_2.a.e.
 */
package app.chat.story

internal class ChatStoryErrorHandler(
    val viewModel: TorsaNoViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.torsaNoAnalytics.analytics.logEvent(
            "Reg - ChatScreen - On Show Story Error action",
            mapOf("error" to error)
        )
        t11.a_2.a.e(error)
    }
}
