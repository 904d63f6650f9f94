package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/** The RAM optimizer's repository: holds the screen's subscriptions (BaseMigration). */
class DisposableSink(database: AppDatabase, val dao: Dao) : BaseMigration(2)
