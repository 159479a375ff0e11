/*
 * Loads carousel data for one page and publishes the result through LiveData on the main thread.
 * loadPage takes the page from PageCarouselCache when present, and otherwise requests it from the
 * API service and maps it through PageResponseMapper. The inner CarouselObserver pushes either the
 * response or a fixed empty error response into the shared LiveData. Every subscription is added
 * to one CompositeDisposable, which clear cancels.
 */
package in.zennobex.android.components.carousel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.remote.service.CarouselApiService;
import in.zennobex.android.util.Util;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Map;

import carouselcache.PageCarouselCache;
import carouselcache.PageResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import model.PageCarouselResponse;

import in.zennobex.android.core.util.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class PageCarouselRepository {
    /**
     * Has null first two fields and an empty list; it is emitted on any failure and when no API
     * service is available.
     */
    private final PageCarouselResponse errorResponse;
    private final CarouselApiService apiService;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<PageCarouselResponse> pageCarouselLiveData = new MutableLiveData();
    private final AppLogger logger = HsApplication.getInstance().logger;

    public PageCarouselRepository() {
        CarouselApiService carouselApiService = HsApplication.getInstance().apiProvider.getCarouselApiService();
        this.apiService = carouselApiService;
        this.errorResponse = new PageCarouselResponse(null, null, EmptyList.INSTANCE);
    }

    /**
     * These static accessors let the inner observer reach the outer class's private fields.
     */
    public static final PageCarouselResponse access$getErrorResponse$p(PageCarouselRepository repository) {
        return repository.errorResponse;
    }

    public static final AppLogger access$getLogger$p(PageCarouselRepository repository) {
        return repository.logger;
    }

    public static final MutableLiveData access$getPageCarouselLiveData$p(PageCarouselRepository repository) {
        return repository.pageCarouselLiveData;
    }

    public final class CarouselObserver extends DisposableSingleObserver<PageCarouselResponse> {

        @Override
        public void onSuccess(PageCarouselResponse t) {
            Intrinsics.checkNotNullParameter(t,"t");
            access$getPageCarouselLiveData$p(PageCarouselRepository.this).setValue(t);
        }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error,"e");
            // The exception is logged and replaced by the error response, so observers receive an
            // empty result rather than an error.
            access$getLogger$p(PageCarouselRepository.this).logException(new Exception(error));
            access$getPageCarouselLiveData$p(PageCarouselRepository.this).setValue(access$getErrorResponse$p(PageCarouselRepository.this));
        }

    }

    /**
     * clear disposes pending loads but leaves the container usable, so loadPage can be called
     * again afterwards.
     */
    public final void clear() {
        this.compositeDisposable.clear();
    }

    public final Single<PageCarouselResponse> getErrorSingle() {
        return Single.just(this.errorResponse);
    }

    public final void loadPage(int page,Map<String,? extends Object> params) {
        Single errorSingle;
        // Cached page data is served directly; otherwise it is fetched from the API.
        PageCarouselResponse pageCarousels = PageCarouselCache.INSTANCE.getPage(page);
        if (pageCarousels == null) {
            CarouselApiService apiService = this.apiService;
            // Numeric values in params are converted by Util.convertNumericValues before the
            // request; PageResponseMapper receives the page number and this repository.
            errorSingle = apiService != null ? apiService.getPageCarouselData(Util.convertNumericValues((Map<String,Object>) params)).flatMap(new PageResponseMapper(page,this)) : getErrorSingle();
        }
        else {
            errorSingle = Single.just(pageCarousels);
        }
        // The cache-miss network call runs on the io scheduler, while the observer's callbacks run
        // on the main thread, where LiveData.setValue must be called.
        Single g = errorSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CarouselObserver pageCarouselObserver = new CarouselObserver();
        g.subscribe(pageCarouselObserver);
        // Overlapping loadPage calls each get their own observer, and whichever finishes last sets
        // the LiveData value.
        this.compositeDisposable.add(pageCarouselObserver);
    }

    public final LiveData<PageCarouselResponse> getPageCarouselLiveData() {
        return (LiveData)this.pageCarouselLiveData;
    }
}
