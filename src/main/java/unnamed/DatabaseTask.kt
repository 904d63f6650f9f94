/*
 * Subclass of BaseMigration, constructed with 2, that exposes the given Dao as a Java field.
 */
package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

class DatabaseTask(
    database: AppDatabase,
    @JvmField val dao: Dao
) : BaseMigration(2) {

}
