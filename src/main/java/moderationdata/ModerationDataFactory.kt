package moderationdata

import android.content.Context
import java.io.File
import javax.inject.Provider
import photocheck.repository.PhotoFilesRepositoryImpl
import photocheck.repository.PhotoModerationApi
import photocheck.feature.PhotoCheckFeedImpl
import photocheck.feature.PhotoFilesUseCase
import photocheck.repository.PhotoControlRepository
import suggest2.SuggestDismissSource

/**
 * The photo moderation graph's three-provider bindings, picked by id. Id 29 is the photo check
 * feed over the server's checks, the suggest removal and the photo files. Id 28 is the photo files
 * repository over the context, the photo upload API and the photos directory.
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
        28 -> PhotoFilesRepositoryImpl(
            first.get() as Context,
            second.get() as PhotoModerationApi,
            third.get() as File
        )
        else -> throw AssertionError(id)
    }
}
