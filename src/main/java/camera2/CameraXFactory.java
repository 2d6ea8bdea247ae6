/*
 * Supplies CameraX with its device surface manager. INSTANCE is a shared provider whose
 * newInstance builds a fresh Camera2DeviceSurfaceManager from the context, config and string set
 * on every call. A CameraUnavailableException thrown while building it is rethrown wrapped in
 * InitializationException, the exception the method declares.
 */
package camera2;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.Set;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

public final class CameraXFactory implements CameraDeviceSurfaceManager.Provider {
    public static final CameraXFactory INSTANCE = new CameraXFactory();

    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object config, Set<String> set) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, config, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
