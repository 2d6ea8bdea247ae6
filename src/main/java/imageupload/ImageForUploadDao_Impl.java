package imageupload;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity;

/**
 * The imageForUpload table's DAO as Room's compiler generates it for RegistrationDatabase: an image
 * added again replaces its row (imageId is the key), a removal deletes by imageId.
 */
public final class ImageForUploadDao_Impl implements ImageForUploadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageForUploadEntity> __insertionAdapterOfImageForUploadEntity;

  private final EntityDeletionOrUpdateAdapter<ImageForUploadEntity> __deletionAdapterOfImageForUploadEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearImages;

  public ImageForUploadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageForUploadEntity = new EntityInsertionAdapter<ImageForUploadEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `imageForUpload` (`imageId`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageForUploadEntity value) {
        stmt.bindString(1, value.getImageId());
        stmt.bindString(2, value.getTitle());
      }
    };
    this.__deletionAdapterOfImageForUploadEntity = new EntityDeletionOrUpdateAdapter<ImageForUploadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `imageForUpload` WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageForUploadEntity value) {
        stmt.bindString(1, value.getImageId());
      }
    };
    this.__preparedStmtOfClearImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM imageForUpload";
      }
    };
  }

  @Override
  public void addImageForUpload(final ImageForUploadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageForUploadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeImageFromUpload(final ImageForUploadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageForUploadEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearImages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearImages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearImages.release(_stmt);
    }
  }

  @Override
  public lj.w_2<List<ImageForUploadEntity>> getImagesForUpload() {
    final String _sql = "SELECT * FROM imageForUpload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return lj.w_2.of(Single.fromCallable(new Callable<List<ImageForUploadEntity>>() {
      @Override
      public List<ImageForUploadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<ImageForUploadEntity> _result = new ArrayList<ImageForUploadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ImageForUploadEntity(_cursor.getString(_cursorIndexOfImageId), _cursor.getString(_cursorIndexOfTitle)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }));
  }
}
