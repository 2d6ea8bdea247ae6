package androidx.emoji2.text;

/**
 * Stand-in (app.camera2.TaskRunnable kind 2): EmojiCompat under its shortened name, with the members
 * the copied loader reads: h_2 the loader callback (a onFailed), c_2 the config (a its metadata
 * loader), g_2 the metadata loader (a load). emoji2 runs its own; nothing in the app builds this.
 */
public class d_2 {
    public abstract static class h_2 {
        public abstract void a(Throwable error);
    }

    public interface g_2 {
        void a(h_2 callback);
    }

    public abstract static class c_2 {
        public final g_2 a;

        protected c_2(g_2 metadataLoader) {
            this.a = metadataLoader;
        }
    }
}
