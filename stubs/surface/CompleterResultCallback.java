package surface;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Stand-in (camera3.DispatchAdapter kind 3): the callback CameraX's TextureViewImpl hands
 * provideSurface: it settles the completer with the surface request's result.
 */
public final class CompleterResultCallback implements Consumer<SurfaceRequest.Result> {
    private final CallbackToFutureAdapter.Completer completer;

    public CompleterResultCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
