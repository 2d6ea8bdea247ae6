package chunks

import ru.zennomex.api.v2.model.Chunked

/** Keeps the latest chunk description loaded from the server (EventConsumer kind 12). Nothing creates one yet. */
class ChunkedLoader {
    @JvmField var chunked: Chunked = EMPTY_CHUNKED

    companion object {
        /** What the loader holds before the first load. */
        @JvmField val EMPTY_CHUNKED = Chunked()
    }
}
