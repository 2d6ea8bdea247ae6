/*
 * Room database for a single table, imageForUpload, which stores an image id as primary key and a
 * title. createOpenHelper wraps a delegate that creates, drops and validates that schema. On open,
 * the delegate keeps the database handle, starts invalidation tracking and then runs each
 * registered callback's onOpen. clearAllTables empties the table off the main thread, and imageDao
 * lazily builds one DAO that every caller then shares.
 */
package ru.zennomex.driver.feature.registration.torsano.data.db;

import android.content.Context;

import imageupload.ImageForUploadDao;
import imageupload.ImageForUploadDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RegistrationDatabase_Impl extends RegistrationDatabase {
  /**
   * Volatile so that the lock-free first read in imageDao sees either null or a fully constructed
   * DAO.
   */
  public volatile ImageForUploadDao _imageForUploadDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imageForUpload` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`imageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the identity hash to RoomOpenHelper
        // below. Room compares the two on open, so they must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf28f5d698b0a33d2af4ea927f127dbc')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `imageForUpload`");
        if (RegistrationDatabase_Impl.this.mCallbacks != null) {
          int _size = RegistrationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            // The callbacks do nothing on this event; only their presence is checked.
            Objects.requireNonNull(RegistrationDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // As in dropAllTables, callbacks are only null-checked here, not invoked.
        if (RegistrationDatabase_Impl.this.mCallbacks != null) {
          int _size = RegistrationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            Objects.requireNonNull(RegistrationDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored first, then tracking starts, and only after that do the callbacks
        // run.
        RegistrationDatabase_Impl.this.mDatabase = _db;
        RegistrationDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (RegistrationDatabase_Impl.this.mCallbacks != null) {
          int _size = RegistrationDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            RegistrationDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected columns: imageId is TEXT, not null, at primary-key position 1; title is TEXT,
        // not null, at position 0, meaning outside the key. No foreign keys or indices are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsImageForUpload = new HashMap<String, TableInfo.Column>(2);
        _columnsImageForUpload.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, 1));
        _columnsImageForUpload.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageForUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageForUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageForUpload = new TableInfo("imageForUpload", _columnsImageForUpload, _foreignKeysImageForUpload, _indicesImageForUpload);
        final TableInfo _existingImageForUpload = TableInfo.read(_db, "imageForUpload");
        // Any difference from the table read from disk, such as a missing title column or a
        // nullable one, fails validation with both descriptions in the message.
        if (! _infoImageForUpload.equals(_existingImageForUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "imageForUpload(ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity).\n"
                  + " Expected:\n" + _infoImageForUpload + "\n"
                  + " Found:\n" + _existingImageForUpload);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bf28f5d698b0a33d2af4ea927f127dbc", "64183f42980ff65790d0a4b9b039f846");
    final Context context = configuration.context;
    final String name = configuration.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false));
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only imageForUpload is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "imageForUpload");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `imageForUpload`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally, so it closes even when the delete throws; the
      // checkpoint and VACUUM run only after that.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageForUploadDao imageDao() {
    // Double-checked locking: the first check avoids the lock once the DAO exists. The second
    // check, under the lock, stops two racing threads from each creating a DAO.
    if (_imageForUploadDao != null) {
      return _imageForUploadDao;
    } else {
      synchronized(this) {
        if(_imageForUploadDao == null) {
          _imageForUploadDao = new ImageForUploadDao_Impl(this);
        }
        return _imageForUploadDao;
      }
    }
  }
}
