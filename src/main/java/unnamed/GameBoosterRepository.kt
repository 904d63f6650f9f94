package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/**
 * Repository of the game booster screens; it keeps their Rx subscriptions (addDisposable) so they
 * end with the ViewModel.
 */
class GameBoosterRepository(database: AppDatabase, apiService: ApiService) : BaseMigration(2)
