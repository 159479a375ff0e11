package `in`.zennobex.android.remote.impl.apprating

import `in`.zennobex.android.data.repository.apprating.AppRatingRepository
import `in`.zennobex.android.remote.service.AppRatingApiService
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory

/**
 * Remote implementation of [AppRatingRepository], lazily backed by the app rating API service.
 */
class AppRatingRepositoryImpl(
    private val apiFactory: ZennobexApiServiceFactory
) : AppRatingRepository {

    /**
     * Resolved on first access only, so building the repository does not create the service.
     */
    val api: AppRatingApiService by lazy { apiFactory.getAppRatingsApiService()!! }

}
