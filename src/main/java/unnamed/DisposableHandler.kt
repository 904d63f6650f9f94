package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/** Repository of the app manager (and hibernate) screens: it holds their Rx subscriptions (addDisposable). */
class DisposableHandler(database: AppDatabase, apiService: ApiService) : BaseMigration(2)
