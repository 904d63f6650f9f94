package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/** Repository of the deep-scan screen: it holds their Rx subscriptions (addDisposable). */
class DeepCleanRepository(database: AppDatabase, apiService: ApiService) : BaseMigration(2)
