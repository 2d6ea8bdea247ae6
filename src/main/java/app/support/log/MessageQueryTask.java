/*
 * Reads up to limit support-log messages with the lowest ids first and turns each into an
 * ErrorReport, returned as an Observable. The first pass over the cursor collects every message id
 * into a map of empty lists. fillMessageContexts then fills those lists with context rows. A
 * second pass pairs each message with its list in a LogMessageHolder. Each holder then becomes an
 * ErrorReport with the enum source from the stored type, the contexts as a key/value map, and the
 * message id as the timestamp. The owner's log DAO must be a LogMessageDao, because its database
 * and fill method are used directly.
 */
package app.support.log;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.observable.ObservableFromIterable;

import gf.s0_2;

import androidx.collection.LongSparseArray;

import mk.q_2;

import androidx.room.RoomSQLiteQuery;

import ru.zennomex.driver.data.db.supportLog.LogMessage;

import ru.zennomex.driver.data.db.supportLog.LogMessageContext;

import ru.zennomex.driver.domain.ErrorReport;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MessageQueryTask implements Callable {
    public MessageQueryTask(LogsRepository owner, int limit) {
        this.owner = owner;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        LogsRepository owner = this.owner;
        int limit = this.limit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast throws ClassCastException if the repository supplies another LogDao type.
        final LogMessageDao dao = (LogMessageDao) owner.getDatabase().getLogDao();
        Objects.requireNonNull(dao);
        // Sorting by id ascending plus LIMIT picks the oldest ids. For example, a limit of 50
        // reads the 50 smallest ids.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM message ORDER BY id ASC LIMIT ?", 1);
        statement.bindLong(1, limit);
        dao.database.assertNotSuspendingTransaction();


        Cursor cursor = DBUtil.query(dao.database, statement, true, null);
        ArrayList<LogMessageHolder> messages;
        try {
            int msgColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Capacity 10 is only a starting size and grows as ids are added.
            LongSparseArray localLongMap = new LongSparseArray(10);
            while (cursor.moveToNext()) {
                long messageId = cursor.getLong(idColumnIndex);
                ArrayList<LogMessageContext> items = (ArrayList<LogMessageContext>) localLongMap.get(messageId);

                // A repeated id reuses the existing list, so contexts are queried only once per
                // id.
                if (items == null) {
                    items = new ArrayList<>();

                    localLongMap.put(messageId, items);
                }
            }
            // Rewinds to before the first row so the second loop reads the rows again from the
            // start.
            cursor.moveToPosition(-1);
            // Fills the lists in place; the same list objects are read in the second pass below.
            dao.fillMessageContexts(localLongMap);
            messages = new ArrayList<LogMessageHolder>(cursor.getCount());
            while (cursor.moveToNext()) {
                LogMessage msg;
                // A row where all three columns are null produces no LogMessage.
                if (cursor.isNull(msgColumnIndex) && cursor.isNull(typeColumnIndex) && cursor.isNull(idColumnIndex)) {
                    msg = null;
                } else {
                    final String message = cursor.getString(msgColumnIndex);
                    final String type = cursor.getString(typeColumnIndex);

                    msg = new LogMessage(message, type);
                    msg.id = cursor.getLong(idColumnIndex);
                }
                ArrayList<LogMessageContext> contexts = (ArrayList<LogMessageContext>) localLongMap.get(
                        cursor.getLong(idColumnIndex)
                );

                // An id with no list gets an empty one, so every holder has non-null contexts.
                if (contexts == null) {
                    contexts = new ArrayList<LogMessageContext>();
                }
                final LogMessageHolder holder = new LogMessageHolder(msg);
                holder.contexts = contexts;
                messages.add(holder);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        final ArrayList dest = new ArrayList(q_2.b0(messages, 10));

        for (LogMessageHolder elem: messages) {
            LinkedHashMap map;

            final LogMessage msg = elem.getMessage();
            final String usersMsg = msg.message;
            // valueOf throws IllegalArgumentException for a name that is not a constant and
            // NullPointerException for a null type.
            final ErrorReport.ErrorSource type = ErrorReport.ErrorSource.valueOf(msg.type);
            final Iterable contexts = elem.contexts;

            // Throws UninitializedPropertyAccessException if a holder's contexts were never set.
            if (contexts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            int mapCapacity = s0_2.H(q_2.b0(contexts, 10));
            // The map starts with a capacity of at least 16 entries.
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            map = new LinkedHashMap<String, String>(mapCapacity);
            for (LogMessageContext message : (Iterable<LogMessageContext>) contexts) {
                // If keys repeat, the later value replaces the earlier one and the key keeps its
                // first position in the map.
                map.put(message.key, message.value);
            }

            // The row id is used as the timestamp, so reports follow insertion order and not
            // wall-clock time.
            long timestamp = msg.id;
            ErrorReport issue = new ErrorReport(usersMsg, type, map);
            issue.timestamp = timestamp;
            dest.add(issue);
        }
        // The reports are built now, when call runs, and the Observable only emits the finished
        // list.
        return new ObservableFromIterable<ErrorReport>(dest);
    }
    public final LogsRepository owner;
    /**
     * Bound as the LIMIT value, so 0 returns no reports.
     */
    public final int limit;
}
