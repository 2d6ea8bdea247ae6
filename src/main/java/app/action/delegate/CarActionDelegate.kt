/*
 * Turns car-related registration actions into Completables that are passed to lj.a_2.of. A group
 * action opens the work type selection screen. Button actions either submit the car ownership
 * choice, submit a rent request, or are logged and ignored. Each screen call and submission starts
 * only when the returned Completable is subscribed.
 */
package app.action.delegate

import app.action.contract.ActionCarTypeContract
import app.pointer.ProcessActionData
import app.registration.chat.ChatCloseAction
import app.registration.chat.ChatFileSender
import app.retry.createBackoffRetry
import app.router.FlowRouter
import registration.domain.model.CarOwnership as CarWorkType
import io.reactivex.Completable
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationAction2 as RegistrationActionType
import schedulers.SchedulerProvider
import timber.log.Timber

class CarActionDelegate(
    val actionScreenRouter: FlowRouter,
    private val submitCarWorkTypeUseCase: ChatFileSender,
    private val submitRentRequestUseCase: ChatCloseAction,
    private val schedulerProvider: SchedulerProvider
) : ActionCarTypeContract {

    override fun processCarTypeAction(
        action: RegistrationActionGroupModel,
        extra: Any?,
        processActionData: ProcessActionData
    ): lj.a_2 = lj.a_2.of(handleGroup(action, extra, processActionData))

    override fun processCarTypeButtonAction(type: RegistrationActionType, extra: Any?, messageId: String): lj.a_2 =
        lj.a_2.of(handleAction(type, extra, messageId))


    private fun handleGroup(
        action: RegistrationActionGroupModel,
        payload: Any?,
        pointer: ProcessActionData
    ): Completable {
        val completable = Completable.fromAction {
            // The pointer's messageId must be a String, or the cast throws inside the action and
            // the Completable ends with an error. The second argument is always true on this path.
            actionScreenRouter.showWorkTypeSelection(action, true, pointer.messageId as String)
        }.subscribeOn(schedulerProvider.trampoline())
        return completable
    }

    private fun handleAction(action: RegistrationActionType, payload: Any?, messageId: String): Completable {
        return when (action) {
            RegistrationActionType.NEED_CAR, RegistrationActionType.HAVE_CAR -> {
                // NEED_CAR submits RENT and HAVE_CAR submits OWN, and both are sent with the
                // button's messageId.
                val workType: CarWorkType = if (action == RegistrationActionType.NEED_CAR) {
                    CarWorkType.RENT
                } else {
                    CarWorkType.OWN
                }
                // Submission is retried with backoff on failure
                Completable.fromObservable(
                    submitCarWorkTypeUseCase.send(workType, messageId)
                        .observeOn(schedulerProvider.trampoline())
                        .toObservable<Any>()
                        .retryWhen(createBackoffRetry())
                )
            }
            // The rent request Completable is returned as it is, with no scheduler switch and no
            // retry, unlike the ownership submission above.
            RegistrationActionType.APPLY_FOR_CAR_RENT ->
                submitRentRequestUseCase.execute(messageId)
            else -> {
                // Unhandled action types are logged as an error, but the Completable still
                // completes, so the caller's chain goes on.
                Timber.e(
                    Exception("action $action wasn't consumed")
                )
                Completable.complete()
            }
        }
    }
}
