/*
 * Sends registration actions through the action consumer, either as one batched call or, when the
 * queue flag is off, as one call per action merged together.
 */
package app.messages.usecase

import app.registration.actions.ActionConsumerUseCase
import app.features4.FeatureFlags
import app.registration.chat.ChatDocumentsSender
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import registration.extras.BaseRegistrationModel

class ActionListUseCase @Inject constructor(
    private val actionConsumerUseCase: ActionConsumerUseCase,
    private val features: FeatureFlags
) : ChatDocumentsSender {

    override fun send(list: List<BaseRegistrationModel>): Completable {
        return Observable.just(list).flatMapCompletable {
            if (features.isQueueActionsEnabled) {
                actionConsumerUseCase.send(list)
            } else {
                // Merge runs every per-action send at once, completes when all finish and fails on
                // the first error; an empty list completes immediately.
                Completable.merge(list.map { action -> actionConsumerUseCase.send(action) })
            }
        }
    }
}
