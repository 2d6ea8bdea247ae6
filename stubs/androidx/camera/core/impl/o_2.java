package androidx.camera.core.impl;

/**
 * Stand-in (camera3.Camera2ControlSession): CameraX's Config under its shortened name, with b_2 its
 * option matcher as the copied class names it. The copy keeps no matcher body, so b_2 forces no
 * member (as a0_2.a_2). CameraX runs its own; nothing in the app builds this.
 */
public interface o_2 {
    interface b_2 {
    }
}
