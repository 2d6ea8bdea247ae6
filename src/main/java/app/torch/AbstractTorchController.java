/*
 * Common gate checks for the torch controllers: an activity passes only when the CAMERA permission
 * is granted, and a context passes when ContextExtKt.hasCameraFlash returns true. Subclasses
 * supply start and stop.
 */
package app.torch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import android.ext.ContextExtKt;
import androidx.core.content.ContextCompat;
import app.lifecycle.ActivityGate;

public abstract class AbstractTorchController implements ActivityGate {

    @Override
    public boolean isActivityAllowed(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isContextAllowed(Context context) {
        return ContextExtKt.hasCameraFlash(context);
    }
}
