/*
 * Loads a PageCarousel and publishes it through pageCarouselLiveData on the main thread. It uses
 * PageCarouselCache when it holds the carousel and otherwise calls the carousel API. An
 * unsuccessful response, a missing body or service, and any thrown error all post errorResponse
 * instead. Subscriptions are collected so that dispose() can cancel loads still in flight.
 */
package `in`.zennobex.android.components.carousel

import androidx.lifecycle.MutableLiveData
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.util.AppUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CarouselViewModel {
    private val compositeDisposable = CompositeDisposable()
    private val apiService =
        HsApplication.getInstance().remoteService.getCarouselApiService()
    val pageCarouselLiveData = MutableLiveData<PageCarousel>()
    private val logger = HsApplication.getInstance().coreUtil

    /**
     * One shared failure placeholder whose fields are all null except one empty list; the same
     * instance is posted for every failure.
     */
    private val errorResponse = PageCarousel(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        null
    )

    fun dispose() {
        // clear() disposes current subscriptions but leaves the container usable, so loadCarousel
        // may be called again afterwards.
        compositeDisposable.clear()
    }

    fun loadCarousel(carouselId: Int?, params: Map<String, Any>) {
        val carouselSingle = PageCarouselCache.loadPageCarousel(carouselId)?.let {
            Single.just(it)
        } ?: run {
            apiService?.run {
                getPageCarouselData(params).flatMap {
                    // Only the first carousel in the response is used; an empty list throws inside
                    // flatMap, which reaches onError and posts errorResponse.
                    val carousel = if (it.isSuccessful) it.body()?.data?.get(0) else null
                    carousel?.let { pageCarousel ->
                        PageCarouselCache.savePageCarousel(pageCarousel.carouselId ?: 0, pageCarousel)
                        return@flatMap Single.just(pageCarousel)
                    }
                    return@flatMap getErrorSingle()
                }
            } ?: getErrorSingle()
        }
        // The request runs on the IO scheduler and the result is delivered on the main thread.
        carouselSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CarouselObserver()).also {
                compositeDisposable.add(it)
            }
    }

    fun getErrorSingle(): Single<PageCarousel> =
        Single.just(errorResponse)

    inner class CarouselObserver : DisposableSingleObserver<PageCarousel>() {
        override fun onSuccess(t: PageCarousel) {
            pageCarouselLiveData.postValue(t)
        }

        override fun onError(e: Throwable) {
            logger.logException(Exception(e))
            pageCarouselLiveData.postValue(errorResponse)
        }

    }
}
