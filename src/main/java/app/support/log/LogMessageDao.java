package app.support.log;

import android.database.Cursor;

import java.util.ArrayList;

import i0.LongSparseArray;

import r4.RoomDatabase;

import r4.EntityInsertionAdapter;

import r4.RoomSQLiteQuery;

import t4.CursorUtil;

import t4.DBUtil;

import t4.StringUtil;

import u4.SupportSQLiteStatement;

import ru.zennomex.driver.data.db.supportLog.LogMessage;

import ru.zennomex.driver.data.db.supportLog.LogMessageContext;

/**
 * Room-style access to the support log tables `message` and `message_context`.
 */
public final class LogMessageDao implements LogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LogMessage> insertMessageAdapter;
    public final EntityInsertionAdapter<LogMessageContext> insertContextAdapter;

    public LogMessageDao(RoomDatabase database) {
        this.database = database;
        this.insertMessageAdapter = new EntityInsertionAdapter<LogMessage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogMessage value) {
                // A null field takes a separate bind call from a set one. Indexes follow the
                // column order in createQuery.
                if (value.message == null) {
                    statement.f1(1);
                } else {
                    statement.F0(1, value.message);
                }
                if (value.type == null) {
                    statement.f1(2);
                } else {
                    statement.F0(2, value.type);
                }
                statement.S0(3, value.id);
            }

            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL instead of the literal 0. A clash aborts the
                // insert.
                return "INSERT OR ABORT INTO `message` (`message`,`type`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };

        this.insertContextAdapter = new EntityInsertionAdapter<LogMessageContext>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogMessageContext value) {
                statement.S0(1, value.messageId);
                if (value.key == null) {
                    statement.f1(2);
                } else {
                    statement.F0(2, value.key);
                }
                if (value.value == null) {
                    statement.f1(3);
                } else {
                    statement.F0(3, value.value);
                }
                statement.S0(4, value.id);
            }

            @Override
            public String createQuery() {
                // Same rule as for messages: an id of 0 is written as NULL.
                return "INSERT OR ABORT INTO `message_context` (`message_id`,`key`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
    }

    @Override
    public long insertMessage(LogMessage message) {
        database.b();
        database.a();
        database.h();
        try {
            long oledId;
            SupportSQLiteStatement statement = insertMessageAdapter.a();
            // On failure the statement is handed back through c() and the error is rethrown.
            try {
                insertMessageAdapter.bind(statement, message);
                oledId = statement.s0();
            } catch (Throwable e) {
                insertMessageAdapter.c(statement);
                throw e;
            }
            // the shared statement is released back to the adapter on success
            if (statement == insertMessageAdapter.c) {
                insertMessageAdapter.a_5.set(false);
            }
            // m() is reached only after a successful insert; i() runs on every path.
            database.m();
            return oledId;
        } finally {
            database.i();
        }
    }

    /**
     * Appends the matching context rows to each list in the map. The lists must already be
     * present; rows whose message_id has no entry are skipped.
     */
    public final void fillMessageContexts(final LongSparseArray<ArrayList<LogMessageContext>> contextMap) {
        if (contextMap.m() == 0) {
            return;
        }
        // One parameter is bound per entry, so more than 999 entries would exceed SQLite's default
        // limit of 999 host parameters. The map is queried in chunks; for example, 2500 entries go
        // as 999, 999 and 502.
        if (contextMap.m() > 999) {
            LongSparseArray<ArrayList<LogMessageContext>> chunk = new LongSparseArray<>(999);
            final int chunkMaxCount = 999;

            int itemInChunkCount = 0;
            final int sampleBackgroundCacheSize = contextMap.m();

            for (int i = 0; i < sampleBackgroundCacheSize; i++) {
                chunk.l(contextMap.j(i), contextMap.n(i));

                itemInChunkCount++;
                if (itemInChunkCount == chunkMaxCount) {
                    fillMessageContexts(chunk);
                    chunk = new LongSparseArray<>(999);
                    itemInChunkCount = 0;
                }
            }
            // This sends the last partial chunk.
            if (itemInChunkCount > 0) {
                fillMessageContexts(chunk);
            }
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        String queryMessages = "SELECT `message_id`,`key`,`value`,`id` FROM `message_context` WHERE `message_id` IN (";
        stringBuilder.append(queryMessages);

        final int sampleBackgroundCacheSize = contextMap.m();
        StringUtil.a(stringBuilder, sampleBackgroundCacheSize);

        queryMessages = ")";

        stringBuilder.append(queryMessages);

        final String contextQuery = stringBuilder.toString();
        final int stmtArgNum = 0 + sampleBackgroundCacheSize;
        RoomSQLiteQuery stmt = RoomSQLiteQuery.a(contextQuery, stmtArgNum);

        int columnIndex = 1;

        for (int i = 0; i < contextMap.m(); i++) {
            long messageKey = contextMap.j(i);
            stmt.S0(columnIndex, messageKey);
            columnIndex++;
        }

        final Cursor cursor = DBUtil.b(database, stmt, false, null);
        try {
            final int messageIdIndex = CursorUtil.a(cursor, "message_id");
            // Without a message_id column nothing can be matched, so no rows are added.
            if (messageIdIndex == -1) {
                return;
            }
            // This is the same column as messageIdIndex, so messageId equals the lookup key.
            final int messageIdIndex2 = CursorUtil.a(cursor, "message_id");
            final int valueIndex = CursorUtil.a(cursor, "key");
            final int dataIndex = CursorUtil.a(cursor, "value");
            final int blobIndex = CursorUtil.a(cursor, "id");

            while (cursor.moveToNext()) {
                final ArrayList<LogMessageContext> contexts = contextMap.h(cursor.getLong(messageIdIndex));
                if (contexts != null) {
                    final String data;
                    final LogMessageContext item;
                    final long messageId;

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
                    if (blobIndex != -1) {
                        item.id = cursor.getLong(blobIndex);
                    }
                    contexts.add(item);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
