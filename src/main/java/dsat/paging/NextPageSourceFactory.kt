/*
 * Builds a fresh RatingPagingSource marked as the next-page source type, taking the repository and
 * scheduler provider from the shared dependencies.
 */
package dsat.paging

internal class NextPageSourceFactory(private val dependencies: SourceDependencies) : () -> RatingPagingSource {
    override operator fun invoke(): RatingPagingSource {
        return RatingPagingSource(
            dependencies.repository,
            dependencies.baseSchedulerProvider,
            sourceType = RatingPagingSource.SOURCE_TYPE_NEXT
        )
    }
}
