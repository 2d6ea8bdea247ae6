package util;

import java.util.HashMap;

/** Puts four layout tag / layout id pairs into a data binding mapper's tag table. */
public final class LayoutRegistrar {
    private LayoutRegistrar() {
    }

    public static void register(int id1, HashMap<String, Integer> tags, String tag1, int id2, String tag2,
            int id3, String tag3, int id4, String tag4) {
        tags.put(tag1, id1);
        tags.put(tag2, id2);
        tags.put(tag3, id3);
        tags.put(tag4, id4);
    }
}
