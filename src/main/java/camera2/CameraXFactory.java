package camera2;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.Set;

import app.camera2.g0_2;

import app.util2.f_2;

public final class CameraXFactory implements f_2.a_2 {
    public static final CameraXFactory INSTANCE = new CameraXFactory();

    @Override
    public final f_2 a(Context context, Object config, Set set) throws InitializationException {
        try {
            return new g0_2(context, config, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
