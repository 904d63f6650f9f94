/*
 * Supplies the concrete database behind AppDataBase: it opens the file at schema version 4,
 * creates, drops or checks the tables, and hands out cached DAOs. createOpenHelper wraps a
 * delegate in RoomOpenHelper, and the delegate creates all tables on a new file, forwards create,
 * open and destructive-migration events to the builder's callbacks, and compares the file's tables
 * with the expected columns. onOpen records the connection and starts the invalidation tracker,
 * which watches the three table names from createInvalidationTracker. The DAO getters create each
 * DAO once under a lock and reuse it afterwards.
 */
package com.privetor.sn.fpslienquan.database;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ConfigAutoActionDao;
import unnamed.ConfigAutoActionDao_Impl;
import unnamed.ConfigGameBoosterDao;
import unnamed.ConfigGameBoosterDao_Impl;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.DatabaseOpenHelper;
import unnamed.FpsDao;
import unnamed.InvalidationTracker;
import unnamed.OpenHelperFactory;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO, built lazily; volatile so the lock-free read in the getter sees a fully built
   * object.
   */
  public volatile ConfigGameBoosterDao _configGameBoosterDao;

  public volatile ConfigAutoActionDao _configAutoActionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version the helper compares with the file's version to decide between
    // creating tables, running migrations or only opening. The first string after the delegate is
    // the same identity value that createAllTables writes into room_master_table, which lets Room
    // notice a schema mismatch on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A fresh file gets the full version 4 schema here, including autoCleanRam, so the
        // migrations only run for older existing files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbFps` (`idFps` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nameFps` TEXT, `nameLowerFps` TEXT, `urlFps` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbConfigGameBooster` (`idConfig` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `typeWifi` INTEGER NOT NULL, `sttBrightness` INTEGER NOT NULL, `valueBrightness` INTEGER NOT NULL, `sttRingtone` INTEGER NOT NULL, `valueRingtone` INTEGER NOT NULL, `sttMedia` INTEGER NOT NULL, `valueMedia` INTEGER NOT NULL, `sttRejectCallBlock` INTEGER NOT NULL, `sttNotificationBlock` INTEGER NOT NULL, `sttInternetBlock` INTEGER NOT NULL, `sttEnable` INTEGER NOT NULL, `autoCleanRam` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbConfigAutoAction` (`idAutoAction` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `levelBattery` INTEGER NOT NULL, `levelMusic` INTEGER NOT NULL, `levelBright` INTEGER NOT NULL, `timeScreenOff` INTEGER NOT NULL, `turnOffBluetooth` INTEGER NOT NULL, `turnOffSoundTouch` INTEGER NOT NULL, `turnOffVibrateTouch` INTEGER NOT NULL, `packageName` TEXT, `sttEnable` INTEGER NOT NULL)");
        // room_master_table keeps a single fixed row whose identity value is read back on later
        // opens to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dab5315f6415a7d47038808d8647dd9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes all three app tables so the helper can rebuild them with createAllTables;
        // room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `tbFps`");
        _db.execSQL("DROP TABLE IF EXISTS `tbConfigGameBooster`");
        _db.execSQL("DROP TABLE IF EXISTS `tbConfigAutoAction`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is told that the tables were dropped
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to every builder callback, including the empty one AppDataBase
        // registers.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is saved and the invalidation tracker is set up on this connection before any
        // callback's onOpen runs, so callbacks can already query through the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration SQL runs, so table changes do
        // not clash with them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbFps = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin; idFps is NOT NULL and first in the primary key, while the text columns allow
        // null and have position 0.
        _columnsTbFps.put("idFps", new TableInfo.Column("idFps", "INTEGER", true, 1, null, 1));
        _columnsTbFps.put("nameFps", new TableInfo.Column("nameFps", "TEXT", false, 0, null, 1));
        _columnsTbFps.put("nameLowerFps", new TableInfo.Column("nameLowerFps", "TEXT", false, 0, null, 1));
        _columnsTbFps.put("urlFps", new TableInfo.Column("urlFps", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFps = new TableInfo("tbFps", _columnsTbFps, _foreignKeysTbFps, _indicesTbFps);
        // Reads the columns, foreign keys and indices that actually exist in the file for this
        // table.
        final TableInfo _existingTbFps = TableInfo.read(_db, "tbFps");
        if (! _infoTbFps.equals(_existingTbFps)) {
          return new RoomOpenHelper.ValidationResult(false, "tbFps(com.privetor.sn.fpslienquan.model.FileFps).\n"
                  + " Expected:\n" + _infoTbFps + "\n"
                  + " Found:\n" + _existingTbFps);
        }
        final HashMap<String, TableInfo.Column> _columnsTbConfigGameBooster = new HashMap<String, TableInfo.Column>(14);
        _columnsTbConfigGameBooster.put("idConfig", new TableInfo.Column("idConfig", "INTEGER", true, 1, null, 1));
        _columnsTbConfigGameBooster.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsTbConfigGameBooster.put("typeWifi", new TableInfo.Column("typeWifi", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttBrightness", new TableInfo.Column("sttBrightness", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("valueBrightness", new TableInfo.Column("valueBrightness", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttRingtone", new TableInfo.Column("sttRingtone", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("valueRingtone", new TableInfo.Column("valueRingtone", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttMedia", new TableInfo.Column("sttMedia", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("valueMedia", new TableInfo.Column("valueMedia", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttRejectCallBlock", new TableInfo.Column("sttRejectCallBlock", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttNotificationBlock", new TableInfo.Column("sttNotificationBlock", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttInternetBlock", new TableInfo.Column("sttInternetBlock", "INTEGER", true, 0, null, 1));
        _columnsTbConfigGameBooster.put("sttEnable", new TableInfo.Column("sttEnable", "INTEGER", true, 0, null, 1));
        // Expected as a NOT NULL integer, matching the column the 2→3 migration adds.
        _columnsTbConfigGameBooster.put("autoCleanRam", new TableInfo.Column("autoCleanRam", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbConfigGameBooster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbConfigGameBooster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbConfigGameBooster = new TableInfo("tbConfigGameBooster", _columnsTbConfigGameBooster, _foreignKeysTbConfigGameBooster, _indicesTbConfigGameBooster);
        final TableInfo _existingTbConfigGameBooster = TableInfo.read(_db, "tbConfigGameBooster");
        if (! _infoTbConfigGameBooster.equals(_existingTbConfigGameBooster)) {
          return new RoomOpenHelper.ValidationResult(false, "tbConfigGameBooster(com.privetor.sn.fpslienquan.model.ConfigGameBooster).\n"
                  + " Expected:\n" + _infoTbConfigGameBooster + "\n"
                  + " Found:\n" + _existingTbConfigGameBooster);
        }
        final HashMap<String, TableInfo.Column> _columnsTbConfigAutoAction = new HashMap<String, TableInfo.Column>(10);
        _columnsTbConfigAutoAction.put("idAutoAction", new TableInfo.Column("idAutoAction", "INTEGER", true, 1, null, 1));
        _columnsTbConfigAutoAction.put("levelBattery", new TableInfo.Column("levelBattery", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("levelMusic", new TableInfo.Column("levelMusic", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("levelBright", new TableInfo.Column("levelBright", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("timeScreenOff", new TableInfo.Column("timeScreenOff", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("turnOffBluetooth", new TableInfo.Column("turnOffBluetooth", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("turnOffSoundTouch", new TableInfo.Column("turnOffSoundTouch", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("turnOffVibrateTouch", new TableInfo.Column("turnOffVibrateTouch", "INTEGER", true, 0, null, 1));
        _columnsTbConfigAutoAction.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsTbConfigAutoAction.put("sttEnable", new TableInfo.Column("sttEnable", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbConfigAutoAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbConfigAutoAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbConfigAutoAction = new TableInfo("tbConfigAutoAction", _columnsTbConfigAutoAction, _foreignKeysTbConfigAutoAction, _indicesTbConfigAutoAction);
        final TableInfo _existingTbConfigAutoAction = TableInfo.read(_db, "tbConfigAutoAction");
        if (! _infoTbConfigAutoAction.equals(_existingTbConfigAutoAction)) {
          return new RoomOpenHelper.ValidationResult(false, "tbConfigAutoAction(com.privetor.sn.fpslienquan.model.ConfigAutoAction).\n"
                  + " Expected:\n" + _infoTbConfigAutoAction + "\n"
                  + " Found:\n" + _existingTbConfigAutoAction);
        }
        // All three tables match, so the open continues without error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0dab5315f6415a7d47038808d8647dd9", "85e8c3629d6d55806cb4e7a0ac60e4b2");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context throws at once, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Fails fast if a different open helper factory was configured
    final OpenHelperFactory _factory = (OpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The helper opens the file under the configured name and routes create, upgrade and open
    // events through the delegate above.
    return new DatabaseOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The schema has no shadow tables or views, so both maps stay empty and the tracker only
    // follows writes to the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbFps","tbConfigGameBooster","tbConfigAutoAction");
  }

  @Override
  public ConfigGameBoosterDao configGameBoosterDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two racing threads from each creating one.
    if (_configGameBoosterDao != null) {
      return _configGameBoosterDao;
    } else {
      synchronized(this) {
        if(_configGameBoosterDao == null) {
          _configGameBoosterDao = new ConfigGameBoosterDao_Impl(this);
        }
        return _configGameBoosterDao;
      }
    }
  }

  @Override
  public ConfigAutoActionDao configAutoActionDao() {
    // Same lazy, locked creation as the game-booster DAO, using its own field.
    if (_configAutoActionDao != null) {
      return _configAutoActionDao;
    } else {
      synchronized(this) {
        if(_configAutoActionDao == null) {
          _configAutoActionDao = new ConfigAutoActionDao_Impl(this);
        }
        return _configAutoActionDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each listed DAO maps to an empty list, meaning none of them needs a type converter class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FpsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigAutoActionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigGameBoosterDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
