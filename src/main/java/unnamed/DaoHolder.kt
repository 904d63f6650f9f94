/*
 * Exposes a Dao as a property and passes 2 to BaseMigration.
 */
package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

class DaoHolder(
    database: AppDatabase,
    val dao : Dao
) : BaseMigration(2)
