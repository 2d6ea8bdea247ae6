package androidx.camera.core.impl;

/**
 * Stand-in (ParcelableParser's library-internal kinds): a CameraX internal under its shortened
 * name. a_2 is the marker its callback classes implement; b_2 the state whose two flags b and c
 * they read. Nothing in the app builds these; CameraX runs its own code.
 */
public final class a0_2 {
    private a0_2() {
    }

    public interface a_2 {
    }

    public static final class b_2 {
        public boolean b;
        public boolean c;
    }
}
