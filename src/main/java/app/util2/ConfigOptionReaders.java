/*
 * Seven static helpers, each passing one distinct static field of b0_2 to the config's d method
 * and returning the result under the helper's declared type. The six object getters pass null as
 * the second argument, while getTargetRotation passes its caller's int. The class holds no state,
 * so the helpers can be called in any order.
 */
package app.util2;

// The passed default values are not used: a missing option yields null, except for the rotation.
public final class ConfigOptionReaders {
    public static u3.b_2 getSessionConfig(androidx.camera.core.impl.b0_2 config, u3.b_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.r, null);
    }

    public static androidx.camera.core.s_2 getPreviewConfig(androidx.camera.core.impl.b0_2 config,
            androidx.camera.core.s_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.q, null);
    }

    public static androidx.camera.core.impl.m_2.b_2 getImageCaptureConfig(androidx.camera.core.impl.b0_2 config,
            androidx.camera.core.impl.m_2.b_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.o, null);
    }

    public static androidx.camera.core.impl.m_2 getAnalysisConfig(androidx.camera.core.impl.b0_2 config,
            androidx.camera.core.impl.m_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.m, null);
    }

    public static androidx.camera.core.impl.x_2 getVideoConfig(androidx.camera.core.impl.b0_2 config,
            androidx.camera.core.impl.x_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.l, null);
    }

    public static androidx.camera.core.impl.x_2.d_2 getUseCaseConfig(androidx.camera.core.impl.b0_2 config,
            androidx.camera.core.impl.x_2.d_2 defaultValue) {
        return config.d(androidx.camera.core.impl.b0_2.n, null);
    }

    /**
     * defaultRotation is autoboxed to Integer for the call, and intValue turns the returned
     * Integer back into a primitive int, so a null result here would throw NullPointerException.
     */
    public static int getTargetRotation(androidx.camera.core.impl.b0_2 config, int defaultRotation) {
        return config.d(androidx.camera.core.impl.b0_2.p, defaultRotation).intValue();
    }
}
