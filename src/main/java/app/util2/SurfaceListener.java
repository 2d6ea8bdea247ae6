/*
 * Callback contract with three notifications: a ready Surface with its format, an ImageProxyBundle
 * configuration, and a new Size.
 */
package app.util2;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.ImageProxyBundle;

public interface SurfaceListener {
    void onSurfaceReady(Surface surface, int format);

    void onConfigured(ImageProxyBundle configuration);

    void onResolutionChanged(Size size);
}
