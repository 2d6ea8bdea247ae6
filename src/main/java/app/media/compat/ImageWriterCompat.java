package app.media.compat;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import strings.IndexKeyFormat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Compat helpers for creating {@link android.media.ImageWriter} instances.
 */
public final class ImageWriterCompat {
    /**
     * Creates a new ImageWriter for the given `surface`. On API 29 and above the platform
     * factory method is called directly, on API 26 to 28 it is invoked via reflection.
     *
     * @param surface   The destination Surface.
     * @param maxImages The maximum number of images.
     * @param format    The format of the images written to the surface.
     * @return A new ImageWriter instance.
     * @throws RuntimeException If the API level is below 26 or the reflective call fails.
     */
    public static ImageWriter newImageWriter(Surface surface, int maxImages, int format)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29 and above the public factory is called directly, so the reflective path is
        // only reached on API 26 to 28.
        if (sdkInt >= 29)
            return ImageWriter.newInstance(surface, maxImages, format);
        // Below API 26 this fails before any reflection is touched; the message carries the actual
        // SDK level.
        if (sdkInt < 26)
            throw new RuntimeException(
                    IndexKeyFormat.format("Unable to call newInstance(Surface, int, int) on API ", sdkInt, ". Version 26 or higher required."));
        Method method = ImageWriterReflection.newInstanceMethod;
        ReflectiveOperationException exception = null;
        if (sdkInt >= 26)
            try
            {
                // Static method, so the receiver is null; the int arguments are boxed for the
                // reflective call.
                Object  imageWriter = ImageWriterReflection.newInstanceMethod.invoke(null, surface, maxImages, format);
                // A null result fails here with NullPointerException instead of being returned to
                // callers as an ImageWriter.
                Objects.requireNonNull(imageWriter);
                return (ImageWriter)imageWriter;
            }
            catch (IllegalAccessException | InvocationTargetException e)
            {
                exception = e;
            }
        // Reached only when the reflective call threw; the caught exception is kept as the cause.
        throw new RuntimeException(
                "Unable to invoke newInstance(Surface, int, int) via reflection.", exception);
    }
}
