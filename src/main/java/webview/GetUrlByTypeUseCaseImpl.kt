/*
 * Resolves a document URL. It returns the locally resolved URL unless that URL is empty or the
 * driver settings report changed URLs. Otherwise it fetches the URL set remotely, stores it
 * locally and reads the URL for the type from the result.
 */
package webview

import app.factory2.DriverSettings
import app.settings4.ErrorConsumer
import io.reactivex.Single
import app.zennerex.ZenneRexSource
import ru.zennomex.driver.webview.domain.GetUrlByTypeUseCase
import app.urls.UrlResolver
import documents.DocumentType

class GetUrlByTypeUseCaseImpl(
    private val remoteSource: ZenneRexSource,
    @JvmField val localSource: UrlResolver,
    private val driver: DriverSettings
) : GetUrlByTypeUseCase {

    override fun execute(type: DocumentType): Single<String> {
        // The local lookup runs when execute is called, not when the Single is subscribed.
        val localResult = localSource.getUrlForType(type)
        return if (localResult.isNotEmpty() && driver.isUrlsChanged().not()) {
            Single.just(localResult)
        } else {
            // Errors are only logged here, so the Single still fails.
            remoteSource.getZenneRex()
                .doOnError(ErrorConsumer.LOG_CAR_ERROR)
                .flatMap { urls ->
                    val urlResult = localSource.setUrls(urls).getUrlForType(type)
                    Single.just(urlResult)
                }
        }
    }
}
