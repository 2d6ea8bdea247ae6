/*
 * Sends the user's verdict on a recognition result to the chat. Only the four RECOGNITION_ values
 * that the dispatcher routes here produce a send. Any other value is logged through Timber and
 * returns tj.i_2.a instead of throwing, unlike the dispatcher's own fallback.
 */
package app.action.delegate

import app.action.contract.ActionRecognitionContract
import registration.extras.RegistrationAction2
import registration.extras.RegistrationAction2.RECOGNITION_CAR_FAIL
import registration.extras.RegistrationAction2.RECOGNITION_CAR_SUCCESS
import registration.extras.RegistrationAction2.RECOGNITION_PERSONAL_FAIL
import registration.extras.RegistrationAction2.RECOGNITION_PERSONAL_SUCCESS
import app.retry.createBackoffRetry
import registration.domain.model.DocumentsType as RecognitionType
import app.registration.chat.ChatCallSender as ConfirmRecognitionResultUseCase
import javax.inject.Inject
import timber.log.Timber

/**
 * Maps the four recognition buttons onto send(success, type, messageId).
 */
class ActionRecognitionDelegate @Inject constructor(
    private val confirmRecognitionResultUseCase: ConfirmRecognitionResultUseCase
) : ActionRecognitionContract {
    /**
     * The flag says whether recognition was accepted, and the type says whether it concerns
     * personal data or the car. For example, RECOGNITION_CAR_FAIL sends send(false,
     * RecognitionType.CAR, messageId). Each call gets createBackoffRetry().
     */
    override fun processRecognitionAction(action: RegistrationAction2, messageId: String): lj.a_2 {
        // The boolean follows the SUCCESS or FAIL suffix and RecognitionType follows the PERSONAL
        // or CAR prefix, so four branches cover every pairing. A new recognition kind would need
        // two more branches here and two more entries in the dispatcher's list.
        return when (action) {
            RECOGNITION_PERSONAL_SUCCESS -> {
                tj.l_2(
                    lj.a_2.of(confirmRecognitionResultUseCase.send(true, RecognitionType.PERSONAL, messageId))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            // Same personal type as the branch above, with false as the flag.
            RECOGNITION_PERSONAL_FAIL -> {
                tj.l_2(
                    lj.a_2.of(confirmRecognitionResultUseCase.send(false, RecognitionType.PERSONAL, messageId))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            // A car result is accepted: true with RecognitionType.CAR.
            RECOGNITION_CAR_SUCCESS -> {
                tj.l_2(
                    lj.a_2.of(confirmRecognitionResultUseCase.send(true, RecognitionType.CAR, messageId))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            RECOGNITION_CAR_FAIL -> {
                tj.l_2(
                    lj.a_2.of(confirmRecognitionResultUseCase.send(false, RecognitionType.CAR, messageId))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            else -> {
                // The error is logged rather than thrown, so an unexpected value still yields a
                // result the dispatcher can join with its stub messages.
                Timber.e(Exception("$action wasn't consumed by ActionRecognitionDelegate"))
                tj.i_2.a
            }
        }
    }
}
