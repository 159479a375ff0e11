/*
 * Loads hero carousel tiles and publishes them as a list through LiveData on the main thread.
 * loadHeroCarousel first runs CacheCheckCallable with the current sortBar and sortBarGroup, and
 * fetchHeroCarousel then chooses between cached tiles and a network request.
 * mapHeroCarouselResponse turns an HTTP response into tiles, running SaveTilesAction before it
 * emits a non-empty list. HeroObserver writes the result into the shared LiveData, or an empty
 * list after logging an error. Every subscription goes into one CompositeDisposable, which clear
 * cancels.
 */
package in.zennobex.android.components.hero;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import lambdas.BindingInflater;

import in.zennobex.android.application.HsApplication;
import in.zennobex.android.domain.model.tile.Tile;
import in.zennobex.android.remote.service.CarouselApiService;
import in.zennobex.android.util.Util;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import herocache.HeroResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import model.HeroCarouselResponse;

import io.reactivex.SingleSource;

import retrofit2.Response;

import actions.SaveTilesAction;

import callables.CacheCheckCallable;

import cachedtiles.CachedTilesCallable;

import in.zennobex.android.core.util.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class HeroCarouselRepository {
    private final CarouselApiService apiService;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<List<Tile>> heroCarouselLiveData = new MutableLiveData();
    private final AppLogger logger = HsApplication.getInstance().logger;
    /**
     * Both start empty; they are passed to the cache check and to the tile-saving action.
     */
    private String sortBar = "";
    private String sortBarGroup = "";

    public HeroCarouselRepository() {
        CarouselApiService carouselApiService = HsApplication.getInstance().apiProvider.getCarouselApiService();
        this.apiService = carouselApiService;
    }

    /**
     * Example: a 200 response whose body holds three tiles emits those three after the save
     * completes, while a 404, a null body, or a null or empty tile list each emit an empty list.
     */
    public static SingleSource mapHeroCarouselResponse(HeroCarouselRepository repository,Response response) {
        Single single;
        // A non-empty tile list runs the action before being emitted; anything else falls back to an empty list.
        if (response.isSuccessful()) {
            HeroCarouselResponse heroResponse = (HeroCarouselResponse) response.body();
            if (heroResponse != null) {
                Collection collection = heroResponse.getTiles();
                if (collection != null && !collection.isEmpty()) {
                    // andThen holds back the emission until the save finishes; if the action
                    // throws, the Single errors and HeroObserver publishes an empty list.
                    single = Completable.fromAction(new SaveTilesAction(heroResponse,repository.sortBar,repository.sortBarGroup,3)).andThen(Single.just(collection));
                }
                else {
                    single = repository.getEmptySingle();
                }
            }
            else {
                single = repository.getEmptySingle();
            }
        }
        else {
            single = repository.getEmptySingle();
        }
        return single;
    }

    /**
     * z forces a network fetch even when cached tiles exist.
     */
    public static SingleSource fetchHeroCarousel(boolean z,HeroCarouselRepository repository,Map params,Boolean isCached) {
        Single single;
        // Example: isCached true with z false reads the cache; isCached true with z true, or
        // isCached false, goes to the API.
        if (isCached && !z) {
            single = Single.fromCallable(CachedTilesCallable.INSTANCE).flatMap(BindingInflater.INSTANCE);
        }
        else {
            Map<String,Object> map = Util.convertNumericValues(params);
            CarouselApiService apiService = repository.apiService;
            // Without an API service the result is an empty list rather than an error.
            single = apiService != null ? apiService.getHeroCarouselData(map).flatMap(new HeroResponseMapper(repository,0)) : repository.getEmptySingle();
        }
        return single;
    }

    public static final MutableLiveData access$getHeroCarouselLiveData$p(HeroCarouselRepository repository) {
        return repository.heroCarouselLiveData;
    }

    public static final AppLogger access$getLogger$p(HeroCarouselRepository repository) {
        return repository.logger;
    }

    public final class HeroObserver extends DisposableSingleObserver<List<? extends Tile>> {

        @Override
        public void onSuccess(List<? extends Tile> t) {
            Intrinsics.checkNotNullParameter(t,"t");
            access$getHeroCarouselLiveData$p(HeroCarouselRepository.this).setValue(t);
        }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error,"e");
            access$getLogger$p(HeroCarouselRepository.this).logException(new Exception(error));
            // Failures from the cache check, cache read, network call or save all end here: they
            // are logged and replaced by an empty list.
            access$getHeroCarouselLiveData$p(HeroCarouselRepository.this).setValue(EmptyList.INSTANCE);
        }

    }

    public final void clear() {
        this.compositeDisposable.clear();
    }

    /**
     * Emits Kotlin's shared empty list; every no-data case in this class uses it.
     */
    public final Single<List<Tile>> getEmptySingle() {
        return Single.just(EmptyList.INSTANCE);
    }

    public final void loadHeroCarousel(Map<String,? extends Object> params,boolean z) {
        Single heroCarouselSingle;
        Intrinsics.checkNotNullParameter(params,"params");

        // The callable's Boolean picks the source, and subscribeOn moves both the cache check and
        // the fetch onto the io scheduler.
        heroCarouselSingle = Single.fromCallable(new CacheCheckCallable(this.sortBar,this.sortBarGroup,1))
            .flatMap(isCached -> fetchHeroCarousel(z,this,params,(Boolean)isCached))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        HeroObserver heroObserver = new HeroObserver();
        heroCarouselSingle.subscribe(heroObserver);
        this.compositeDisposable.add(heroObserver);
    }

    public final LiveData<List<Tile>> getHeroCarouselLiveData() {
        return (LiveData)this.heroCarouselLiveData;
    }

    /**
     * The cache check captures the value when loadHeroCarousel runs, while mapHeroCarouselResponse
     * reads the field later, when the response arrives.
     */
    public final void setSortBar(String str) {
        this.sortBar = str;
    }

    public final void setSortBarGroup(String str) {
        this.sortBarGroup = str;
    }
}
