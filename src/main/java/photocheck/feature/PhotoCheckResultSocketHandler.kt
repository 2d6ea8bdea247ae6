/*
 * Reacts to a photo-check result socket message. The message is deserialized and mapped to a
 * payload, and an InAppNotification is built for its SUCCESS or FAIL status. Two completables are
 * then passed together to lj.a_2.u and on to hk.c_2.f with PhotoCheckResultErrorLogger. One comes
 * from confirmCheckResultRepository.confirm for the payload id, given schedulers.newThread(); the
 * other wraps an ActionRunnable of this handler and the notification, given
 * schedulers.trampoline(). startActions and stopActions do nothing.
 */
package photocheck.feature

import app.di16.OrderItemBinder
import app.features4.FeatureFlags
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.notification.InAppNotification
import app.session.wiring.ActionRunnable
import com.google.gson.Gson
import feature.api.FeatureAction
import photocheck.mapping.PhotoCheckResultMapper
import photocheck.repository.ConfirmCheckResultRepository
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckStatus
import ru.zennomex.driver.feature.photomoderationv2.api.model.websocket.WsAppPhotoCheckResult
import schedulers.SchedulerProvider

internal class PhotoCheckResultSocketHandler constructor(
    private val dataMapper: PhotoCheckResultMapper,
    features: FeatureFlags,
    private val confirmCheckResultRepository: ConfirmCheckResultRepository,
    private val schedulers: SchedulerProvider,
    val infoToastObserver: OrderItemBinder,
    gson: Gson
) : JsonMessageDeserializer(gson), FeatureAction {

    override fun actionUpdated(message: String) {
        when (val payload = deserializeMessageAndMapToDomain(
            message,
            PhotoCheckResultTypeToken().type,
            dataMapper
        )
        ) {
            // A null payload skips both the confirm call and the notification.
            null -> t11.a_2.a.d("Photo check result socket message is empty")
            else -> {
                // With no else branch, this when expression compiles only while SUCCESS and FAIL
                // cover every PhotoCheckStatus value, so a new status needs its own notification
                // here.
                val notification = when (payload.status) {
                    // Both notifications take their text from payload.message and their url from
                    // payload.url, last FOREVER and share the primary icon colour; they differ
                    // only in id, drawable and background colour.
                    PhotoCheckStatus.SUCCESS -> InAppNotification(
                        notificationId = "PhotoCheckResultActionHandlerImplSuccess",
                        "",
                        content = listOf(
                            InAppNotification.Content(
                                text = payload.message,
                                icon = InAppNotification.Icon.FromDrawable(
                                    icon = R.drawable.wilhelm_check_round,
                                    iconColor = R.color.wilhelm_icons_primary_1,
                                    iconBackgroundColor = R.color.wilhelm_icons_positive
                                )
                            )
                        ),
                        duration = InAppNotification.Duration.FOREVER,
                        url = payload.url
                    )
                    PhotoCheckStatus.FAIL -> InAppNotification(
                        notificationId = "PhotoCheckResultActionHandlerImplFail",
                        "",
                        content = listOf(
                            InAppNotification.Content(
                                text = payload.message,
                                icon = InAppNotification.Icon.FromDrawable(
                                    icon = R.drawable.wilhelm_attention,
                                    iconColor = R.color.wilhelm_icons_primary_1,
                                    iconBackgroundColor = R.color.wilhelm_icons_independent_warning
                                )
                            )
                        ),
                        duration = InAppNotification.Duration.FOREVER,
                        url = payload.url
                    )
                }

                val confirmCheckCompletable =
                    confirmCheckResultRepository.confirm(payload.id)
                        .C(schedulers.newThread())
                val ribbonCompletable =
                    tj.e_2(ActionRunnable(this, notification))
                        .C(schedulers.trampoline())

                hk.c_2.f(
                    lj.a_2.u(confirmCheckCompletable, ribbonCompletable),
                    PhotoCheckResultErrorLogger,
                    null,
                    2
                )
            }
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    /**
     * Wraps the throwable in a new Exception before passing it to t11.a_2.a.e, whereas the action
     * handler passes its error unwrapped.
     */
    private object PhotoCheckResultErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            t11.a_2.a.e(Exception(error))
        }
    }

    /**
     * Differs from the action handler's token only in its type argument: WsAppPhotoCheckResult
     * instead of WsAppPhotoCheckStatus.
     */
    private class PhotoCheckResultTypeToken :
        pg.a_2<SocketMessageEnvelope<WsAppPhotoCheckResult>>()
}
