package com.privetor.sn.fpslienquan.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MediaVaultDao;
import unnamed.MediaVaultDaoImpl;

/**
 * Room implementation of AppDatabase (what room-compiler generates; kotlinc runs no annotation
 * processor). One table, tb_media_vault, served by MediaVaultDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MediaVaultDao _mediaVaultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_media_vault` (`id_media_vault` INTEGER PRIMARY KEY AUTOINCREMENT, `media_name` TEXT, `hide_path` TEXT, `show_path` TEXT, `media_size` INTEGER, `media_last_modify` TEXT, `folder_save_in_app` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4e7e2e5a72c05822a14916b3c3986b4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tb_media_vault`");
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put("id_media_vault", new TableInfo.Column("id_media_vault", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("hide_path", new TableInfo.Column("hide_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("show_path", new TableInfo.Column("show_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("media_size", new TableInfo.Column("media_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("media_last_modify", new TableInfo.Column("media_last_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("folder_save_in_app", new TableInfo.Column("folder_save_in_app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("tb_media_vault", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, "tb_media_vault");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_media_vault(unnamed.MediaFilter).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4e7e2e5a72c05822a14916b3c3986b4", "d5c1b13641994102c10a25775d05117b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_media_vault");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_media_vault`");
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
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaVaultDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MediaVaultDao appDao() {
    if (_mediaVaultDao != null) {
      return _mediaVaultDao;
    } else {
      synchronized (this) {
        if (_mediaVaultDao == null) {
          _mediaVaultDao = new MediaVaultDaoImpl(this);
        }
        return _mediaVaultDao;
      }
    }
  }
}
