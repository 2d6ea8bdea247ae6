/*
 * Implements OrderDomainApi over a Room database of support log messages, opened lazily and shared
 * through LogsDatabase.instance. Each operation hands a callable built with this repository to the
 * reactive wrappers, passes the scheduler and routes errors to handleError. handleError reports
 * the error and, when it signals database corruption, drops the shared instance and calls
 * solveErrors with the old database.
 */
package app.support.log

import android.content.Context
import androidx.room.Room
import app.background.BackgroundCallable
import app.background.DispatchCallable
import app.database.errors.DatabaseErrorChecker
import io.reactivex.ObservableSource
import lj.v_2
import app.data.OrderDomainApi
import ru.zennomex.driver.data.db.supportLog.LogMessageContext
import ru.zennomex.driver.data.db.supportLog.LogsDatabase
import ru.zennomex.driver.domain.ErrorReport
import storage.solveErrors
import java.util.concurrent.Callable

class LogsRepository(
    val context: Context,
    val scheduler: v_2
) : OrderDomainApi {

  /**
   * Bound reference to handleError, reused as the error callback by every operation.
   */
  val errorRelay = ::handleError
  /**
   * Keeps only extras with a non-null value, since each context row needs both key and value.
   */
  val entryFilter: (Map.Entry<String, String?>) -> Boolean = { entry -> entry.value != null }

  override fun cancelOrders(orderIds: List<Long>): lj.a_2 =
        tj.j_2(BackgroundCallable(this, orderIds))
                .C(scheduler)
            .p(errorRelay::invoke)

  override fun getOrderById(id: Int): lj.o_2<ErrorReport> =
        xj.j_2(MessageQueryTask(this, id) as Callable<ObservableSource<ErrorReport>>)
                .m0(scheduler)
            // only the error callback does work, the others are no-ops
            .z(qj.a_2.d, errorRelay::invoke, qj.a_2.c, qj.a_2.c)

  override fun updateOrder(order: ErrorReport): lj.a_2 =
        tj.j_2(BackgroundCallable(this, order))
                .C(scheduler)
            .p(errorRelay::invoke)

  override val count: lj.w_2<Int> get() =
        yj.b_2(DispatchCallable(this) as Callable<Int>, 1)
                .z(scheduler)
            .i(errorRelay::invoke)

  /**
   * Builds the database with the 1 to 2 migration on first use and caches it; later calls return
   * the cached instance.
   */
  fun getDatabase(): LogsDatabase {
    var database = LogsDatabase.instance
    if (database == null) {
      val builder = Room.databaseBuilder(context, LogsDatabase::class.java, "support-logs.db")
      builder.addMigrations(AddMessageTypeMigration())
      val built: LogsDatabase = builder.build()
      LogsDatabase.instance = built
      database = built
    }
    return database
  }

  /**
   * Each non-null extra becomes one context row tied to messageId; null extras give an empty list,
   * which is still passed to the DAO.
   */
  fun insertContexts(messageId: Long, message: ErrorReport, database: LogsDatabase) {
    val contexts =
        message.extras
            .orEmpty()
            .entries
            .asSequence()
            .filter(entryFilter)
            .map { LogMessageContext(messageId, it.key, it.value) }
            .toList()
    database.getLogDao().insertContextSubtask(contexts)
  }

  private fun handleError(throwable: Throwable) {
    t11.a_2.a.e(Throwable(throwable))
    if (DatabaseErrorChecker.isDatabaseCorruption(throwable)) {
      val db = LogsDatabase.instance ?: getDatabase()
      // Clearing the cache makes the next getDatabase call build a new database.
      LogsDatabase.instance = null
      solveErrors(db, context)
    }
  }

}
