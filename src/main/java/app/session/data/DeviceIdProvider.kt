/*
 * Chooses how to obtain a device id from the saved value and the Android version. A saved id that
 * isValidId accepts is used as it is. Otherwise, API 26 and up read the Android id, API 23 to 25
 * first request the phone state permission and then read the device id, and older versions read
 * the device id directly. Every branch yields deviceIdSingle, which yj.k_2 combines with a
 * CallbackDispatcher over the resolver's ids.
 */
package app.session.data

import android.Manifest
import android.app.Activity
import android.os.Build
import app.lookup2.TitleProvider
import app.permission2.ParcelableValue
import app.permission2.PermissionRequest
import app.permission2.RationaleData
import deviceid.DeviceIdResolver
import driver.session.CallbackDispatcher
import lj.w_2
import ru.zennomex.driver.R

class DeviceIdProvider(
    val deviceIdProvider: DeviceIdResolver
) : TitleProvider {

    override fun loadTitle(activity: Activity): w_2<String> {
        var deviceId = deviceIdProvider.storage.getSavedDeviceId()
        val deviceIdSingle: w_2<String>
        if (!deviceIdProvider.isValidId(deviceId)) {
            val sdkInt = Build.VERSION.SDK_INT
            // O is API 26 and M is API 23; checking O first means newer devices never ask for the
            // phone permission.
            if (sdkInt >= Build.VERSION_CODES.O) {
                deviceId = deviceIdProvider.getAndroidId(activity)
                deviceIdSingle = w_2.p(deviceId)
            } else if (sdkInt >= Build.VERSION_CODES.M) {
                // Both rationales share the phone state title; the first shows the authorization
                // text and the second the text that points the user to settings.
                val phoneStatePermission = PermissionRequest.StepRequest(
                    Manifest.permission.READ_PHONE_STATE,
                    RationaleData(
                        ParcelableValue.ParcelableInt(R.string.authorization_phone_permission_rational),
                        ParcelableValue.ParcelableInt(R.string.phone_state_permission_rationale_title),
                        null, null),
                    RationaleData(
                        ParcelableValue.ParcelableInt(R.string.routing_to_settings_general_rationale_text),
                        ParcelableValue.ParcelableInt(R.string.phone_state_permission_rationale_title),
                        null, null
                    )
                )
                // Reads the id once the phone state permission has been granted.
                deviceIdSingle = w_2.of(deviceIdProvider.requestingPermissionUseCase.request(phoneStatePermission)
                    .toSingle { deviceIdProvider.getDeviceId(activity) })
            } else {
                deviceId = deviceIdProvider.getDeviceId(activity)
                deviceIdSingle = w_2.p(deviceId)
            }
        } else {
            deviceIdSingle = w_2.p(deviceId)
        }
        return yj.k_2(deviceIdSingle, CallbackDispatcher(deviceIdProvider.ids))
    }
}
