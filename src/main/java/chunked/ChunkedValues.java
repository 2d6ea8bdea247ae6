package chunked;

import ru.zennomex.api.v2.model.Chunked;

/** The one shared empty Chunked, which the suggest filters compare with by reference. */
public final class ChunkedValues {
    public static final Chunked EMPTY = new Chunked();

    private ChunkedValues() {
    }
}
