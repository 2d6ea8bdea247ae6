package app.util2;

import android.util.Size;
import android.view.Surface;

/**
 * Callbacks for surface readiness, configuration and resolution changes.
 */
public interface SurfaceListener {
    void onSurfaceReady(Surface surface, int format);

    void onConfigured(u_2 configuration);

    void onResolutionChanged(Size size);
}
