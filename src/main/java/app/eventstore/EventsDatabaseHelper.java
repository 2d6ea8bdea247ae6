/*
 * Defines a SQLite database of collected events with two tables: tmp_events, whose rows are
 * addressed by rowid, and perm_events, whose rows are keyed by event_id. It also holds the SQL
 * text for working on them. The static strings are built once at class load, and the caller binds
 * their ? placeholders in the order they appear. The two static methods splice their arguments
 * straight into the query text. onCreate creates the tables and indexes on first open.
 */
package app.eventstore;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.camera.core.c0_2;

import java.util.Locale;

public class EventsDatabaseHelper extends SQLiteOpenHelper {
    public static final String markTmpEventIntervalEnd;
    public static final String countTmpEvents;
    public static final String countPermEvents;
    public static final String deleteTmpEventByRowId;
    public static final String deletePermEventByKey;
    public static final String deleteTmpEventsByRowIdRange;

    public static final String clearPermEvents;
    public static final String clearTmpEvents;
    public static final String insertTmpEvent;
    public static final String insertPermEvent;
    public static final String updatePermEventCount;

    public static final String updatePermEventValue;
    public static final String updatePermEventAggregates;
    public static final String maxTmpRowId;

    static {
        deleteTmpEventByRowId = String.format(Locale.US, "DELETE FROM %s WHERE %s = ?", new Object[]{"tmp_events", "rowid"});
        // Both bounds are inclusive: binding 3 and 5 deletes rowids 3, 4 and 5.
        deleteTmpEventsByRowIdRange = String.format(Locale.US, "DELETE FROM %s WHERE %s >= ? AND %s <= ?", new Object[]{"tmp_events", "rowid", "rowid"});
        // Deletes the ? oldest perm_events by timestamp; for example, a bound 50 removes the first
        // 50 rows in timestamp order.
        deleteOldestPermEvents = String.format(Locale.US, "DELETE FROM %s WHERE %s IN (SELECT %s FROM %s ORDER BY %s ASC LIMIT ?)", new Object[]{"perm_events", "event_id", "event_id", "perm_events", "timestamp"});
        deletePermEventByKey = String.format(Locale.US, "DELETE FROM %s WHERE %s = ?", new Object[]{"perm_events", "key"});
        clearPermEvents = String.format(Locale.US, "DELETE FROM %s", new Object[]{"perm_events"});
        clearTmpEvents = String.format(Locale.US, "DELETE FROM %s", new Object[]{"tmp_events"});
        // Takes ten values in the listed column order; interval_end stays NULL until
        // markTmpEventIntervalEnd sets it.
        insertTmpEvent = String.format(Locale.US, "INSERT INTO %s (%s, %s, %s, %s, %s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"tmp_events", "session_id", "key", "value", "sum_long_value", "max_long_value", "min_long_value", "timestamp", "count", "internal", "metadata"});
        insertPermEvent = String.format(Locale.US, "INSERT INTO %s (%s, %s, %s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"perm_events", "event_id", "key", "value", "sum_long_value", "max_long_value", "min_long_value", "timestamp", "count"});
        // Binds the increment, the new timestamp, then event_id.
        updatePermEventCount = String.format(Locale.US, "UPDATE %s SET %s = %s + ?, %s = ? WHERE %s = ?", new Object[]{"perm_events", "count", "count", "timestamp", "event_id"});
        // Binds value, timestamp and key; count resets to 1 and the aggregates are cleared on
        // every row with that key.
        updatePermEventValue = String.format(Locale.US, "UPDATE %s SET %s = ?, %s = ?, %s = 1, %s = NULL, %s = NULL, %s = NULL WHERE %s = ?", new Object[]{"perm_events", "value", "timestamp", "count", "sum_long_value", "max_long_value", "min_long_value", "key"});
        // Binds the count delta, sum delta, max and min candidates, timestamp and event_id. For
        // example, a row with count 2, sum 10, max 7 and min 3, bound with 1, 5, 5, 5, becomes
        // count 3, sum 15, max 7, min 3. A stored NULL aggregate stays NULL, because in SQLite
        // addition and multi-argument MAX/MIN return NULL on any NULL input.
        updatePermEventAggregates = String.format(Locale.US, "UPDATE %s SET %s = %s + ?, %s = %s + ?, %s = MAX(%s, ?), %s = MIN(%s, ?), %s = ? WHERE %s = ?", new Object[]{"perm_events", "count", "count", "sum_long_value", "sum_long_value", "max_long_value", "max_long_value", "min_long_value", "min_long_value", "timestamp", "event_id"});
        countTmpEvents = String.format(Locale.US, "SELECT COUNT(*) FROM %s", new Object[]{"tmp_events"});
        countPermEvents = String.format(Locale.US, "SELECT COUNT(*) FROM %s", new Object[]{"perm_events"});
        maxTmpRowId = String.format(Locale.US, "SELECT MAX(%s) FROM %s", new Object[]{"rowid", "tmp_events"});
        markTmpEventIntervalEnd = String.format(Locale.US, "UPDATE %s SET %s = 1 WHERE %s = ?", new Object[]{"tmp_events", "interval_end", "rowid"});
    }

    public static final String deleteOldestPermEvents;

    /**
     * EventStorage's switch over its statement kinds: a kind's ordinal maps to its own int (ordinal 0 is case 1).
     */
    public static final class StatementCases {
        public static final int[] INDEX = c0_2.statementValues();
    }

    public EventsDatabaseHelper(Context context) {
        // Version 1 and a null cursor factory, which selects the default cursors.
        super(context, "collected_events.db", null, 1, new DatabaseErrorHandler() {
            // Corruption is ignored, so the database file is kept.
            @Override
            public void onCorruption(SQLiteDatabase sQLiteDatabase) {

            }
        });
    }

    public static String selectTmpEventsLimit(int limit) {
        // rowid is named explicitly because SELECT * leaves it out. Rows come oldest timestamp
        // first, with ties broken by rowid, and limit is spliced in as a decimal formatted with
        // Locale.US.
        return String.format(Locale.US, "SELECT %s, * FROM %s ORDER BY %s, %s ASC LIMIT %d", new Object[]{"rowid", "tmp_events", "timestamp", "rowid", Integer.valueOf(limit)});
    }

    public static String selectPermEventsByKeyValue(String key, String value) {
        // A null key selects every row and ignores value.
        if (key == null) {
            return String.format(Locale.US, "SELECT * FROM %s ORDER BY %s ASC", new Object[]{"perm_events", "timestamp"});
        } else if (value != null) {
            // Each embedded double quote is doubled before the text is wrapped in quotes, so a"b
            // becomes "a""b".
            return String.format(Locale.US, "SELECT * FROM %s WHERE %s = \"%s\" AND %s = \"%s\" ORDER BY %s ASC", new Object[]{"perm_events", "key", key.replace("\"", "\"\""), "value", value.replace("\"", "\"\""), "timestamp"});
        } else {
            // A null value means no value filter at all, not a match on NULL.
            return String.format(Locale.US, "SELECT * FROM %s WHERE %s = \"%s\" ORDER BY %s ASC", new Object[]{"perm_events", "key", key.replace("\"", "\"\""), "timestamp"});
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // There is no primary key, so tmp_events rows are addressed by SQLite's implicit rowid,
        // which the tmp statements use.
        sQLiteDatabase.execSQL("CREATE TABLE tmp_events (session_id TEXT NOT NULL, key TEXT NOT NULL, value TEXT, sum_long_value INTEGER, max_long_value INTEGER, min_long_value INTEGER, timestamp INTEGER NOT NULL, count INTEGER NOT NULL, internal INTEGER NOT NULL, metadata TEXT, interval_end INTEGER )");
        sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS tmp_events_by_timestamp ON tmp_events (timestamp)");
        sQLiteDatabase.execSQL("CREATE TABLE perm_events (event_id TEXT NOT NULL, key TEXT NOT NULL, value TEXT, sum_long_value INTEGER, max_long_value INTEGER, min_long_value INTEGER, timestamp INTEGER NOT NULL, count INTEGER NOT NULL, PRIMARY KEY (event_id))");
        sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS perm_events_by_timestamp ON perm_events (timestamp)");
        // Serves the key lookups in deletePermEventByKey, updatePermEventValue and
        // selectPermEventsByKeyValue.
        sQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS perm_events_by_key ON perm_events (key)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }
}
