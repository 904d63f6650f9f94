/*
 * Holds one process-wide Room database that exposes the game-booster and auto-action DAOs, and
 * defines the schema steps from version 1 to 4. getInstance builds the database on its first call,
 * allows queries on the main thread, registers an empty onCreate callback and hands Room all three
 * migrations. Room runs those migrations in order, so a version 1 file gets the game-booster
 * table, then its autoCleanRam column, then the auto-action table.
 */
package com.privetor.sn.fpslienquan.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ConfigAutoActionDao;
import unnamed.ConfigGameBoosterDao;
import unnamed.DatabaseSupport;
import unnamed.Migration;
import unnamed.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {
    /**
     * Stays null until the first getInstance call, then holds the one built database that every
     * later call returns.
     */
    public static AppDataBase INSTANCE;
    public abstract ConfigGameBoosterDao configGameBoosterDao();
    public abstract ConfigAutoActionDao configAutoActionDao();

    /**
     * Builds only when INSTANCE is null, so the context passed on later calls is ignored and the
     * first caller's context is the one the database keeps.
     */
    public static AppDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            RoomDatabase.Builder builder = DatabaseSupport.Builders.databaseBuilder(new WeakReference<>(context).get(), AppDataBase.class,
                    "com.privetor.sn.fpslienquan");
            // Setting the builder field directly lets DAO queries run on the main thread; without
            // it Room throws when a query starts there.
            builder.mAllowMainThreadQueries = true;
            RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                }
            };
            // A fresh builder may not have a callback list yet, so one is created before the empty
            // callback is added.
            if (builder.mCallbacks == null) {
                builder.mCallbacks = new ArrayList<>();
            }
            builder.mCallbacks.add(callback);
            // Room chains these by their start and end versions, so a file at version 2 runs only
            // the 2→3 and 3→4 steps, in that order.
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4);
            // The builder is used raw, so the built database is cast back to this type.
            INSTANCE = (AppDataBase) builder.build();
        }
        return INSTANCE;
    }

    /**
     * Creates the game-booster table with 13 columns; the later autoCleanRam column is added in
     * the next step.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists tbConfigGameBooster " +
                    "(idConfig INTEGER primary key autoincrement NOT NULL DEFAULT 0," +
                    " packageName TEXT DEFAULT null," +
                    "typeWifi INTEGER NOT NULL DEFAULT null," +
                    "sttBrightness INTEGER NOT NULL DEFAULT null," +
                    "valueBrightness INTEGER NOT NULL DEFAULT null," +
                    "sttRingtone INTEGER NOT NULL DEFAULT null," +
                    "valueRingtone INTEGER NOT NULL DEFAULT null," +
                    "sttMedia INTEGER NOT NULL DEFAULT null," +
                    "valueMedia INTEGER NOT NULL DEFAULT null," +
                    "sttRejectCallBlock INTEGER NOT NULL DEFAULT null," +
                    "sttNotificationBlock INTEGER NOT NULL DEFAULT null," +
                    "sttInternetBlock INTEGER NOT NULL DEFAULT null," +
                    "sttEnable INTEGER NOT NULL DEFAULT null)");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows receive 0 in the new column, which the NOT NULL constraint needs.
            database.execSQL("ALTER TABLE tbConfigGameBooster ADD COLUMN autoCleanRam INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Creates the auto-action table with its 10 columns, reaching the version 4 schema.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("create table if not exists tbConfigAutoAction " +
                    "(idAutoAction INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1," +
                    "levelBattery INTEGER NOT NULL DEFAULT null," +
                    "levelMusic INTEGER NOT NULL DEFAULT null," +
                    "levelBright INTEGER NOT NULL DEFAULT null," +
                    "timeScreenOff INTEGER NOT NULL DEFAULT null," +
                    "turnOffBluetooth INTEGER NOT NULL DEFAULT null," +
                    "turnOffSoundTouch INTEGER NOT NULL DEFAULT null," +
                    "turnOffVibrateTouch INTEGER NOT NULL DEFAULT null," +
                    "packageName TEXT DEFAULT null," +
                    "sttEnable INTEGER NOT NULL DEFAULT null)");
        }
    };
}
