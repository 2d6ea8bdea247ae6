package app.layout2;

public final class WriterUtils {
    /**
     * Calls N() twice, q() once, then N() twice. Keep both this order and the counts.
     */
    public static void resetWriter(a1.g_2 writer) {
        for (int i = 0; i < 2; i++) {
            writer.N();
        }
        writer.q();
        for (int i = 0; i < 2; i++) {
            writer.N();
        }
    }
}
