/*
 * A no-argument callback that logs one fixed images-uploaded event through the view model's chat
 * analytics.
 */
package app.chat.story

internal class ImageUploadAnalyticsLogger(
    private val viewModel: TorsaNoViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.torsaNoAnalytics.analytics.logEvent(
            "Reg - ChatScreen - On images uploaded action"
        )
    }
}
