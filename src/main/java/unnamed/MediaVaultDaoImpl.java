/*
 * Stores and reads MediaFilter rows in the tb_media_vault table through Room. Inserts and deletes
 * each run a whole list inside one write transaction. Reads bind a MediaVaultType as its name
 * string and build each MediaFilter from the cursor, one field at a time. Binding, deleting and
 * reading all use __MediaVaultType_enumToString and the same field-to-column pairing, so a change
 * to one column must be made in all three places.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaVaultDaoImpl implements MediaVaultDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MediaFilter> __insertionAdapterOfMediaFilter;

  /**
   * Supplies the compiled delete-by-id statement that deleteAll acquires, binds and releases.
   */
  public final BaseRoomDao<MediaFilter> __deletionAdapterOfMediaFilter;

  public MediaVaultDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaFilter = new EntityInsertionAdapter<MediaFilter>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row whose id_media_vault already exists is overwritten instead
        // of failing the insert. bind fills the seven placeholders in this column order.
        return "INSERT OR REPLACE INTO `tb_media_vault` (`id_media_vault`,`media_name`,`hide_path`,`show_path`,`media_size`,`media_last_modify`,`folder_save_in_app`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MediaFilter value) {
        // Each field goes to its column's placeholder: pageSize to id_media_vault (1), sortKey to
        // media_name (2), searchText to hide_path (3), folder to show_path (4), minSize to
        // media_size (5), offset to media_last_modify (6) and vaultType to folder_save_in_app (7).
        // A null field binds SQL NULL.
        if (value.pageSize == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.pageSize);
        }
        if (value.sortKey == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sortKey);
        }
        if (value.searchText == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.searchText);
        }
        if (value.folder == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.folder);
        }
        if (value.minSize == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.minSize);
        }
        if (value.offset == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.offset);
        }
        if (value.vaultType == null) {
          statement.bindNull(7);
        } else {
          // Stored as the constant's name, so PHOTO is written as the text PHOTO, which
          // findByType's switch turns back into the enum.
          final String _tmp = __MediaVaultType_enumToString(value.vaultType);
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMediaFilter = new BaseRoomDao<MediaFilter>(__db) {
      @Override
      public String createQuery() {
        // id_media_vault is the only key, so deleteAll binds only the entity's pageSize and
        // ignores its other fields.
        return "DELETE FROM `tb_media_vault` WHERE `id_media_vault` = ?";
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertAll(final List<? extends MediaFilter> tbMediaVaults) {
    __db.assertNotSuspendingTransaction();
    // open the write transaction
    __db.beginTransaction();
    try {
      // One compiled statement is reused for every entity and is released even if an insert
      // throws. An empty list inserts nothing, and a null list throws NullPointerException.
      __insertionAdapterOfMediaFilter.insert(tbMediaVaults);
      // Without this mark, endTransaction rolls back every insert made in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends MediaFilter> tbMediaVaults) {
    __db.assertNotSuspendingTransaction();
    // open the write transaction
    __db.beginTransaction();
    try {
      // Acquired once and rebound for each entity, so the whole list shares one compiled
      // statement.
      final SupportSQLiteStatement statement = __deletionAdapterOfMediaFilter.acquire();
      try {
        for (MediaFilter entity : tbMediaVaults) {
          // A null pageSize binds NULL, and since = never matches NULL in SQL, that entity deletes
          // no row.
          if (entity.pageSize == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, entity.pageSize);
          }
          statement.executeUpdateDelete();
        }
      } finally {
        // Runs before the transaction ends, even if a delete throws, so the adapter gets its
        // statement back.
        __deletionAdapterOfMediaFilter.release(statement);
      }
      // Reached only if every delete ran; an exception skips it, and endTransaction then rolls all
      // of them back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaFilter> findByType(final MediaVaultType folderSaveInApp) {
    final String _sql = "select * from tb_media_vault where folder_save_in_app= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __MediaVaultType_enumToString(folderSaveInApp);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws here, before
      // any row is read.
      final int _cursorIndexOfIdMediaVault = CursorUtil.getColumnIndexOrThrow(_cursor, "id_media_vault");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
      final int _cursorIndexOfHidePath = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_path");
      final int _cursorIndexOfShowPath = CursorUtil.getColumnIndexOrThrow(_cursor, "show_path");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "media_size");
      final int _cursorIndexOfMediaLastModify = CursorUtil.getColumnIndexOrThrow(_cursor, "media_last_modify");
      final int _cursorIndexOfFolderSaveInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_save_in_app");
      // Sized to the row count; when no rows match, an empty list is returned, not null.
      final List<MediaFilter> _result = new ArrayList<MediaFilter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaFilter _item;
        _item = new MediaFilter();
        // NULL is checked first because getInt and getLong would turn it into 0; this way nullable
        // fields stay null.
        if (_cursor.isNull(_cursorIndexOfIdMediaVault)) {
          _item.pageSize = null;
        } else {
          _item.pageSize = _cursor.getInt(_cursorIndexOfIdMediaVault);
        }
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _item.sortKey = null;
        } else {
          _item.sortKey = _cursor.getString(_cursorIndexOfMediaName);
        }
        if (_cursor.isNull(_cursorIndexOfHidePath)) {
          _item.searchText = null;
        } else {
          _item.searchText = _cursor.getString(_cursorIndexOfHidePath);
        }
        if (_cursor.isNull(_cursorIndexOfShowPath)) {
          _item.folder = null;
        } else {
          _item.folder = _cursor.getString(_cursorIndexOfShowPath);
        }
        if (_cursor.isNull(_cursorIndexOfMediaSize)) {
          _item.minSize = null;
        } else {
          _item.minSize = _cursor.getLong(_cursorIndexOfMediaSize);
        }
        if (_cursor.isNull(_cursorIndexOfMediaLastModify)) {
          _item.offset = null;
        } else {
          _item.offset = _cursor.getString(_cursorIndexOfMediaLastModify);
        }
        final MediaVaultType _tmpVaultType;
        final String _tmp_1;
        // getString gives null for a NULL column, which leaves vaultType null.
        _tmp_1 = _cursor.getString(_cursorIndexOfFolderSaveInApp);
        if (_tmp_1 == null) {
          _tmpVaultType = null;
        } else {
          // The names must match those written by __MediaVaultType_enumToString exactly; for
          // example, the stored text VIDEO becomes MediaVaultType.VIDEO.
          switch (_tmp_1) {
            case "AUDIO":
            _tmpVaultType = MediaVaultType.AUDIO;
            break;
            case "FILES":
            _tmpVaultType = MediaVaultType.FILES;
            break;
            case "PHOTO":
            _tmpVaultType = MediaVaultType.PHOTO;
            break;
            case "VIDEO":
            _tmpVaultType = MediaVaultType.VIDEO;
            break;
            default:
            // Any other text aborts the whole read, though the finally block still closes the
            // cursor and releases the query.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1);
          }
        }
        _item.vaultType = _tmpVaultType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByType(final MediaVaultType folderSaveInApp) {
    final String _sql = "select count(*) from tb_media_vault where folder_save_in_app= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __MediaVaultType_enumToString(folderSaveInApp);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so with no matching rows the value read is 0; the else
      // branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each of the four constants to its own name and null to null; any constant without a case
   * here throws IllegalArgumentException.
   */
  public final String __MediaVaultType_enumToString(final MediaVaultType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case AUDIO:
      return "AUDIO";
      case PHOTO:
      return "PHOTO";
      case VIDEO:
      return "VIDEO";
      case FILES:
      return "FILES";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
