package quavatec

import app.dorrator.GetNewDorraTorNotificationUseCase
import hotordersdata.QuavaTecRepository
import io.reactivex.Observable

class GetNewDorraTorNotificationUseCaseImpl(
    private val quavaTecRepository: QuavaTecRepository
) : GetNewDorraTorNotificationUseCase {

    /**
     * A hot order notice counts while its ttlSec is positive; the repository's empty notice (at start and when the
     * TTL runs out) gives false.
     */
    override fun execute(): Observable<Boolean> = quavaTecRepository.observeSelection().map { (it.ttlSec ?: 0) > 0 }
}
