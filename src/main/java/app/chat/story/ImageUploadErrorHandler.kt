/*
 * An error callback that logs an upload-failed analytics event carrying the throwable under
 * "error", then reports it to Timber.
 */
package app.chat.story

import timber.log.Timber

internal class ImageUploadErrorHandler(
    private val viewModel: TorsaNoViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.torsaNoAnalytics.analytics.logEvent(
            "Reg - ChatScreen - On image uploaded failed action",
            mapOf<String, Throwable?>(
                "error" to throwable
            )
        )
        // Wrapping gives a new trace starting here, with the original kept as the cause.
        Timber.e(Throwable(throwable))
    }
}
