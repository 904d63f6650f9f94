package unnamed

import com.privetor.sn.fpslienquan.database.AppDatabase

/** Repository of the media cleaner: it holds their Rx subscriptions (addDisposable). */
class MediaRepository(database: AppDatabase, apiService: ApiService) : BaseMigration(2)
