/*
 * Dagger factory for the doorway API service: get() fetches a RetrofitProvider from the injected
 * Provider and passes it to the static builder, which creates the service interface from that
 * Retrofit instance.
 */
package `in`.zennobex.android.doorways.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import `in`.zennobex.android.doorways.data.DoorwayAPIService
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

class DoorwayServiceFactory (
    private val module: DoorWaysDi,
    private val retrofitProvider: Provider<RetrofitProvider>,
): Factory<DoorwayAPIService> {
    override fun get(): DoorwayAPIService {
        // Resolves the provider on every call, so this factory keeps no instance.
        return provideDoorwayService(module, retrofitProvider.get())
    }


    companion object {
        @JvmStatic
        fun provideDoorwayService(
            module: DoorWaysDi,
            retrofitProvider: RetrofitProvider
        ): DoorwayAPIService = retrofitProvider.getRetrofit().create(DoorwayAPIService::class.java)
            .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
