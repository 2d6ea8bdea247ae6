package app.media.compat;

import android.media.ImageWriter;
import android.view.Surface;

import java.lang.reflect.Method;

/**
 * ImageWriter's newInstance(Surface, int, int), looked up once for the API 26 to 28 path of
 * ImageWriterCompat; null where the platform has no such method.
 */
final class ImageWriterReflection {
    static final Method newInstanceMethod = lookUp();

    private ImageWriterReflection() {
    }

    private static Method lookUp() {
        try {
            return ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
