/*
 * Room data-access code for support-log messages in table message and their key/value contexts in
 * table message_context. Two insertion adapters bind entity fields to positional parameters in the
 * same order as the column lists. An id of 0 becomes NULL through nullif, so SQLite assigns a new
 * row id. Inserts run inside transactions, so they are written completely or not at all.
 * fillMessageContexts fills lists already keyed by message id with their context rows, querying at
 * most 999 ids at once. MessageQueryTask builds that map and reads the results.
 */
package app.support.log;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.zennomex.driver.data.db.supportLog.LogMessage;

import ru.zennomex.driver.data.db.supportLog.LogMessageContext;

public final class LogMessageDao implements LogDao {
    /**
     * Used here for thread checks and transactions. MessageQueryTask also queries it directly.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LogMessage> insertMessageAdapter;
    public final EntityInsertionAdapter<LogMessageContext> insertContextAdapter;

    public LogMessageDao(RoomDatabase database) {
        this.database = database;
        this.insertMessageAdapter = new EntityInsertionAdapter<LogMessage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogMessage value) {
                // A null message is stored as SQL NULL instead of passing null to bindString.
                if (value.message == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.message);
                }
                if (value.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.type);
                }
                // A long is bound without a null check. Example: id 0 goes through nullif, turns
                // into NULL, and gets a new row id. Id 42 asks for row 42, and if that row exists,
                // OR ABORT raises an error.
                statement.bindLong(3, value.id);
            }

            @Override
            public String createQuery() {
                // The parameter numbers 1 to 3 match the order of the column list.
                return "INSERT OR ABORT INTO `message` (`message`,`type`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };

        this.insertContextAdapter = new EntityInsertionAdapter<LogMessageContext>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogMessageContext value) {
                // The parent message id is stored as given, with no check here that the message
                // row exists.
                statement.bindLong(1, value.messageId);
                if (value.key == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.key);
                }
                if (value.value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.value);
                }
                // As with messages, an id of 0 means the database picks the row id.
                statement.bindLong(4, value.id);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `message_context` (`message_id`,`key`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
    }

    @Override
    public long insertMessage(LogMessage message) {
        database.assertNotSuspendingTransaction();
        // Room throws if this runs on the main thread, unless the database allows main-thread
        // queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The adapter acquires the shared statement, binds, inserts and releases it on every path.
            long oledId = insertMessageAdapter.insertAndReturnId(message);
            // Marking success before endTransaction lets it commit. If the insert throws, this
            // line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
            // Returns the row id SQLite assigned, which MessageQueryTask later uses as the report
            // timestamp.
            return oledId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertContextSubtask(List<LogMessageContext> contexts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element rolls back every
            // element in the list.
            insertContextAdapter.insert(contexts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keys are message ids and values are lists that receive the matching context rows. Rows are
     * appended and existing entries are kept. The caller owns the lists and reads them after the
     * call returns.
     */
    public final void fillMessageContexts(final LongSparseArray<ArrayList<LogMessageContext>> contextMap) {
        // An empty map needs no query, and an IN list with no items would not be valid SQL.
        if (contextMap.size() == 0) {
            return;
        }
        // Maps larger than 999 are split so one statement never binds more than 999 parameters,
        // the classic SQLite variable limit. Example: 2500 ids are queried as 999, 999 and 502.
        if (contextMap.size() > 999) {
            LongSparseArray<ArrayList<LogMessageContext>> chunk = new LongSparseArray<>(999);
            final int chunkMaxCount = 999;

            int itemInChunkCount = 0;
            final int sampleBackgroundCacheSize = contextMap.size();

            for (int i = 0; i < sampleBackgroundCacheSize; i++) {
                // Each chunk shares its list objects with the full map, so rows added through a
                // chunk appear in the caller's lists.
                chunk.put(contextMap.keyAt(i), contextMap.valueAt(i));

                itemInChunkCount++;
                if (itemInChunkCount == chunkMaxCount) {
                    // A full chunk is queried at once through the small-map path below, then a new
                    // chunk is started.
                    fillMessageContexts(chunk);
                    chunk = new LongSparseArray<>(999);
                    itemInChunkCount = 0;
                }
            }
            // Queries the ids left after the last full chunk.
            if (itemInChunkCount > 0) {
                fillMessageContexts(chunk);
            }
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String queryMessages = "SELECT `message_id`,`key`,`value`,`id` FROM `message_context` WHERE `message_id` IN (";
        stringBuilder.append(queryMessages);

        final int sampleBackgroundCacheSize = contextMap.size();
        // Adds one comma-separated placeholder per id; for example, 3 gives "?,?,?".
        StringUtil.appendPlaceholders(stringBuilder, sampleBackgroundCacheSize);

        queryMessages = ")";

        stringBuilder.append(queryMessages);

        final String contextQuery = stringBuilder.toString();
        // One bound argument for each placeholder.
        final int stmtArgNum = 0 + sampleBackgroundCacheSize;
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(contextQuery, stmtArgNum);

        // SQLite parameter numbers start at 1.
        int columnIndex = 1;

        for (int i = 0; i < contextMap.size(); i++) {
            long messageKey = contextMap.keyAt(i);
            // Ids are bound in key order, matching the placeholders.
            stmt.bindLong(columnIndex, messageKey);
            columnIndex++;
        }

        final Cursor cursor = DBUtil.query(database, stmt, false, null);
        try {
            final int messageIdIndex = CursorUtil.getColumnIndex(cursor, "message_id");
            // Without a message_id column, rows cannot be matched to lists, so nothing is added.
            // The finally block still closes the cursor.
            if (messageIdIndex == -1) {
                return;
            }
            final int messageIdIndex2 = CursorUtil.getColumnIndex(cursor, "message_id");
            final int valueIndex = CursorUtil.getColumnIndex(cursor, "key");
            final int dataIndex = CursorUtil.getColumnIndex(cursor, "value");
            final int blobIndex = CursorUtil.getColumnIndex(cursor, "id");

            while (cursor.moveToNext()) {
                // Each row goes only into the list of its own message id, found from the row's
                // message_id.
                final ArrayList<LogMessageContext> contexts = contextMap.get(cursor.getLong(messageIdIndex));
                if (contexts != null) {
                    final String data;
                    final LogMessageContext item;
                    final long messageId;

                    // A missing column falls back to 0 or null instead of throwing, unlike a
                    // getColumnIndexOrThrow lookup.
                    if (messageIdIndex2 == -1) {
                        messageId = 0L;
                    } else {
                        messageId = cursor.getLong(messageIdIndex2);
                    }
                    final String value;
                    if (valueIndex == -1) {
                        value = null;
                    } else {
                        value = cursor.getString(valueIndex);
                    }
                    if (dataIndex == -1) {
                        data = null;
                    } else {
                        data = cursor.getString(dataIndex);
                    }
                    item = new LogMessageContext(messageId, value, data);
                    // Without an id column, the item keeps the id set by its constructor.
                    if (blobIndex != -1) {
                        item.id = cursor.getLong(blobIndex);
                    }
                    contexts.add(item);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
    }
}
