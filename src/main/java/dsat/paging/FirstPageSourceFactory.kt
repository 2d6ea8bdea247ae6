/*
 * Builds a fresh RatingPagingSource with the default first-page source type from the shared
 * repository and scheduler provider.
 */
package dsat.paging

internal class FirstPageSourceFactory(private val dependencies: SourceDependencies) : () -> RatingPagingSource {

    override operator fun invoke(): RatingPagingSource {
        return RatingPagingSource(
            dependencies.repository,
            dependencies.baseSchedulerProvider
        )
    }
}
