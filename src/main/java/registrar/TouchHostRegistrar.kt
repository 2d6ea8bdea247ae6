package registrar

import android.app.Activity
import app.sdk.FmsTokenCallbackRunner
import com.google.android.gms.tasks.OnSuccessListener

/** Hands the push token, once Firebase gives it to the auth screen, to the SDK's callbacks waiting for it. */
class TouchHostRegistrar(private val activity: Activity) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        activity.runOnUiThread(FmsTokenCallbackRunner(token))
    }
}
