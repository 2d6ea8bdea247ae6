/*
 * Turns an API action payload into a registration extra. Camera data becomes a CameraExtraModel
 * and payment requisites become PaymentRequisitesExtraData. Anything else, null included, becomes
 * EmptyExtraModel. The extra argument is never read.
 */
package app.registration.mapper

import camera.MaskType
import mapping.BaseMapper
import registration.extras.CameraExtraModel
import registration.extras.CameraType
import registration.extras.EmptyExtraModel
import registration.extras.PaymentRequisitesExtraData
import registration.extras.RegistrationExtra
import ru.zennomex.api.v3.model.ActionCameraData
import ru.zennomex.api.v3.model.CameraMask
import ru.zennomex.api.v3.model.PaymentRequisitesData

class ActionCameraMapper() : BaseMapper<Any?, RegistrationExtra?> {

    override fun map(from: Any?, extra: RegistrationExtra?): RegistrationExtra =
        when (from) {
            is ActionCameraData -> {
                // A null or unlisted type falls back to OUT_APP, so it behaves like an explicit
                // OUT_APP.
                val cameraType = when (from.type) {
                    ActionCameraData.TypeEnum.IN_APP_BACK -> CameraType.IN_APP_BACK
                    ActionCameraData.TypeEnum.IN_APP_FRONT -> CameraType.IN_APP_FRONT
                    ActionCameraData.TypeEnum.OUT_APP -> CameraType.OUT_APP
                    else -> CameraType.OUT_APP
                }
                val mask = from.mask
                // Only a rectangle mask carries its ratio over
                val maskType = if (mask?.type == CameraMask.TypeEnum.RECTANGLE) {
                    // A rectangle mask with no ratio passes null here, not the no-argument form
                    // used below.
                    MaskType.ScaleMaskType(mask?.ratio?.toFloat())
                } else {
                    // A null mask and every non-rectangle type get the no-argument ScaleMaskType.
                    MaskType.ScaleMaskType()
                }
                CameraExtraModel(cameraType, from.icon, from.previewText, from.text, maskType)
            }
            is PaymentRequisitesData -> {
                // Both fields are copied as they stand, so null values stay null.
                PaymentRequisitesExtraData(from.bik, from.checkingAccount)
            }
            else -> EmptyExtraModel
        }
}
