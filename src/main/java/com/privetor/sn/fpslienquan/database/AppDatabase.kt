/*
 * Abstract Room database that hands out its DAO through appDao.
 */
package com.privetor.sn.fpslienquan.database

import androidx.room.RoomDatabase
import unnamed.MediaVaultDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): MediaVaultDao
}
