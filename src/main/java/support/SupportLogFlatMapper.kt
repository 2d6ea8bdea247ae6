package support

import app.issues.IssueMessagesFunction
import app.issues.SupportLogDependencies
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.Flowable
import io.reactivex.functions.Function
import ru.zennomex.driver.domain.ErrorReport

/**
 * The send-all step of the support log upload (UploadSydeZaWorker), run once the driver is signed in: the stored
 * messages are read oldest first, a chunk of the config's upload chunk size at a time (Logs_UploadToServer_ChunkSize,
 * which DriverSettings holds as timeout); each chunk goes to the log server and is then deleted here by its row ids
 * (an ErrorReport's timestamp), until a chunk comes back short. Each chunk goes through IssueMessagesFunction's kind 0:
 * a chunk of under 20 messages is not sent.
 */
class SupportLogFlatMapper(private val dependencies: SupportLogDependencies) : Function<Boolean, CompletableSource> {

    override fun apply(authorized: Boolean): CompletableSource =
        dependencies.supportLogLocalGateway.count.flatMapPublisher { total -> chunks(total) }.ignoreElements()

    /** The chunks, each read, sent and deleted in turn, of the total stored (DispatchFunction's case 25 is a copy). */
    fun chunks(total: Int): Flowable<List<ErrorReport>> {
        val chunkSize = dependencies.applicationConfig.timeout ?: DEFAULT_CHUNK_SIZE
        return dependencies.supportLogLocalGateway.getOrderById(chunkSize).toList()
            .flatMap(IssueMessagesFunction(dependencies, total, chunkSize) as Function<List<ErrorReport>, SingleSource<List<ErrorReport>>>)
            .repeat()
            .takeUntil { chunk -> chunk.size < chunkSize || chunk.size < MIN_SENT }
    }

    private companion object {
        /** DefaultConfig's chunk size. */
        const val DEFAULT_CHUNK_SIZE = 300
        const val MIN_SENT = 20
    }
}
