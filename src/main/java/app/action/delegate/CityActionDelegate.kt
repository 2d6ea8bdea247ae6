/*
 * Turns city-related registration actions into Completables that are passed to lj.a_2.of. A group
 * either shows the city confirmation screen after a delay or is rerouted to the
 * CHOOSE_ANOTHER_CITY button handling. Button actions submit the confirmed city or open the city
 * list. Payload and group checks throw as soon as the method is called, before any Completable
 * exists. Screen calls and submissions start only on subscription.
 */
package app.action.delegate

import app.action.contract.ActionCityContract
import app.pointer.ProcessActionData
import app.retry.createBackoffRetry
import app.router.FlowRouter
import city.SubmitCityUseCase
import io.reactivex.Completable
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionType as RegistrationActionGroupType
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationAction2 as RegistrationActionType
import schedulers.SchedulerProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CityActionDelegate (
    val actionScreenRouter: FlowRouter,
    private val submitCityUseCase: SubmitCityUseCase,
    private val schedulerProvider: SchedulerProvider
) : ActionCityContract {

    override fun processCityAction(
        action: RegistrationActionGroupModel,
        extra: Any?,
        processActionData: ProcessActionData
    ): lj.a_2 = lj.a_2.of(handleGroup(action, extra, processActionData))

    /**
     * The skipped flag is passed on as isBack, and only the city list screen reads it.
     */
    override fun processCityButtonAction(
        type: RegistrationActionType,
        extra: Any?,
        skipped: Boolean,
        messageId: String
    ): lj.a_2 = lj.a_2.of(handleAction(type, extra, skipped, messageId))

    private fun handleGroup(
        action: RegistrationActionGroupModel,
        payload: Any?,
        pointer: ProcessActionData
    ): Completable {
        // No delay when the message was already clicked (skipped), otherwise wait two seconds
        val delay = if (pointer.isSkipped) 0L else 2L
        return when (action.type) {
            RegistrationActionGroupType.EDIT_CONFIRM_CITY -> {
                // Completable.delay waits on RxJava's computation scheduler by default, and
                // observeOn then moves the screen call to the trampoline scheduler. For example,
                // isSkipped false means showConfirmCity runs about 2 seconds after subscription.
                Completable.complete().delay(
                    delay,
                    TimeUnit.SECONDS
                ).observeOn(schedulerProvider.trampoline())
                    .doOnComplete {
                        actionScreenRouter.showConfirmCity(
                            action,
                            true,
                            pointer.messageId as String
                        )
                    }
            }
            // The found action becomes its own payload and isBack is true, so the city list opens
            // just as it does from a button, but marked as going back.
            RegistrationActionGroupType.EDIT_CHOOSE_CITY -> {
                // the group is expected to contain a CHOOSE_ANOTHER_CITY action
                val selectedAction =
                    action.actions
                        ?.find { it.type == RegistrationActionType.CHOOSE_ANOTHER_CITY }
                // With no actions list or no CHOOSE_ANOTHER_CITY entry, the exception is thrown
                // from handleGroup itself, so processCityAction throws instead of returning a
                // failing Completable.
                selectedAction?.let {
                    handleAction(
                        it.type,
                        it,
                        isBack = true,
                        messageId = pointer.messageId as String
                    )
                } ?: throw IllegalStateException("No action passed for CHOOSE_CITY action type")
            }
            else -> {
                Timber.e(
                    Exception("action ${action.type} wasn't consumed by ActionCityDelegateUseCase")
                )
                Completable.complete()
            }
        }
    }

    private fun handleAction(
        action: RegistrationActionType,
        payload: Any?,
        isBack: Boolean,
        messageId: String
    ): Completable {
        return when (action) {
            RegistrationActionType.CONFIRM_CITY_YES -> {
                // The payload must be the city name as a String; any other payload, null included,
                // throws at call time.
                val cityName = payload as? String ?: throw IllegalStateException(
                    "incorrect payload for CONFIRM_CITY_YES"
                )
                // Submission is retried with backoff on failure
                Completable.fromObservable(
                    submitCityUseCase.execute(cityName, messageId)
                        .observeOn(schedulerProvider.trampoline())
                        .toObservable<Any>()
                        .retryWhen(createBackoffRetry())
                )
            }
            RegistrationActionType.CHOOSE_ANOTHER_CITY -> {
                // The payload must be a RegistrationActionModel here. handleGroup supplies one,
                // and from processCityButtonAction the extra must already be one.
                val selectedAction = payload as? RegistrationActionModel
                    ?: throw IllegalStateException("incorrect payload for CHOOSE_ANOTHER_CITY")
                Completable.fromAction {
                    actionScreenRouter.showCityList(selectedAction, isBack, messageId)
                }.subscribeOn(schedulerProvider.trampoline())
            }
            else -> {
                // Unknown types are only logged, and the Completable completes, so the chain is
                // not broken.
                Timber.e(
                    Exception("action $action wasn't consumed by ActionCityDelegateUseCase")
                )
                Completable.complete()
            }
        }
    }
}
