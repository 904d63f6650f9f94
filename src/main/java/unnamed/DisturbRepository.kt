package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/**
 * Repository of the notification cleaner; it keeps the screens' Rx subscriptions (addDisposable)
 * so they end with the ViewModel.
 */
class DisturbRepository(database: AppDatabase, apiService: ApiService) : BaseMigration(2)
