/*
 * Loads hero carousel tiles and publishes them through heroCarouselLiveData. attachObserver first
 * asks HeroCarouselStore whether its cache matches the current sortBar and sortBarGroup. On a
 * forced refresh or a miss, fetchCarouselData calls the API and saves any non-empty successful
 * response to the store before emitting its tiles; otherwise the cached tiles are emitted. Work
 * runs on the io scheduler, and CarouselObserver receives the result on the main thread. Set
 * sortBar and sortBarGroup before calling attachObserver, because they key both the cache check
 * and the save.
 */
package `in`.zennobex.android.components.hero

import androidx.lifecycle.MutableLiveData
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.remote.service.CarouselApiService
import `in`.zennobex.android.util.AppUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class HeroCarouselViewModel {

    private val apiService: CarouselApiService?
    private val logger: AppLogger
    /**
     * Holds every subscription made by attachObserver; clear disposes them but leaves the
     * container usable for later calls.
     */
    private val compositeDisposable = CompositeDisposable()
    val heroCarouselLiveData: MutableLiveData<List<Tile>> = MutableLiveData()
    var sortBar: String = ""
    var sortBarGroup: String = ""

    init {
        val application = HsApplication.getInstance()
        logger = application.coreUtil
        apiService = application.remoteService.getCarouselApiService()
    }

    private fun fetchCarouselData(queryParams: Map<String, Any?>): Single<List<Tile>> {
        // A null apiService skips this block and yields an empty list instead of an error.
        apiService?.also { service ->
            return service.getHeroCarouselData(queryParams).flatMap { response ->
                return@flatMap if (response.isSuccessful) {
                    val carouselResponse = response.body()
                    val carouselList: List<Tile>? = carouselResponse?.tiles
                    // A null body or an empty tile list emits an empty list and leaves the store
                    // unchanged.
                    if (carouselResponse != null && carouselList?.isNotEmpty() == true) {
                        // store the fresh response before handing the tiles on
                        HeroCarouselStore.saveResponse(carouselResponse, sortBar, sortBarGroup)
                            .andThen(Single.just(carouselList))
                    } else {
                        return@flatMap emptyCarouselSingle()
                    }
                } else {
                    return@flatMap emptyCarouselSingle()
                }
            }
        }
        return emptyCarouselSingle()
    }

    fun emptyCarouselSingle(): Single<List<Tile>> {
        return Single.just(emptyList())
    }

    fun attachObserver(params: Map<String, Any?>, isForceRefresh: Boolean) {

        HeroCarouselStore.matchesSortKey(sortBar, sortBarGroup)
            .flatMap { isCached ->
                if (isForceRefresh || !isCached) {
                    // The request gets a copy of params taken when the cache check emits.
                    val hashParams = HashMap(params)
                    return@flatMap fetchCarouselData(hashParams)
                } else
                    return@flatMap HeroCarouselStore.cachedResponse
                        .flatMap { response ->
                            if (response?.tiles != null)
                                // A cached response whose tiles are null gives an empty list.
                                Single.just(response.tiles)
                            else
                                Single.just(emptyList())
                        }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CarouselObserver())
            .also(compositeDisposable::add)
    }

    fun clearDisposables() {
        compositeDisposable.clear()
    }

    inner class CarouselObserver : DisposableSingleObserver<List<Tile>>() {
        override fun onSuccess(t: List<Tile>) {
            heroCarouselLiveData.postValue(t)
        }

        override fun onError(e: Throwable) {
            // Cache or network errors are logged and turned into an empty list, so observers still
            // receive a value.
            logger.logException(Exception(e))
            heroCarouselLiveData.postValue(listOf())
        }
    }
}
