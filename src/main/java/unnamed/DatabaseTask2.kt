/*
 * Passes 2 to BaseMigration and keeps dao as a property; database is not stored.
 */
package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

class DatabaseTask2(database: AppDatabase, val dao: Dao) : BaseMigration(2)
