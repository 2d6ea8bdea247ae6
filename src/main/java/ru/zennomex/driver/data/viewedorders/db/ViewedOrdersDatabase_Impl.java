package ru.zennomex.driver.data.viewedorders.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.quavatec.db.DorraTorDao;
import app.quavatec.db.DorraTorDaoImpl;
import app.quavatec.db.PreOrderDao;
import app.quavatec.db.PreOrderDaoImpl;
import app.quavatec.db.UrgentOrderDaoImpl;
import dao.UrgentOrderDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ViewedOrdersDatabase as Room's generator makes it: the viewed pre-orders, urgent orders and hot
 * orders (preOrders, urgentOrders, quavaTec), one row per viewed order id, at schema version 2
 * (QuavaTecMigration's), and their three DAOs.
 */
public final class ViewedOrdersDatabase_Impl extends ViewedOrdersDatabase {
  private volatile DorraTorDao _dorraTorDao;

  private volatile PreOrderDao _preOrderDao;

  private volatile UrgentOrderDao _urgentOrderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `preOrders` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `urgentOrders` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quavaTec` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdc9a711d2c0532d9b00671f99db1461')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `preOrders`");
        db.execSQL("DROP TABLE IF EXISTS `urgentOrders`");
        db.execSQL("DROP TABLE IF EXISTS `quavaTec`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPreOrders = new HashMap<String, TableInfo.Column>(2);
        _columnsPreOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPreOrders = new TableInfo("preOrders", _columnsPreOrders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPreOrders = TableInfo.read(db, "preOrders");
        if (!_infoPreOrders.equals(_existingPreOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "preOrders(ru.zennomex.driver.data.viewedorders.entity.PreOrder).\n"
                  + " Expected:\n" + _infoPreOrders + "\n"
                  + " Found:\n" + _existingPreOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsUrgentOrders = new HashMap<String, TableInfo.Column>(2);
        _columnsUrgentOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUrgentOrders = new TableInfo("urgentOrders", _columnsUrgentOrders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUrgentOrders = TableInfo.read(db, "urgentOrders");
        if (!_infoUrgentOrders.equals(_existingUrgentOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "urgentOrders(ru.zennomex.driver.data.viewedorders.entity.UrgentOrder).\n"
                  + " Expected:\n" + _infoUrgentOrders + "\n"
                  + " Found:\n" + _existingUrgentOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsQuavaTec = new HashMap<String, TableInfo.Column>(2);
        _columnsQuavaTec.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuavaTec.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoQuavaTec = new TableInfo("quavaTec", _columnsQuavaTec, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingQuavaTec = TableInfo.read(db, "quavaTec");
        if (!_infoQuavaTec.equals(_existingQuavaTec)) {
          return new RoomOpenHelper.ValidationResult(false, "quavaTec(ru.zennomex.driver.data.viewedorders.entity.DorraTor).\n"
                  + " Expected:\n" + _infoQuavaTec + "\n"
                  + " Found:\n" + _existingQuavaTec);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdc9a711d2c0532d9b00671f99db1461", "fdc9a711d2c0532d9b00671f99db1461");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "preOrders", "urgentOrders", "quavaTec");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `preOrders`");
      _db.execSQL("DELETE FROM `urgentOrders`");
      _db.execSQL("DELETE FROM `quavaTec`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DorraTorDao getDorraTorDao() {
    if (_dorraTorDao != null) {
      return _dorraTorDao;
    }
    synchronized (this) {
      if (_dorraTorDao == null) {
        _dorraTorDao = new DorraTorDaoImpl(this);
      }
      return _dorraTorDao;
    }
  }

  @Override
  public PreOrderDao getPreOrderDao() {
    if (_preOrderDao != null) {
      return _preOrderDao;
    }
    synchronized (this) {
      if (_preOrderDao == null) {
        _preOrderDao = new PreOrderDaoImpl(this);
      }
      return _preOrderDao;
    }
  }

  @Override
  public UrgentOrderDao getUrgentOrderDao() {
    if (_urgentOrderDao != null) {
      return _urgentOrderDao;
    }
    synchronized (this) {
      if (_urgentOrderDao == null) {
        _urgentOrderDao = new UrgentOrderDaoImpl(this);
      }
      return _urgentOrderDao;
    }
  }
}
