/*
 * Opens the phone dialer for a number. Before dialing it checks that a context exists, the number
 * is not blank and the SIM is ready. A missing TelephonyManager or an unready SIM gets a toast
 * instead of a dial. Bad arguments and failed launches are logged through Logger2 and then thrown.
 * A JvmStatic object exposes the dialer function and a package-installed check.
 */
package app.driver.support

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import app.callback.NullPointerReporter
import app.window.Toast2
import logging.Logger2
import ru.zennomex.driver.R

fun dialPhone(context: Context?, phone: String) {
    // A null context cannot show a toast or start the dialer, so it is logged and thrown.
    context ?: run {
        NullPointerException("Context is null").let {
            Logger2.instance.e(it)
            throw it
        }
    }
    if (phone.isBlank()) {
        IllegalArgumentException("Phone is blank").let {
            Logger2.instance.e(it)
            throw it
        }
    }
    // This if/else yields whether dialing may go ahead. A missing service gives false, and so does
    // any SIM state other than SIM_STATE_READY, such as absent or PIN-locked.
    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    if (telephonyManager != null) {
        val simState = telephonyManager.simState
        if (simState != TelephonyManager.SIM_STATE_READY) {
            // The exception is only logged, not thrown, so the user still sees the toast.
            IllegalStateException("SIM not ready, state is $simState").let {
                Logger2.instance.e(it)
            }
            false
        } else {
            true
        }
    } else {
        NullPointerReporter.reportNullMessage(
            "System service TelephonyManager is null",
            Logger2.instance
        )
        false
    }.let {
        if (it) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                    // Needed because the context may not be an Activity, and starting an activity
                    // from such a context without a new task fails.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("tel:$phone")
                })
            } catch (e: Exception) {
                // The failure is wrapped with a message, logged, and rethrown to the caller.
                Exception(
                    "Error starting dial activity",
                    e
                ).let {
                    Logger2.instance.e(it)
                    throw it
                }
            }
        } else {
            Toast2.makeText(context, context.getString(R.string.telephony_is_not_supported), Toast.LENGTH_SHORT)
                .toast.show()
        }
    }
}

/**
 * Any exception, including NameNotFoundException for an absent package, gives false.
 */
fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }
}

/** The functions above under the name their callers use: DialerUtils.dialPhone, DialerUtils.isPackageInstalled. */
object DialerUtils {
    @JvmStatic
    fun dialPhone(context: Context?, phone: String) = app.driver.support.dialPhone(context, phone)

    @JvmStatic
    fun isPackageInstalled(packageManager: PackageManager, packageName: String) = packageManager.isPackageInstalled(packageName)
}
