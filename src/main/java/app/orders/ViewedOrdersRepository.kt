/*
 * Holds three lists of order ids, which the constructor seeds from three tables of a Room database
 * of viewed orders, and answers membership checks against them. Construction starts three
 * background loads on the given scheduler. Each load reads every row of one table, reduces the
 * rows to order ids and hands that list to UpdateOrderIdsConsumer with its own code. Writes and
 * clears are lazy Completables built around AddViewedOrderTask or ClearOrderCacheTask, each given
 * this repository and a code. Every chain reports failures to handleError, which clears the shared
 * database instance on corruption so that the next getDatabase call builds a new one.
 */
package app.orders

import android.content.Context
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.data.DriverSettings
import app.database.errors.DatabaseErrorChecker
import app.quavatec.db.DorraTorDaoImpl
import app.quavatec.db.DorraTorLoader
import app.quavatec.db.QuavaTecMigration
import app.quavatec.db.PreOrderDaoImpl
import app.quavatec.db.PreOrderLoader
import app.quavatec.db.UrgentOrderDaoImpl
import app.quavatec.db.UrgentOrderLoader
import flags.streams.FeatureEnabledChecker
import flags.streams.FlagChecker
import flags.streams.FlagSetChecker
import flags.streams.KeyFlagStreamSupplier
import flags.streams.KeyStreamProvider
import flags.streams.KeyValueStreamFactory
import flags.streams.OrderRepository
import flags.streams.ProfileRepository
import flags.streams.TariffRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.zennomex.driver.data.viewedorders.db.ViewedOrdersDatabase
import ru.zennomex.driver.data.viewedorders.entity.DorraTor
import ru.zennomex.driver.data.viewedorders.entity.PreOrder
import ru.zennomex.driver.data.viewedorders.entity.UrgentOrder
import storage.solveErrors
import java.util.concurrent.Callable
import timber.log.Timber

internal class ViewedOrdersRepository(
    @JvmField val driverSettings: DriverSettings,
    private val context: Context,
    private val scheduler: Scheduler
) : FeatureEnabledChecker,
    OrderRepository,
    ProfileRepository,
    TariffRepository,
    KeyStreamProvider,
    KeyFlagStreamSupplier,
    FlagSetChecker,
    FlagChecker,
    KeyValueStreamFactory {

    /**
     * A function reference bound to this instance, shared by every chain's doOnError. doOnError
     * only observes the error, so the error still reaches each chain's subscriber.
     */
    private val errorHandler = ::handleError

    /** The ids of orders whose viewed state changed, each time as the whole list (DispatchingConsumer 3). */
    @JvmField val changedOrderIds: PublishSubject<List<String>> = PublishSubject.create()

    /**
     * The three lists start empty, so the checks below return false for any id until the lists are
     * filled. Reads lock on the list itself.
     */
    @JvmField val preOrderIds: MutableList<String> = mutableListOf()
    @JvmField val dorraTorIds: MutableList<String> = mutableListOf()
    @JvmField val urgentOrderIds: MutableList<String> = mutableListOf()

    /**
     * The loads run asynchronously, so the constructor returns before any list is filled.
     */
    init {
        // The first getDatabase call builds the shared instance, and the later calls reuse it.
        val dao = getDatabase().getUrgentOrderDao() as UrgentOrderDaoImpl
        // Selects every row with no bound arguments. An empty table gives an empty id list,
        // because toList still emits on completion.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM urgentOrders", 0)
        val callable = UrgentOrderLoader(dao, query)
        // The empty error callback ends the chain after handleError has logged the failure, so no
        // unhandled-error path is taken. The disposable is not kept.
        Single.fromCallable(callable as Callable<List<UrgentOrder>>)
            .subscribeOn(scheduler)
            .doOnError(errorHandler)
            .flatMapObservable { Observable.fromIterable(it) }
            .map { it.orderId }
            .toList()
            .doOnSuccess(UpdateOrderIdsConsumer(this, 1))
            .subscribe({ }, { })

        // Same pipeline for preOrders, which passes code 0 to the consumer. The urgent orders
        // above pass code 1.
        val dao2 = getDatabase().getPreOrderDao() as PreOrderDaoImpl
        val query2 = RoomSQLiteQuery.acquire("SELECT * FROM preOrders", 0)
        val callable2 = PreOrderLoader(dao2, query2)
        Single.fromCallable(callable2 as Callable<List<PreOrder>>)
            .subscribeOn(scheduler)
            .doOnError(errorHandler)
            .flatMapObservable { Observable.fromIterable(it) }
            .map { it.orderId }
            .toList()
            .doOnSuccess(UpdateOrderIdsConsumer(this, 0))
            .subscribe({ }, { })

        // Same pipeline for the quavaTec table, which passes code 2.
        val dao3 = getDatabase().getDorraTorDao() as DorraTorDaoImpl
        val query3 = RoomSQLiteQuery.acquire("SELECT * FROM quavaTec", 0)
        val callable3 = DorraTorLoader(dao3, query3)
        Single.fromCallable(callable3 as Callable<List<DorraTor>>)
            .subscribeOn(scheduler)
            .doOnError(errorHandler)
            .flatMapObservable { Observable.fromIterable(it) }
            .map { it.orderId }
            .toList()
            .doOnSuccess(UpdateOrderIdsConsumer(this, 2))
            .subscribe({ }, { })
    }

    override fun isEnabled(orderId: String): Boolean {
        // Locks on the same list object that the other readers use, so a check never sees a list
        // midway through a change made under that lock.
        return synchronized(urgentOrderIds) { urgentOrderIds.contains(orderId) }
    }

    override fun isFlagSet(orderId: String): Boolean {
        return synchronized(preOrderIds) { preOrderIds.contains(orderId) }
    }

    override fun hasFlag(orderId: String): Boolean {
        return synchronized(dorraTorIds) { dorraTorIds.contains(orderId) }
    }

    /**
     * Like the other write methods, nothing runs until subscription. The task's code (0 here, 1 in
     * observeFlag, 2 in observeKey) selects what AddViewedOrderTask does.
     */
    override fun observeValue(orderId: String): lj.a_2 {
        // fromCallable ignores the task's return value. Any exception the task throws becomes
        // onError, which is logged and then still delivered to the subscriber.
        return lj.a_2.of(Completable.fromCallable(AddViewedOrderTask(this, orderId, 0))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    override fun observeFlag(orderId: String): lj.a_2 {
        return lj.a_2.of(Completable.fromCallable(AddViewedOrderTask(this, orderId, 1))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    /**
     * Codes differ per method: 0 here, 2 in deletePreOrders, 1 in deleteHot.
     */
    override fun deleteUrgent(): lj.a_2 {
        return lj.a_2.of(Completable.fromCallable(ClearOrderCacheTask(this, 0))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    /**
     * This is the same lazy chain as deleteUrgent. Only the code passed to ClearOrderCacheTask
     * differs.
     */
    override fun deletePreOrders(): lj.a_2 {
        return lj.a_2.of(Completable.fromCallable(ClearOrderCacheTask(this, 2))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    override fun deleteHot(): lj.a_2 {
        return lj.a_2.of(Completable.fromCallable(ClearOrderCacheTask(this, 1))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    /**
     * Follows the same pattern as observeValue, with code 2.
     */
    override fun observeKey(orderId: String): lj.a_2 {
        return lj.a_2.of(Completable.fromCallable(AddViewedOrderTask(this, orderId, 2))
            .subscribeOn(scheduler)
            .doOnError(errorHandler))
    }

    /**
     * Builds the process-wide instance with QuavaTecMigration only when it is null, as it is
     * after handleError resets it.
     */
    fun getDatabase(): ViewedOrdersDatabase {
        var database = ViewedOrdersDatabase.instance
        if (database == null) {
            // Room opens the file lazily, so a missing or broken file only surfaces on the first
            // query.
            database = Room.databaseBuilder(context, ViewedOrdersDatabase::class.java, "viewed-orders.db")
                .addMigrations(QuavaTecMigration())
                .build()
            // Stored in the shared field, so later calls and other repositories reuse this
            // instance.
            ViewedOrdersDatabase.instance = database
        }
        return database
    }

    private fun handleError(e: Throwable) {
        // Wrapping the error adds this call site to the logged stack trace and keeps the original
        // error as the cause.
        Timber.e(Throwable(e))
        // A broken database file is dropped and the cached instance reset
        if (DatabaseErrorChecker.isDatabaseCorruption(e)) {
            // The instance is kept in a local variable, so solveErrors still receives it after the
            // shared field is cleared.
            val database = getDatabase()
            ViewedOrdersDatabase.instance = null
            solveErrors(database, context)
        }
    }
}
