/*
 * Routes registration chat events to per-step delegates and returns what each delegate produces.
 * processAction handles a whole action group by its RegistrationActionType. Some group types reach
 * their delegate only when the step was skipped and otherwise just add chat items, while a long
 * list of plain types always adds chat items. processActionType handles a single button by its
 * RegistrationAction2 and attaches, through r, a lambda that calls
 * timeGettingNewMessagesUseCase.start(). It then joins the delegate's result with stub messages
 * built for the same button. Both methods throw IllegalStateException for any type they do not
 * list.
 */
package app.action.delegate

import app.action.contract.ActionCarTypeContract
import contracts.CacheRepository as ActionCheckRegistrationTaxAppContract
import app.action.contract.ActionChooseCountryContract
import app.action.contract.ActionChooseSelfEmployedModeContract
import contracts.BalanceRepository as ActionChooseWorkTypeContract
import app.action.contract.ActionCityContract
import app.action.contract.ActionCompleteRegistrationContract
import app.action.contract.ActionConfirmDocumentsContract
import app.registration.actions.ActionConsumerUseCase as ActionDelegateProvider
import app.action.contract.ActionLogOutContract
import contracts.MapRepository as ActionOfferContract
import app.action.contract.ActionOfferGoTaxAppContract
import app.action.contract.ActionPartnerContract
import app.action.contract.ActionRecognitionContract
import app.action.contract.ActionReferralCodeContract
import app.action.contract.ActionRegistrationAddressContract
import app.action.contract.ActionRequisitesContract
import actions.BindActionHandlerContract as ActionSelfEmployedBindContract
import actions.OpenCameraHandler as ActionTakePhotoContract
import actions.AddStubMessagesUseCase
import contracts.SessionRepository as TimeGettingNewMessagesUseCase
import app.pointer.ProcessActionData
import app.registration.chat.ChatMessageSender as ActionDeliveryOfferContract
import app.registration.chat.ChatAddressSender as AddActionChatItemsUseCase
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import java.util.Objects

class ActionDelegateDispatcher(
    private val actionCityDelegateUseCase: ActionCityContract,
    private val actionCarTypeDelegateUseCase: ActionCarTypeContract,
    private val actionDocumentsConfirmationDelegateUseCase: ActionConfirmDocumentsContract,
    private val actionRecognitionDelegateUseCase: ActionRecognitionContract,
    private val actionLogOutDelegateUseCase: ActionLogOutContract,
    private val actionTakePictureDelegateUseCase: ActionTakePhotoContract,
    private val actionCompleteRegistrationDelegateUseCase: ActionCompleteRegistrationContract,
    private val actionChooseWorkTypeDelegateUseCase: ActionChooseWorkTypeContract,
    private val actionDeliveryOfferDelegateUseCase: ActionDeliveryOfferContract,
    private val addActionChatItemsUseCase: AddActionChatItemsUseCase,
    private val actionPartnerDelegateUseCase: ActionPartnerContract,
    @JvmField val timeGettingNewMessagesUseCase: TimeGettingNewMessagesUseCase,
    private val actionChooseCountryDelegateUseCase: ActionChooseCountryContract,
    private val addStubMessagesUseCase: AddStubMessagesUseCase,
    private val actionInputReferralCodeDelegateUseCase: ActionReferralCodeContract,
    private val actionConfirmOfferSelfEmployedDelegateUseCase: ActionOfferContract,
    private val actionRequisitesDelegateUseCase: ActionRequisitesContract,
    private val actionChooseSelfEmployedModeDelegateUseCase: ActionChooseSelfEmployedModeContract,
    private val actionOfferGoTaxAppDelegateUseCase: ActionOfferGoTaxAppContract,
    private val actionCheckRegistrationTaxAppDelegateUseCase: ActionCheckRegistrationTaxAppContract,
    private val actionRegistrationAddressDelegateUseCase: ActionRegistrationAddressContract,
    private val actionSelfEmployedBindDelegateUseCase: ActionSelfEmployedBindContract,
) : ActionDelegateProvider {
    // Each branch that needs the message id casts processActionData.messageId to String, so a
    // non-String id fails with ClassCastException inside that branch. The city and car-type
    // delegates always get extra = null here, whatever the caller passed.
    override fun processAction(
        action: RegistrationActionGroupModel,
        extra: Any?,
        processActionData: ProcessActionData
    ): lj.a_2 {
        return when (action.type) {
            // Both edit variants go straight to the city delegate with the whole group model,
            // whatever the isSkipped value.
            RegistrationActionType.EDIT_CHOOSE_CITY,
            RegistrationActionType.EDIT_CONFIRM_CITY -> {
                actionCityDelegateUseCase
                    .processCityAction(
                        action = action,
                        extra = null,
                        processActionData = processActionData
                    )
            }
            RegistrationActionType.EDIT_CHOOSE_CAR_TYPE -> {
                actionCarTypeDelegateUseCase
                    .processCarTypeAction(
                        action = action,
                        extra = null,
                        processActionData = processActionData
                    )
            }

            // Only a skipped step asks the delegate to produce the next messages; a step shown
            // normally just appends the group's chat items through addNewMessages. The same split
            // is used for the five group types that follow.
            RegistrationActionType.PARTNER_SELECT -> {
                if (processActionData.isSkipped) {
                    actionPartnerDelegateUseCase
                        .loadPartnerMessage(
                            isSkipped = processActionData.isSkipped,
                            messageId = processActionData.messageId as String
                        )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            RegistrationActionType.CHOOSE_COUNTRY -> {
                if (processActionData.isSkipped) {
                    actionChooseCountryDelegateUseCase
                        .processActions(
                            skip = processActionData.isSkipped, messageId = processActionData.messageId as String
                        )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            // A skipped referral step is passed on as an INPUT_REFERRAL_CODE button press, with
            // isSkipped true.
            RegistrationActionType.OFFER_INPUT_REFERRAL_CODE -> {
                if (processActionData.isSkipped) {
                    actionInputReferralCodeDelegateUseCase.processReferralAction(
                        type = RegistrationAction2.INPUT_REFERRAL_CODE,
                        isSkipped = processActionData.isSkipped,
                        messageId = processActionData.messageId as String
                    )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            RegistrationActionType.INPUT_ADDRESS_REGISTRATION -> {
                if (processActionData.isSkipped) {
                    actionRegistrationAddressDelegateUseCase.loadRegistrationAddress(
                        isSkipped = processActionData.isSkipped,
                        messageId = processActionData.messageId as String
                    )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            // A skipped bank-details step is likewise passed on as a FILL_NOW press to the
            // requisites delegate.
            RegistrationActionType.INPUT_BANK_DETAILS -> {
                if (processActionData.isSkipped) {
                    actionRequisitesDelegateUseCase.processAction(
                        type = RegistrationAction2.FILL_NOW,
                        isSkipped = processActionData.isSkipped,
                        messageId = processActionData.messageId as String
                    )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            // Unlike its neighbours, this delegate receives the whole ProcessActionData object and
            // the group model rather than separate flag and id arguments.
            RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE -> {
                if (processActionData.isSkipped) {
                    actionChooseSelfEmployedModeDelegateUseCase.processSelfEmployedModeAction(
                        actionGroupModel = action,
                        data = processActionData,
                    )
                } else {
                    addActionChatItemsUseCase
                        .addNewMessages(
                            action = action,
                            messageId = processActionData.messageId as String
                        )
                }
            }
            // These group types never look at isSkipped and only add the group's chat items.
            // CHOOSE_CITY and CHOOSE_CAR_TYPE land here, while their EDIT_ forms above go to
            // delegates.
            RegistrationActionType.CONFIRM_CITY,
            RegistrationActionType.CHOOSE_CITY,
            RegistrationActionType.CHOOSE_CAR_TYPE,
            RegistrationActionType.TAKE_PHOTO,
            RegistrationActionType.CONFIRM_ALL_DOCUMENTS,
            RegistrationActionType.ACCEPT_OFFER,
            RegistrationActionType.CONFIRM_RECOGNITION_RESULT,
            RegistrationActionType.RENT_CAR,
            RegistrationActionType.BLOCKED,
            RegistrationActionType.COMPLETE_REGISTRATION,
            RegistrationActionType.OFFER_GO_TAX_APP,
            RegistrationActionType.REQUEST_REGISTRATION_TAX_APP,
            RegistrationActionType.CHECK_REGISTRATION_TAX_APP,
            RegistrationActionType.ACCEPT_OFFER_SELF_EMPLOYED,
            RegistrationActionType.CHOOSE_WORK_TYPE,
            RegistrationActionType.OFFER_DELIVERY,
            RegistrationActionType.WORK_IN_DELIVERY,
            RegistrationActionType.CONFIRM_BIND,
            RegistrationActionType.REPEAT_BIND,
            RegistrationActionType.GO_TAX_APP_WITH_INSTRUCTION -> {
                addActionChatItemsUseCase
                    .addNewMessages(action = action, messageId = processActionData.messageId as String)
            }

            else -> {
                // A group type missing from every list, including a newly added enum constant,
                // throws here. A new RegistrationActionType therefore needs a branch in this when.
                throw IllegalStateException("No delegate passed for consumed action type \n$action")
            }
        }
    }

    // Computes the delegate's result first, attaching the start() lambda to it, then asks for stub
    // messages for the same button. It returns tj.b_2 over the array [stubMessages, actionResult].
    // Only the city, car-type and camera branches receive extra.
    override fun processActionType(
        type: RegistrationAction2,
        extra: Any?,
        processActionData: ProcessActionData
    ): lj.a_2 {
        // Read once here and shared by every branch that takes a skip flag.
        val isSkipped = processActionData.isSkipped
        // The cast runs before the when for every type, so a null or non-list buttons value throws
        // even for buttons whose delegate never reads it. Only the bind branch and the stub
        // messages use it.
        val buttons = processActionData.buttons as List<*>
        // Also cast for every type, including LOG_OUT, OPEN_CAMERA and
        // FINISH_COMPLETE_REGISTRATION, whose delegates do not take a message id.
        val messageId = processActionData.messageId as String
        val actionResult = when (type) {
            // Both city buttons share one delegate method, which decides by type.
            RegistrationAction2.CONFIRM_CITY_YES, RegistrationAction2.CHOOSE_ANOTHER_CITY -> {
                actionCityDelegateUseCase
                    .processCityButtonAction(type = type, extra = extra, skipped = isSkipped, messageId = messageId)
            }
            // These three are exactly the types ActionConfirmDocumentsDelegate sends; it logs any
            // other type and returns tj.i_2.a.
            RegistrationAction2.HAVE_ALL_DOCUMENTS,
            RegistrationAction2.CONFIRM_OFFER,
            RegistrationAction2.GET_RENT_CAR -> {
                actionDocumentsConfirmationDelegateUseCase.processDocumentsAction(
                    type = type,
                    messageId = messageId
                )
            }
            // These four match the four branches of ActionRecognitionDelegate one for one. A new
            // recognition button needs entries in both places.
            RegistrationAction2.RECOGNITION_PERSONAL_SUCCESS,
            RegistrationAction2.RECOGNITION_PERSONAL_FAIL,
            RegistrationAction2.RECOGNITION_CAR_SUCCESS,
            RegistrationAction2.RECOGNITION_CAR_FAIL,
            -> {
                actionRecognitionDelegateUseCase.processRecognitionAction(
                    action = type,
                    messageId = messageId
                )
            }
            RegistrationAction2.HAVE_CAR,
            RegistrationAction2.NEED_CAR,
            RegistrationAction2.APPLY_FOR_CAR_RENT -> {
                actionCarTypeDelegateUseCase
                    .processCarTypeButtonAction(type = type, extra = extra, messageId = messageId)
            }
            // The mode buttons go to a method named processReferralAction on the
            // self-employed-mode delegate, not to the referral-code delegate.
            RegistrationAction2.SELF_EMPLOYED_MODE, RegistrationAction2.WITH_PARTNER_MODE -> {
                actionChooseSelfEmployedModeDelegateUseCase.processReferralAction(
                    action = type,
                    isSkipped = isSkipped,
                    messageId = messageId
                )
            }
            // Only OPEN_TAX_APP is routed here, and the delegate passes type.name on as the
            // actionId.
            RegistrationAction2.OPEN_TAX_APP -> {
                actionOfferGoTaxAppDelegateUseCase.processOfferGoTaxAppAction(
                    type = type, isSkipped = isSkipped, messageId = messageId
                )
            }
            RegistrationAction2.CONFIRM_OFFER_SELF_EMPLOYED -> {
                actionConfirmOfferSelfEmployedDelegateUseCase
                    .processOfferAction(action = type, messageId = messageId)
            }
            // Both buttons go through the processCheckRegistration extension below, which wraps
            // handleTaxAppAction.
            RegistrationAction2.RE_CHECK_STATUS_REGISTRATION,
            RegistrationAction2.CHECK_REGISTRATION_TAX_APP -> {
                actionCheckRegistrationTaxAppDelegateUseCase.processCheckRegistration(
                    type = type,
                    isSkipped = isSkipped,
                    messageId = messageId
                )
            }
            // Goes through the processTypeAction extension, which passes only the type and the
            // message id to handleDeliveryAction.
            RegistrationAction2.DELIVERY,
            RegistrationAction2.REQUEST_LICENCE -> {
                actionChooseWorkTypeDelegateUseCase.processTypeAction(type = type,



                    messageId = messageId)
            }
            // The delivery-offer delegate is the aliased ChatMessageSender. Its processOfferAction
            // extension calls send(action, messageId).
            RegistrationAction2.WANT_DELIVERY,
            RegistrationAction2.WANT_TAXI -> {
                actionDeliveryOfferDelegateUseCase.processOfferAction(
                    action = type,
                    messageId = messageId
                )
            }
            // FILL_NOW also arrives here from processAction when a bank-details step is skipped.
            RegistrationAction2.FILL_LATER,
            RegistrationAction2.FILL_NOW -> {
                actionRequisitesDelegateUseCase.processAction(
                    type = type,
                    isSkipped = isSkipped,
                    messageId = messageId
                )
            }
            // The camera button uses only extra, as a photo path, and the result of handle is
            // returned as it is, without lj.a_2.of.
            RegistrationAction2.OPEN_CAMERA -> {
                actionTakePictureDelegateUseCase.processTakePictureAction(photoPath = extra)
            }
            // PARTNER and CHOOSE_COUNTRY reuse the delegates that processAction calls for skipped
            // PARTNER_SELECT and CHOOSE_COUNTRY groups, now with the caller's isSkipped value.
            RegistrationAction2.PARTNER -> {
                actionPartnerDelegateUseCase.loadPartnerMessage(
                    isSkipped = isSkipped, messageId = messageId
                )
            }
            RegistrationAction2.CHOOSE_COUNTRY -> {
                actionChooseCountryDelegateUseCase.processActions(
                    skip = isSkipped,
                    messageId = messageId
                )
            }
            // Log-out and registration finish receive only the type. Their delegates branch on it
            // and handle LOG_OUT and FINISH_COMPLETE_REGISTRATION respectively.
            RegistrationAction2.LOG_OUT -> {
                actionLogOutDelegateUseCase.processLogOutAction(type = type)
            }
            RegistrationAction2.FINISH_COMPLETE_REGISTRATION -> {
                actionCompleteRegistrationDelegateUseCase
                    .processCompleteRegistrationAction(type = type)
            }
            // The bind buttons are the only ones that pass the buttons list on. The extension
            // below casts it to a nullable List<RegistrationDocument>.
            RegistrationAction2.CONFIRM_BIND_INSTRUCTION,
            RegistrationAction2.CONFIRM_BIND_YES,
            RegistrationAction2.REPEAT_BIND -> {
                actionSelfEmployedBindDelegateUseCase.processSelfEmployedBindAction(
                    action = type,
                    messageId = messageId,
                    buttons = buttons,
                )
            }
            // INPUT_REFERRAL_CODE reaches the referral delegate either from this button or from a
            // skipped referral step in processAction.
            RegistrationAction2.INPUT_REFERRAL_CODE,
            RegistrationAction2.NOT_HAVE_REFERRAL_CODE -> {
                actionInputReferralCodeDelegateUseCase.processReferralAction(
                    type = type,
                    isSkipped = isSkipped,
                    messageId = messageId
                )
            }
            // CONFIRM_REGISTRATION_ADDRESS shares loadRegistrationAddress with a skipped
            // INPUT_ADDRESS_REGISTRATION group.
            RegistrationAction2.CONFIRM_REGISTRATION_ADDRESS -> {
                actionRegistrationAddressDelegateUseCase.loadRegistrationAddress(
                    isSkipped = isSkipped,
                    messageId = messageId
                )
            }
            else -> throw IllegalStateException("Incorrect action = $type passed")
        }.r { timeGettingNewMessagesUseCase() }
        // Called only after the when has produced actionResult, so a type that throws above never
        // asks for stub messages. The buttons list is cast to List<RegistrationDocument> inside
        // the extension.
        val stubMessages = addStubMessagesUseCase.addStubMessage(
            type = type,
            buttons = buttons,
            isSkipped = isSkipped,
            messageId = messageId
        )
        // A null return from addStubMessages throws NullPointerException with the message "other
        // is null" before the array is built.
        Objects.requireNonNull(stubMessages, "other is null")
        // stub messages and the action result joined into one completable
        return tj.b_2(arrayOf<lj.e_2>(stubMessages, actionResult))
    }

}

// The dispatcher's calls under the names of the interfaces its delegates implement.
private fun ActionCheckRegistrationTaxAppContract.processCheckRegistration(type: RegistrationAction2, isSkipped: Boolean, messageId: String) =
    lj.a_2.of(handleTaxAppAction(type, isSkipped, messageId))

/**
 * The skip flag is not part of this call; only the type and the message id reach
 * handleDeliveryAction.
 */
private fun ActionChooseWorkTypeContract.processTypeAction(type: RegistrationAction2, messageId: String) =
    lj.a_2.of(handleDeliveryAction(type, messageId))

/**
 * Wraps handleOfferAction's result with lj.a_2.of, which gives the value type the when in
 * processActionType returns.
 */
private fun ActionOfferContract.processOfferAction(action: RegistrationAction2, messageId: String) =
    lj.a_2.of(handleOfferAction(action, messageId))

/**
 * This has the same name as the extension above; Kotlin picks between them by receiver type, so
 * this one serves ActionDeliveryOfferContract and calls send.
 */
private fun ActionDeliveryOfferContract.processOfferAction(action: RegistrationAction2, messageId: String) =
    lj.a_2.of(send(action, messageId))

/**
 * Serves every non-skipped branch and every plain group type in processAction, passing the whole
 * group model to send.
 */
private fun AddActionChatItemsUseCase.addNewMessages(action: RegistrationActionGroupModel, messageId: String) =
    lj.a_2.of(send(action, messageId))

/**
 * Unlike the surrounding extensions, this returns handle's result unwrapped.
 */
private fun ActionTakePhotoContract.processTakePictureAction(photoPath: Any?) = handle(photoPath)

/**
 * The cast is unchecked and nullable. Element types are not verified here, so a list holding other
 * objects fails only where handle reads an element.
 */
@Suppress("UNCHECKED_CAST")
private fun ActionSelfEmployedBindContract.processSelfEmployedBindAction(action: RegistrationAction2, messageId: String, buttons: List<*>) =
    handle(action, messageId, buttons as List<RegistrationDocument>?)

/**
 * This cast is non-null, unlike the bind extension. The same unchecked-element rule applies inside
 * addStubMessages.
 */
@Suppress("UNCHECKED_CAST")
private fun AddStubMessagesUseCase.addStubMessage(type: RegistrationAction2, buttons: List<*>, isSkipped: Boolean, messageId: String) =
    addStubMessages(type, buttons as List<RegistrationDocument>, isSkipped, messageId)

/** An action's run starts the wait for the messages that answer it. */
private operator fun TimeGettingNewMessagesUseCase.invoke() = start()
