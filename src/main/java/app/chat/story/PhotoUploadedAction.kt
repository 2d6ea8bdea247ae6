/*
 * Success callback that logs a photo-upload analytics event tagged with the imageId supplied at
 * construction.
 */
package app.chat.story

internal class PhotoUploadedAction(
    val viewModel: TorsaNoViewModel,
    val imageId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.torsaNoAnalytics.analytics.logEvent(
            "Reg - ChatScreen - On send photo uploaded action",
            mapOf("imageId" to imageId)
        )
    }
}
