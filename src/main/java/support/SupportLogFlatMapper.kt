package support

import analytics.event.AnimationEvent as SupportLogEvent
import app.issues.ErrorConsumer as SupportLogHandler
import app.issues.ReloadRunnable as SupportLogAction
import app.issues.SupportLogDependencies
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.zennomex.driver.domain.ErrorReport

/**
 * The send-all step of the support log upload (UploadSydeZaWorker), run once the driver is signed in: the stored
 * messages are read oldest first, a chunk of the config's upload chunk size at a time (Logs_UploadToServer_ChunkSize,
 * which DriverSettings holds as timeout); each chunk goes to the log server and is then deleted here by its row ids
 * (an ErrorReport's timestamp), until a chunk comes back short. As IssueMessagesFunction's kind 0 has it, a chunk of
 * under 20 messages is not sent. sendChunk is that kind's body: IssueMessagesFunction is not in the build (its other
 * kinds wait for the documents' paging source); when it comes in, flat-map each chunk through it and drop sendChunk.
 */
class SupportLogFlatMapper(private val dependencies: SupportLogDependencies) : Function<Boolean, CompletableSource> {

    override fun apply(authorized: Boolean): CompletableSource {
        val local = dependencies.supportLogLocalGateway
        val chunkSize = dependencies.applicationConfig.timeout ?: DEFAULT_CHUNK_SIZE
        return local.count.flatMapCompletable { total ->
            local.getOrderById(chunkSize).toList()
                .flatMap { chunk -> sendChunk(chunk, total, chunkSize).toSingleDefault(chunk) }
                .repeat()
                .takeUntil { chunk -> chunk.size < chunkSize || chunk.size < MIN_SENT }
                .ignoreElements()
        }
    }

    private fun sendChunk(chunk: List<ErrorReport>, total: Int, chunkSize: Int): Completable = with(dependencies) {
        if (chunk.size < MIN_SENT) {
            Completable.complete()
        } else {
            analytics.track(SupportLogEvent(total, chunk.first().extras?.get("id"), chunkSize))
            supportLogRemoteGateway.applyOrders(*chunk.toTypedArray())
                .doOnComplete(SupportLogAction(this, 0)).doOnError(SupportLogHandler(this, 0))
                .andThen(supportLogLocalGateway.cancelOrders(chunk.map { it.timestamp })
                    .doOnComplete(SupportLogAction(this, 1)).doOnError(SupportLogHandler(this, 1)))
        }
    }

    private companion object {
        /** DefaultConfig's chunk size. */
        const val DEFAULT_CHUNK_SIZE = 300
        const val MIN_SENT = 20
    }
}
