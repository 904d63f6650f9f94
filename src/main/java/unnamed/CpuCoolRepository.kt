package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/** The CPU cooler's repository: holds the screen's subscriptions (BaseMigration). */
class CpuCoolRepository(database: AppDatabase, val dao: Dao) : BaseMigration(2)
