/*
 * Decides which stub documents are saved to the messages repository for a registration action.
 * addStubMessages returns i_2.a for a fixed set of actions and otherwise wraps updateStubMessages
 * in e_2 blocks. A non-reupload list of exactly two docs is split into two single-doc calls
 * chained with l and o, and the value passed to l comes from the newDelayInRegistration flag.
 * updateStubMessages filters the docs, marks DRIVER and SERVER docs editable and hands the list to
 * saveStubs.
 */
package app.action.delegate

import actions.AddStubMessagesUseCase
import app.features4.FeatureFlags
import java.util.concurrent.TimeUnit
import lj.a_2
import app.messages.MessagesRepository
import repository.UpdateMessagesRepository
import registration.extras.DocumentOwner
import registration.extras.RegistrationAction2
import registration.extras.RegistrationDocument
import tj.e_2
import tj.i_2

class AddStubMessagesUseCaseImpl(
    private val messagesRepository: MessagesRepository,
    private val updateMessagesRepository: UpdateMessagesRepository,
    private val features: FeatureFlags,
) : AddStubMessagesUseCase {

    override fun addStubMessages(
        action: RegistrationAction2?,
        docs: List<RegistrationDocument>?,
        isReupload: Boolean,
        messageId: String
    ): a_2 {
        // A null action matches none of the listed constants, so it falls to the else branch and
        // always reaches the stub logic.
        return when (action) {
            RegistrationAction2.CHOOSE_ANOTHER_CITY,
            RegistrationAction2.PARTNER,
            RegistrationAction2.CHOOSE_COUNTRY,
            RegistrationAction2.OPEN_CAMERA,
            RegistrationAction2.LOG_OUT,
            RegistrationAction2.INPUT_REFERRAL_CODE,
            RegistrationAction2.CONFIRM_REGISTRATION_ADDRESS,
            RegistrationAction2.FILL_NOW,
            RegistrationAction2.CONFIRM_BIND_INSTRUCTION,
            RegistrationAction2.CONFIRM_BIND_YES,
            RegistrationAction2.REPEAT_BIND -> {
                // These actions produce no stubs, and their docs are never read.
                i_2.a
            }
            else -> {
                // Only a list of exactly two docs outside reupload is split. One doc, three docs,
                // null, or any reupload goes to the single call below. With the flag on, firstDoc
                // goes in the e_2 block, 500 is passed to l and secondDoc goes in the o block;
                // with the flag off, 2000 is passed instead.
                if (docs != null && docs.size == 2 && !isReupload) {
                    // Two stubs are shown one after another with a delay between them
                    val firstDoc = docs.first()
                    // With size 2, first and last are different positions, so each doc is passed
                    // once.
                    val secondDoc = docs.last()
                    e_2 {
                        // isReupload is always false in this branch, so each single-doc list is
                        // saved as it is.
                        updateStubMessages(listOf(firstDoc), isReupload, messageId)
                    }
                        .l(
                            if (features.newDelayInRegistration.value) 500 else 2000,
                            TimeUnit.MILLISECONDS
                        )
                        .o {
                            updateStubMessages(listOf(secondDoc), isReupload, messageId)
                        }
                } else {
                    e_2 {
                        // Null docs still produce the e_2 block, and updateStubMessages then does
                        // nothing.
                        updateStubMessages(docs, isReupload, messageId)
                    }
                }
            }
        }
    }

    private fun updateStubMessages(docs: List<RegistrationDocument>?, isReupload: Boolean, messageId: String) {
        docs?.also { stubs ->
            "stubs = $stubs"
            // On re-upload only the driver's document is kept, bound to the message
            val stubsToSave = if (isReupload) {
                // Only the first DRIVER doc is kept, copied with its id set to messageId. With
                // no DRIVER doc the list is empty and nothing is saved.
                stubs
                    .find { doc -> doc.owner == DocumentOwner.DRIVER }
                    ?.let { driverDoc -> driverDoc.copy(id = messageId) }
                    ?.let { modifiedDriverDoc -> listOf(modifiedDriverDoc) }
                    ?: emptyList()
            } else {
                stubs
            }
            if (stubsToSave.isNotEmpty()) {
                // Only the first DRIVER doc and the first SERVER doc are set editable. Without
                // reupload these are the caller's own doc objects, mutated in place; with reupload
                // it is the copy.
                stubsToSave
                    .find { doc -> doc.owner == DocumentOwner.DRIVER }
                    .apply { this?.editable = true }
                stubsToSave
                    .find { doc -> doc.owner == DocumentOwner.SERVER }
                    .apply { this?.editable = true }
                // saveStubs receives the list after the editable flags are set.
                messagesRepository.saveStubs(stubsToSave)
            }
        }
    }
}
