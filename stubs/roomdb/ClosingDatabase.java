package roomdb;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (camera3.DispatchAdapter kind 5): Room's auto-closing open helper for its package-private
 * statement that keeps the SQL and its bind arguments until the database is open again. Room runs
 * its own; nothing in the app builds this.
 */
public class ClosingDatabase {
    public static class PendingStatement {
        public final String sql;
        public final List<Object> bindArgs = new ArrayList<>();

        public PendingStatement(String sql) {
            this.sql = sql;
        }
    }
}
