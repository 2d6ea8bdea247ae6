package spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: ExoPlayer's SphericalGLSurfaceView with the members that the copied library code in
 * app.tasks.DispatchRunnable (kind 8) reads, which the library keeps private. The library runs its
 * own view; nothing in the app builds this.
 */
public final class SphericalSurfaceView {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }
}
