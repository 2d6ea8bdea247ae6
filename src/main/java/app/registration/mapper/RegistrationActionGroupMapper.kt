/*
 * Converts a server registration action group into the app's action group model: the group type,
 * the optional city, each action in the group and the optional rent type. Server enum constants
 * are translated one by one, and most constants with no match fall back to UNDEFINED. An action's
 * type can depend on the type of the group it belongs to. For actions that must stay locked for a
 * time, the unlock moment is read from or written to the lock-timer helper's storage, so mapping
 * has a side effect on that storage. The city and the parts of each action are handed to the
 * mappers passed in the constructor.
 */
package app.registration.mapper

import app.mapper.RegistrationMessageMapper
import city.mapping.CityMapper
import registration.extras.OwnershipType
import registration.extras.RegistrationAction2 as RegistrationAction
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationActionType
import requisites.DriverInfoData
import ru.zennomex.api.v3.model.RegistrationAction.ActionTypeEnum
import ru.zennomex.api.v3.model.RegistrationActionGroup
import ru.zennomex.api.v3.model.RegistrationActionGroup.ActionGroupTypeEnum
import ru.zennomex.api.v3.model.RegistrationActionGroup.RentTypeEnum

/**
 * The RegistrationMappers bundle supplies the stub message mapper, the extra data mapper and the
 * lock-timer helper used for every action; cityMapper is used only when the group carries a city.
 */
class RegistrationActionGroupMapper(
    private val actionMapper: RegistrationMappers,
    private val cityMapper: CityMapper
) : RegistrationMessageMapper<RegistrationActionGroup, RegistrationActionGroupModel>() {

    /**
     * The to argument is ignored: a new model is built on every call, and nothing from an earlier
     * result is merged in.
     */
    override fun map(from: RegistrationActionGroup, to: RegistrationActionGroupModel?): RegistrationActionGroupModel {
        // Any group type not listed below becomes UNDEFINED instead of failing. Note that FINISH
        // is mapped to COMPLETE_REGISTRATION, so the names on the two sides do not always match.
        val groupType: ActionGroupTypeEnum = from.actionGroupType
        return RegistrationActionGroupModel(
            type = when (groupType) {
                ActionGroupTypeEnum.CONFIRM_CITY -> RegistrationActionType.CONFIRM_CITY
                ActionGroupTypeEnum.EDIT_CONFIRM_CITY -> RegistrationActionType.EDIT_CONFIRM_CITY
                ActionGroupTypeEnum.CHOOSE_CITY -> RegistrationActionType.CHOOSE_CITY
                ActionGroupTypeEnum.EDIT_CHOOSE_CITY -> RegistrationActionType.EDIT_CHOOSE_CITY
                ActionGroupTypeEnum.CHOOSE_CAR_TYPE -> RegistrationActionType.CHOOSE_CAR_TYPE
                ActionGroupTypeEnum.EDIT_CHOOSE_CAR_TYPE -> RegistrationActionType.EDIT_CHOOSE_CAR_TYPE
                ActionGroupTypeEnum.TAKE_PHOTO -> RegistrationActionType.TAKE_PHOTO
                ActionGroupTypeEnum.CONFIRM_ALL_DOCUMENTS -> RegistrationActionType.CONFIRM_ALL_DOCUMENTS
                ActionGroupTypeEnum.ACCEPT_OFFER -> RegistrationActionType.ACCEPT_OFFER
                ActionGroupTypeEnum.CONFIRM_RECOGNITION_RESULT -> RegistrationActionType.CONFIRM_RECOGNITION_RESULT
                ActionGroupTypeEnum.RENT_CAR -> RegistrationActionType.RENT_CAR
                ActionGroupTypeEnum.BLOCKED -> RegistrationActionType.BLOCKED
                ActionGroupTypeEnum.FINISH -> RegistrationActionType.COMPLETE_REGISTRATION
                ActionGroupTypeEnum.CHOOSE_WORK_TYPE -> RegistrationActionType.CHOOSE_WORK_TYPE
                ActionGroupTypeEnum.OFFER_DELIVERY -> RegistrationActionType.OFFER_DELIVERY
                ActionGroupTypeEnum.WORK_IN_DELIVERY -> RegistrationActionType.WORK_IN_DELIVERY
                ActionGroupTypeEnum.PARTNER_SELECT -> RegistrationActionType.PARTNER_SELECT
                ActionGroupTypeEnum.CHOOSE_COUNTRY -> RegistrationActionType.CHOOSE_COUNTRY
                ActionGroupTypeEnum.OFFER_INPUT_REFERRAL_CODE -> RegistrationActionType.OFFER_INPUT_REFERRAL_CODE
                ActionGroupTypeEnum.INPUT_ADDRESS_REGISTRATION -> RegistrationActionType.INPUT_ADDRESS_REGISTRATION
                ActionGroupTypeEnum.CHOOSE_SELF_EMPLOYED_MODE -> RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE
                ActionGroupTypeEnum.ACCEPT_OFFER_SELF_EMPLOYED -> RegistrationActionType.ACCEPT_OFFER_SELF_EMPLOYED
                ActionGroupTypeEnum.OFFER_GO_TAX_APP -> RegistrationActionType.OFFER_GO_TAX_APP
                ActionGroupTypeEnum.REQUEST_REGISTRATION_TAX_APP -> RegistrationActionType.REQUEST_REGISTRATION_TAX_APP
                ActionGroupTypeEnum.CHECK_REGISTRATION_TAX_APP -> RegistrationActionType.CHECK_REGISTRATION_TAX_APP
                ActionGroupTypeEnum.INPUT_BANK_DETAILS -> RegistrationActionType.INPUT_BANK_DETAILS
                ActionGroupTypeEnum.CONFIRM_BIND -> RegistrationActionType.CONFIRM_BIND
                ActionGroupTypeEnum.REPEAT_BIND -> RegistrationActionType.REPEAT_BIND
                ActionGroupTypeEnum.GO_TAX_APP_WITH_INSTRUCTION -> RegistrationActionType.GO_TAX_APP_WITH_INSTRUCTION
                else -> RegistrationActionType.UNDEFINED
            },
            city = from.city?.let { city -> cityMapper.map(city) },
            actions = from.actions?.let { actions ->
                val group: ActionGroupTypeEnum = from.actionGroupType
                // A null action list stays null and an empty list gives an empty list. Otherwise
                // each action is mapped in order, and the result list keeps the server's order.
                actions.asSequence().map { action ->
                    val actionType = when (action.actionType) {
                        // Any action type not listed here becomes UNDEFINED. Several server
                        // constants map to app constants with other names, for example
                        // PARTNER_HAVE_CAR to PARTNER and TAKE_PHOTO to OPEN_CAMERA.
                        ActionTypeEnum.CHOOSE_ANOTHER_CITY -> RegistrationAction.CHOOSE_ANOTHER_CITY
                        ActionTypeEnum.CONFIRM_CITY_YES -> RegistrationAction.CONFIRM_CITY_YES
                        ActionTypeEnum.HAVE_CAR -> RegistrationAction.HAVE_CAR
                        ActionTypeEnum.PARTNER_HAVE_CAR -> RegistrationAction.PARTNER
                        ActionTypeEnum.CHOOSE_COUNTRY -> RegistrationAction.CHOOSE_COUNTRY
                        // The same server NEED_CAR means different things depending on the
                        // enclosing group. Inside CONFIRM_ALL_DOCUMENTS it becomes GET_RENT_CAR,
                        // inside RENT_CAR or CHOOSE_WORK_TYPE it becomes APPLY_FOR_CAR_RENT, and
                        // in any other group it stays NEED_CAR.
                        ActionTypeEnum.NEED_CAR -> when (group) {
                            ActionGroupTypeEnum.CONFIRM_ALL_DOCUMENTS -> RegistrationAction.GET_RENT_CAR
                            ActionGroupTypeEnum.RENT_CAR, ActionGroupTypeEnum.CHOOSE_WORK_TYPE -> RegistrationAction.APPLY_FOR_CAR_RENT
                            else -> RegistrationAction.NEED_CAR
                        }
                        // NEED_COURIER becomes WANT_DELIVERY only inside an OFFER_DELIVERY group
                        // and DELIVERY everywhere else.
                        ActionTypeEnum.NEED_COURIER -> when (group) {
                            ActionGroupTypeEnum.OFFER_DELIVERY -> RegistrationAction.WANT_DELIVERY
                            else -> RegistrationAction.DELIVERY
                        }
                        ActionTypeEnum.WANT_TAXI -> RegistrationAction.WANT_TAXI
                        ActionTypeEnum.HAVE_DRIVING_LICENSE -> RegistrationAction.REQUEST_LICENCE
                        ActionTypeEnum.TAKE_PHOTO -> RegistrationAction.OPEN_CAMERA
                        ActionTypeEnum.CONFIRM_ALL_DOCUMENTS -> RegistrationAction.HAVE_ALL_DOCUMENTS
                        ActionTypeEnum.ACCEPT_OFFER -> RegistrationAction.CONFIRM_OFFER
                        ActionTypeEnum.RECOGNITION_SUCCESS -> RegistrationAction.RECOGNITION_CAR_SUCCESS
                        ActionTypeEnum.RECOGNITION_FAIL -> RegistrationAction.RECOGNITION_CAR_FAIL
                        ActionTypeEnum.PERSONAL_RECOGNITION_SUCCESS -> RegistrationAction.RECOGNITION_PERSONAL_SUCCESS
                        ActionTypeEnum.PERSONAL_RECOGNITION_FAIL -> RegistrationAction.RECOGNITION_PERSONAL_FAIL
                        ActionTypeEnum.LOG_OUT -> RegistrationAction.LOG_OUT
                        ActionTypeEnum.FINISH_COMPLETE_REGISTRATION -> RegistrationAction.FINISH_COMPLETE_REGISTRATION
                        ActionTypeEnum.INPUT_REFERRAL_CODE -> RegistrationAction.INPUT_REFERRAL_CODE
                        ActionTypeEnum.NOT_HAVE_REFERRAL_CODE -> RegistrationAction.NOT_HAVE_REFERRAL_CODE
                        ActionTypeEnum.CONFIRM_REGISTRATION_ADDRESS -> RegistrationAction.CONFIRM_REGISTRATION_ADDRESS
                        ActionTypeEnum.SELF_EMPLOYED_MODE -> RegistrationAction.SELF_EMPLOYED_MODE
                        ActionTypeEnum.WITH_PARTNER_MODE -> RegistrationAction.WITH_PARTNER_MODE
                        ActionTypeEnum.CONFIRM_OFFER_SELF_EMPLOYED -> RegistrationAction.CONFIRM_OFFER_SELF_EMPLOYED
                        ActionTypeEnum.FILL_LATER -> RegistrationAction.FILL_LATER
                        ActionTypeEnum.FILL_NOW -> RegistrationAction.FILL_NOW
                        ActionTypeEnum.OPEN_TAX_APP -> RegistrationAction.OPEN_TAX_APP
                        ActionTypeEnum.RE_CHECK_STATUS_REGISTRATION -> RegistrationAction.RE_CHECK_STATUS_REGISTRATION
                        ActionTypeEnum.CHECK_REGISTRATION_TAX_APP -> RegistrationAction.CHECK_REGISTRATION_TAX_APP
                        ActionTypeEnum.CONFIRM_BIND_INSTRUCTION -> RegistrationAction.CONFIRM_BIND_INSTRUCTION
                        ActionTypeEnum.CONFIRM_BIND_YES -> RegistrationAction.CONFIRM_BIND_YES
                        ActionTypeEnum.REPEAT_BIND -> RegistrationAction.REPEAT_BIND
                        else -> RegistrationAction.UNDEFINED
                    }
                    // stubMessage is null when the server sends no stub messages. extra is built
                    // from cameraData, or from paymentRequisites when cameraData is null.
                    // driverInfoData is null without driver info; otherwise any missing name part
                    // becomes an empty string.
                    RegistrationActionModel(
                        id = action.actionId,
                        type = actionType,
                        title = action.title,
                        description = action.description,
                        imagePublicId = action.imagePublicId,
                        stubMessage = action.stubMessages?.let { stubList -> actionMapper.stubMessageMapper.mapList(stubList) },
                        extra = actionMapper.extraMessageDataMapper.map(action.cameraData ?: action.paymentRequisites),
                        lockTimeStamp = actionMapper.lockTimerActionHelper.let { helper ->
                            if (setOf(RegistrationAction.RE_CHECK_STATUS_REGISTRATION).contains(actionType)) {
                                // The unlock moment is stored once and reused on later mappings
                                var lockTime = helper.storage.getLong(helper.getStorageKey(actionType), -1L)
                                // -1 marks that no unlock moment is stored yet. On the first
                                // mapping the lock is set 65000 ms (65 seconds) ahead. For
                                // example, at 1_000_000 ms it stores 1_065_000. On later mappings
                                // the stored value is returned unchanged, even if that moment has
                                // already passed.
                                if (lockTime == -1L) {
                                    lockTime = System.currentTimeMillis() + when (actionType) {
                                        RegistrationAction.RE_CHECK_STATUS_REGISTRATION -> 65000L
                                        else -> 0L
                                    }
                                    // The storage key comes only from the action type, so every
                                    // RE_CHECK_STATUS_REGISTRATION action shares one stored unlock
                                    // moment. Nothing in this mapper clears it, so re-mapping does
                                    // not restart the lock.
                                    helper.storage.putLong(helper.getStorageKey(actionType), lockTime)
                                }
                                lockTime
                            } else {
                                // Action types outside the lock set carry no lock timestamp.
                                null
                            }
                        },
                        driverInfoData = action.driverInfo?.let { DriverInfoData(name = it.name.orEmpty(), lastName = it.lastName.orEmpty(), middleName = it.middleName.orEmpty()) }
                    )
                }.toList()
            },
            rentType = from.rentType?.let { rentType ->
                when (rentType) {
                    // This when has no else branch. A new RentTypeEnum constant would make it
                    // non-exhaustive and stop the build, unlike the other mappings here that fall
                    // back to UNDEFINED. A null rentType stays null.
                    RentTypeEnum.OWN -> OwnershipType.OWN
                    RentTypeEnum.RENT -> OwnershipType.RENT
                }
            }
        )
    }
}
