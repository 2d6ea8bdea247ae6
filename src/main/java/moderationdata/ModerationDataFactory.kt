package moderationdata

import javax.inject.Provider
import photocheck.feature.PhotoCheckFeedImpl
import photocheck.feature.PhotoFilesUseCase
import photocheck.repository.PhotoControlRepository
import suggest2.SuggestDismissSource

/**
 * The photo moderation graph's three-provider bindings, picked by id. Id 29 is the photo check
 * feed over the server's checks, the suggest removal and the photo files. Id 28 (the photo files
 * repository from the context) has no implementation in the tree yet.
 */
class ModerationDataFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val id: Int
) : Provider<Any> {

    override fun get(): Any = when (id) {
        29 -> PhotoCheckFeedImpl(
            first.get() as PhotoControlRepository,
            second.get() as SuggestDismissSource,
            third.get() as PhotoFilesUseCase
        )
        else -> throw AssertionError(id)
    }
}
