package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

/**
 * Stand-in (camera3.DispatchAdapter kind 3): CameraX's TextureViewImpl (package-private) under its
 * shortened name, with g its pending surface request. CameraX runs its own; nothing in the app
 * builds this.
 */
public class e_2 {
    public SurfaceRequest g;
}
