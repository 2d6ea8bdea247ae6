package db;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

/**
 * Stand-in (ParcelableParser's library-internal kinds): the datatransport SQLite event store's
 * package-private members under their shortened names. f the default encoding, z runs a reader
 * over a cursor and closes it, b_2 the reader.
 */
public final class m_2 {
    public static final Encoding f = Encoding.of("proto");

    private m_2() {
    }

    public static <T> T z(Cursor cursor, b_2<Cursor, T> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface b_2<T, U> {
        U apply(T input);
    }
}
