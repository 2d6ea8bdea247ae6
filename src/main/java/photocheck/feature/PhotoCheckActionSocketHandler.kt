/*
 * Turns a JSON socket message into a photo-check action payload using the
 * deserializeMessageAndMapToDomain call, the injected mapper and the type from
 * PhotoCheckActionTypeToken. When a payload results, the handler passes three things to hk.c_2.f:
 * the repository's receiveAction result for the payload id, given a DispatchingConsumer of this
 * handler and the payload through r and schedulers.newThread() through C;
 * PhotoCheckActionErrorLogger; and null and 2. startActions and stopActions do nothing.
 */
package photocheck.feature

import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.runtime.dispatch.DispatchingConsumer
import com.google.gson.Gson
import feature.api.FeatureEvent
import photocheck.mapping.PhotoCheckActionMapper
import photocheck.repository.PhotoCheckActionRepository
import ru.zennomex.driver.feature.photomoderationv2.impl.data.model.WsAppPhotoCheckStatus
import schedulers.SchedulerProvider

internal class PhotoCheckActionSocketHandler(
    gson: Gson,
    private val dataMapper: PhotoCheckActionMapper,
    @JvmField val actionRepository: PhotoCheckActionRepository,
    private val schedulers: SchedulerProvider
) : JsonMessageDeserializer(gson), FeatureEvent {

    override fun actionUpdated(message: String) {
        when (val payload = deserializeMessageAndMapToDomain(
            message,
            PhotoCheckActionTypeToken().type,
            dataMapper
        )
        ) {
            // A null payload takes this branch, and receiveAction is never called.
            null -> t11.a_2.a.d("Photo check socket message is empty")
            else -> hk.c_2.f(
                actionRepository.receiveAction(payload.id)
                    .r(DispatchingConsumer(this, payload))
                    .C(schedulers.newThread()),
                PhotoCheckActionErrorLogger,
                null,
                2
            )
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    private object PhotoCheckActionErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            t11.a_2.a.e(error)
        }
    }

    /**
     * Its generic argument, SocketMessageEnvelope of WsAppPhotoCheckStatus, is the only thing it
     * adds.
     */
    private class PhotoCheckActionTypeToken :
        pg.a_2<SocketMessageEnvelope<WsAppPhotoCheckStatus>>()
}
