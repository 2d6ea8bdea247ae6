package app.layout2;

public final class WriterUtils {
    /**
     * Calls endReplaceableGroup() twice, endNode() once, then endReplaceableGroup() twice. Keep both this order and the counts.
     */
    public static void resetWriter(androidx.compose.runtime.Composer writer) {
        for (int i = 0; i < 2; i++) {
            writer.endReplaceableGroup();
        }
        writer.endNode();
        for (int i = 0; i < 2; i++) {
            writer.endReplaceableGroup();
        }
    }
}
