package app.ui.bubble

import android.view.View
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import ru.zennomex.driver.R

/**
 * Base of the registration chat rows that show the reply buttons of an action group.
 */
abstract class BaseActionViewHolder(val actionItemView: View) : BaseRegistrationViewHolder(actionItemView) {

    abstract fun bind(replyModel: RegistrationActionGroupForReplyModel)

    /**
     * The button text of an action type.
     */
    fun getActionText(type: RegistrationAction2): String = actionItemView.resources.getString(
        when (type) {
            RegistrationAction2.CHOOSE_ANOTHER_CITY -> R.string.registration_action_choose_another_city
            RegistrationAction2.CONFIRM_CITY_YES -> R.string.registration_action_confirm_city_yes
            RegistrationAction2.HAVE_CAR -> R.string.registration_action_have_car
            RegistrationAction2.NEED_CAR -> R.string.registration_action_need_car
            RegistrationAction2.OPEN_CAMERA -> R.string.registration_action_open_camera
            RegistrationAction2.HAVE_ALL_DOCUMENTS -> R.string.registration_action_have_all_documents
            RegistrationAction2.CONFIRM_OFFER -> R.string.registration_action_confirm_offer
            RegistrationAction2.RECOGNITION_PERSONAL_SUCCESS -> R.string.registration_action_recognition_personal_success
            RegistrationAction2.RECOGNITION_PERSONAL_FAIL -> R.string.registration_action_recognition_personal_fail
            RegistrationAction2.RECOGNITION_CAR_SUCCESS -> R.string.registration_action_recognition_car_success
            RegistrationAction2.RECOGNITION_CAR_FAIL -> R.string.registration_action_recognition_car_fail
            RegistrationAction2.APPLY_FOR_CAR_RENT -> R.string.registration_action_apply_for_car_rent
            RegistrationAction2.GET_RENT_CAR -> R.string.registration_action_get_rent_car
            RegistrationAction2.LOG_OUT -> R.string.registration_action_log_out
            RegistrationAction2.FINISH_COMPLETE_REGISTRATION -> R.string.registration_action_finish_complete_registration
            RegistrationAction2.DELIVERY -> R.string.registration_action_delivery
            RegistrationAction2.REQUEST_LICENCE -> R.string.registration_action_request_licence
            RegistrationAction2.WANT_TAXI -> R.string.registration_action_want_taxi
            RegistrationAction2.WANT_DELIVERY -> R.string.registration_action_want_delivery
            RegistrationAction2.PARTNER -> R.string.registration_action_partner
            RegistrationAction2.CHOOSE_COUNTRY -> R.string.registration_action_choose_country
            RegistrationAction2.INPUT_REFERRAL_CODE -> R.string.registration_action_input_referral_code
            RegistrationAction2.NOT_HAVE_REFERRAL_CODE -> R.string.registration_action_not_have_referral_code
            RegistrationAction2.WITH_PARTNER_MODE -> R.string.registration_action_with_partner_mode
            RegistrationAction2.SELF_EMPLOYED_MODE -> R.string.registration_action_self_employed_mode
            RegistrationAction2.CONFIRM_OFFER_SELF_EMPLOYED -> R.string.registration_action_confirm_offer_self_employed
            RegistrationAction2.FILL_LATER -> R.string.registration_action_fill_later
            RegistrationAction2.FILL_NOW -> R.string.registration_action_fill_now
            RegistrationAction2.OPEN_TAX_APP -> R.string.registration_action_open_tax_app
            RegistrationAction2.RE_CHECK_STATUS_REGISTRATION -> R.string.registration_action_re_check_status_registration
            RegistrationAction2.CHECK_REGISTRATION_TAX_APP -> R.string.registration_action_check_registration_tax_app
            RegistrationAction2.CONFIRM_REGISTRATION_ADDRESS -> R.string.registration_action_confirm_registration_address
            RegistrationAction2.CONFIRM_BIND_INSTRUCTION -> R.string.registration_action_confirm_bind_instruction
            RegistrationAction2.CONFIRM_BIND_YES -> R.string.registration_action_confirm_bind_yes
            RegistrationAction2.REPEAT_BIND -> R.string.registration_action_repeat_bind
            RegistrationAction2.UNDEFINED -> R.string.registration_action_undefined
        }
    )

    /**
     * The data that goes with a tapped action: the city name when the city is confirmed, the
     * action itself when another city is to be chosen, else nothing.
     */
    fun buildReply(actionGroup: RegistrationActionGroupModel, action: RegistrationActionModel): Any? =
        when (action.type) {
            RegistrationAction2.CONFIRM_CITY_YES -> actionGroup.city?.name
            RegistrationAction2.CHOOSE_ANOTHER_CITY -> action
            else -> null
        }
}
