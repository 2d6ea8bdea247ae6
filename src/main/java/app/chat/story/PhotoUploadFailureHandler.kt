/*
 * Failure callback that logs a photo-upload error as an analytics event, then passes a new
 * Throwable wrapping it to t11.a_2.a.e.
 */
package app.chat.story

internal class PhotoUploadFailureHandler(
    val viewModel: TorsaNoViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.torsaNoAnalytics.analytics.logEvent(
            "Reg - ChatScreen - On send photo uploaded failed action",
            mapOf("error" to error)
        )
        t11.a_2.a.e(Throwable(error))
    }
}
