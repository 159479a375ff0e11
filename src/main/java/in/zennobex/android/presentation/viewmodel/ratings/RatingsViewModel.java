/*
 * Runs thirteen rating and NPS use cases and reports each outcome through its own LiveData. Each
 * public trigger method first posts a LOADING Resource, then executes a use case with a fresh
 * inner observer. That observer posts SUCCESS with the emitted value, or ERROR with the
 * throwable's message, to the same LiveData. Screens read results through getters that hand out
 * these same MutableLiveData instances, and resetState clears four of them between pages.
 * saveRatingsInCache and saveRating share one use case but report on separate LiveData, and
 * onCleared disposes every use case.
 */
package in.zennobex.android.presentation.viewmodel.ratings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.zennobex.android.domain.model.nps.NPSResponse;
import in.zennobex.android.domain.model.ratings.HeaderData;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Question;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.RatingRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.domain.response.ratings.RatingsThankYouResponse;
import in.zennobex.android.domain.usecase.nps.GetNpsConfigUseCase;
import in.zennobex.android.domain.usecase.nps.GetNpsStatusUseCase;
import in.zennobex.android.domain.usecase.nps.SendNpsUseCase;
import in.zennobex.android.domain.usecase.nps.ValidateNpsUseCase;
import in.zennobex.android.domain.usecase.ratings.CheckLowRatingUseCase;
import in.zennobex.android.domain.usecase.ratings.ClearRatingsUseCase;
import in.zennobex.android.domain.usecase.ratings.GetRatingBySkuUseCase;
import in.zennobex.android.domain.usecase.ratings.GetRatingQuestionsUseCase;
import in.zennobex.android.domain.usecase.ratings.GetRatingsSummaryUseCase;
import in.zennobex.android.domain.usecase.ratings.GetRatingsUseCase;
import in.zennobex.android.domain.usecase.ratings.SaveRatingsResponseUseCase;
import in.zennobex.android.domain.usecase.ratings.SubmitRatingUseCase;
import in.zennobex.android.domain.usecase.ratings.SubmitReviewsUseCase;
import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;

import java.util.List;
import java.util.Map;

public final class RatingsViewModel extends ViewModel {
    
    /**
     * Thirteen injected use cases: saveRatingsInCache backs two trigger methods, each of the
     * others backs exactly one, and onCleared disposes all thirteen.
     */
    private final GetRatingsUseCase getRatings;
    private final GetRatingBySkuUseCase getProduct;
    private final CheckLowRatingUseCase getQuestions;
    private final SubmitReviewsUseCase sendRatings;
    private final SubmitRatingUseCase saveRatingsInCache;
    private final ValidateNpsUseCase sendNPS;
    private final GetNpsStatusUseCase createNPS;
    private final ClearRatingsUseCase clearAllRatingsData;
    private final SaveRatingsResponseUseCase saveRatingsResponseInCache;
    private final GetRatingQuestionsUseCase getHeaderData;
    private final GetRatingsSummaryUseCase getSendRatingsData;
    private final SendNpsUseCase saveNPSInCache;
    private final GetNpsConfigUseCase getSavedNPSData;
    
    /**
     * Fourteen LiveData, one per trigger method. Within this class each is written only by that
     * method's LOADING post, its observer's SUCCESS or ERROR post and, for four of them,
     * resetState. Those fed by Completable use cases hold Resource<Void> and never carry data.
     */
    private final MutableLiveData<Resource<RatingsOrderResponse>> ratingsLiveData = new MutableLiveData<Resource<RatingsOrderResponse>>();
    private final MutableLiveData<Resource<Product>> productLiveData = new MutableLiveData<Resource<Product>>();
    private final MutableLiveData<Resource<List<Question>>> questionsLiveData = new MutableLiveData<Resource<List<Question>>>();
    private final MutableLiveData<Resource<RatingsThankYouResponse>> sendRatingResponseLiveData = new MutableLiveData<Resource<RatingsThankYouResponse>>();
    private final MutableLiveData<Resource<Void>> saveRatingsInCacheLiveData = new MutableLiveData<Resource<Void>>();
    private final MutableLiveData<Resource<BaseResponse>> sendNPSLiveData = new MutableLiveData<Resource<BaseResponse>>();
    private final MutableLiveData<Resource<NPSResponse>> createNPSLiveData = new MutableLiveData<Resource<NPSResponse>>();
    private final MutableLiveData<Resource<Void>> clearAllRatingsLiveData = new MutableLiveData<Resource<Void>>();
    private final MutableLiveData<Resource<Void>> saveRatingsResponseLiveData = new MutableLiveData<Resource<Void>>();
    private final MutableLiveData<Resource<List<HeaderData>>> getHeaderLiveData = new MutableLiveData<Resource<List<HeaderData>>>();
    private final MutableLiveData<Resource<ReviewRatingRequest>> getSendRatingLiveData = new MutableLiveData<Resource<ReviewRatingRequest>>();
    private final MutableLiveData<Resource<Void>> saveNPSInCacheLiveData = new MutableLiveData<Resource<Void>>();
    private final MutableLiveData<Resource<RatingDetailsRequest>> getSavedNpsLiveData = new MutableLiveData<Resource<RatingDetailsRequest>>();
    private final MutableLiveData<Resource<Void>> ratingSavedLiveData = new MutableLiveData<Resource<Void>>();
    
    /**
     * Only stores the use cases; nothing runs until a trigger method is called, so every LiveData
     * starts with no value and observers attached now receive nothing yet.
     */
    public RatingsViewModel(GetRatingsUseCase getRatings, GetRatingBySkuUseCase getProduct, CheckLowRatingUseCase getQuestions, SubmitReviewsUseCase sendRatings, SubmitRatingUseCase saveRatingsInCache, ValidateNpsUseCase sendNPS, GetNpsStatusUseCase createNPS, ClearRatingsUseCase clearAllRatingsData, SaveRatingsResponseUseCase saveRatingsResponseInCache, GetRatingQuestionsUseCase getHeaderData, GetRatingsSummaryUseCase getSendRatingsData, SendNpsUseCase saveNPSInCache, GetNpsConfigUseCase getSavedNPSData) {
        this.getRatings = getRatings;
        this.getProduct = getProduct;
        this.getQuestions = getQuestions;
        this.sendRatings = sendRatings;
        this.saveRatingsInCache = saveRatingsInCache;
        this.sendNPS = sendNPS;
        this.createNPS = createNPS;
        this.clearAllRatingsData = clearAllRatingsData;
        this.saveRatingsResponseInCache = saveRatingsResponseInCache;
        this.getHeaderData = getHeaderData;
        this.getSendRatingsData = getSendRatingsData;
        this.saveNPSInCache = saveNPSInCache;
        this.getSavedNPSData = getSavedNPSData;
    }
    
    public void loadRatings(RatingRequest ratingsRequest) {
        // Resource arguments here and below are state, data, message, then a fourth slot this
        // class always leaves null. LOADING carries null data, so observers lose the previous
        // result while the request runs. postValue dispatches later on the main thread, and only
        // the last value posted before that dispatch is delivered; if the use case finishes first,
        // an observer sees SUCCESS without ever seeing LOADING.
        ratingsLiveData.postValue(new Resource<RatingsOrderResponse>(LoadState.LOADING, null, null, null));
        // RatingsObserver is an inner class, so its posts go straight to this instance's
        // ratingsLiveData.
        getRatings.execute(new RatingsObserver(), new GetRatingsUseCase.GetRatingsParams(ratingsRequest));
    }
    
    public void loadProduct(String sku) {
        productLiveData.postValue(new Resource<Product>(LoadState.LOADING, null, null, null));
        getProduct.execute(new ProductObserver(), new GetRatingBySkuUseCase.RatingBySkuParams(sku));
    }
    
    public void loadQuestions(int lowRating, int dates_depth, String categoryId) {
        questionsLiveData.postValue(new Resource<List<Question>>(LoadState.LOADING, null, null, null));
        // The fourth argument is always the literal "low_reason"; lowRating, dates_depth and
        // categoryId pass through unchanged, and the result arrives on questionsLiveData as a
        // List<Question>.
        getQuestions.execute(new QuestionsObserver(), new CheckLowRatingUseCase.CheckLowRatingParams(lowRating, dates_depth, categoryId, "low_reason"));
    }
    
    public void sendRatings(ReviewRatingRequest reviewRatingRequest) {
        sendRatingResponseLiveData.postValue(new Resource<RatingsThankYouResponse>(LoadState.LOADING, null, null, null));
        // The request is wrapped unchanged; SubmitRatingsObserver posts the returned
        // RatingsThankYouResponse to sendRatingResponseLiveData.
        sendRatings.execute(new SubmitRatingsObserver(), new SubmitReviewsUseCase.SubmitReviewsParams(reviewRatingRequest));
    }
    
    public void saveRatingsInCache(long ratingId, String rating, boolean isLowRating, int ratingType, String sku, String productName, int categoryId, Product productResponse, String lowReasonCode, String lowReasonFreetext, String imageUrl, Map<Integer, List<Integer>> lowRatingAttributeMap) {
        saveRatingsInCacheLiveData.postValue(new Resource<Void>(LoadState.LOADING, null, null, null));
        // All twelve arguments go into SubmitRatingParams in the order received. The use case
        // completes without a value, so success here is a Resource with null data.
        saveRatingsInCache.execute(new SaveRatingsCacheObserver(), new SubmitRatingUseCase.SubmitRatingParams(ratingId, rating, isLowRating, ratingType, sku, productName, categoryId, productResponse, lowReasonCode, lowReasonFreetext, imageUrl, lowRatingAttributeMap));
    }
    
    /**
     * The review page's save: the same stored rating as saveRatingsInCache, reported on its own
     * LiveData so the activity's landing-page observer does not see it.
     */
    public void saveRating(long orderId, String ratingId, boolean didClose, int productId, String sku, String feedback, int rating, Product product, String fromScreen, String fromLocation, String source, Map<Integer, List<Integer>> qidOptionIdMapping) {
        // Arguments fill SubmitRatingParams by position, so orderId, ratingId, didClose and
        // productId take the slots that saveRatingsInCache fills with ratingId, rating,
        // isLowRating and ratingType, and int rating takes the categoryId slot.
        ratingSavedLiveData.postValue(new Resource<Void>(LoadState.LOADING, null, null, null));
        saveRatingsInCache.execute(new RatingSavedObserver(), new SubmitRatingUseCase.SubmitRatingParams(orderId, ratingId, didClose, productId, sku, feedback, rating, product, fromScreen, fromLocation, source, qidOptionIdMapping));
    }

    /**
     * Drops the product, questions and save results of the page left behind, so observers
     * attached for the next page do not receive them.
     */
    public void resetState() {
        // setValue must run on the main thread and delivers null at once, so observers of these
        // four must handle a null Resource. A result already posted but not yet dispatched still
        // arrives afterwards and replaces the null. saveRatingsInCacheLiveData is not cleared, so
        // it keeps its last value.
        productLiveData.setValue(null);
        questionsLiveData.setValue(null);
        ratingSavedLiveData.setValue(null);
        saveNPSInCacheLiveData.setValue(null);
    }

    public void sendNps(RatingDetailsRequest ratingDetailsRequest) {
        sendNPSLiveData.postValue(new Resource<BaseResponse>(LoadState.LOADING, null, null, null));
        // ValidatedSendNpsParams wraps the request, and the BaseResponse the use case emits lands
        // on sendNPSLiveData.
        sendNPS.execute(new SendNpsObserver(), new ValidateNpsUseCase.ValidatedSendNpsParams(ratingDetailsRequest));
    }
    
    public void saveNpsInCache(RatingDetailsRequest ratingDetailsRequest) {
        saveNPSInCacheLiveData.postValue(new Resource<Void>(LoadState.LOADING, null, null, null));
        // Completes without a value; this LiveData is one of the four that resetState clears.
        saveNPSInCache.execute(new SaveNpsCacheObserver(), new SendNpsUseCase.SendNpsParams(ratingDetailsRequest));
    }
    
    public void createNps() {
        createNPSLiveData.postValue(new Resource<NPSResponse>(LoadState.LOADING, null, null, null));
        // No params object is built; null is passed in its place, as in the other parameterless
        // loads below.
        createNPS.execute(new CreateNpsObserver(), null);
    }
    
    public void loadSavedNps() {
        getSavedNpsLiveData.postValue(new Resource<RatingDetailsRequest>(LoadState.LOADING, null, null, null));
        // SavedNpsObserver delivers the stored RatingDetailsRequest, the same type that sendNps
        // and saveNpsInCache take.
        getSavedNPSData.execute(new SavedNpsObserver(), null);
    }
    
    public void loadSendRatingsData() {
        getSendRatingLiveData.postValue(new Resource<ReviewRatingRequest>(LoadState.LOADING, null, null, null));
        // Delivers a ReviewRatingRequest, the same type sendRatings accepts.
        getSendRatingsData.execute(new SendRatingsDataObserver(), null);
    }
    
    public void saveRatingsResponseInCache(RatingsOrderResponse ratingsOrderResponse) {
        saveRatingsResponseLiveData.postValue(new Resource<Void>(LoadState.LOADING, null, null, null));
        // Takes a RatingsOrderResponse, the type loadRatings delivers on success, and wraps it
        // unchanged in SaveRatingsResponseParams.
        saveRatingsResponseInCache.execute(new SaveRatingsResponseObserver(), new SaveRatingsResponseUseCase.SaveRatingsResponseParams(ratingsOrderResponse));
    }
    
    public void loadHeaderData() {
        getHeaderLiveData.postValue(new Resource<List<HeaderData>>(LoadState.LOADING, null, null, null));
        // Results arrive on getHeaderLiveData as a List<HeaderData>.
        getHeaderData.execute(new HeaderObserver(), null);
    }
    
    public void clearAllRatings() {
        clearAllRatingsLiveData.postValue(new Resource<Void>(LoadState.LOADING, null, null, null));
        // Completable use case: SUCCESS means the clear finished, and it carries null data.
        clearAllRatingsData.execute(new ClearRatingsObserver(), null);
    }
    
    /**
     * Getters return the mutable instances themselves, not read-only views, so a caller's setValue
     * or postValue reaches every other observer of that LiveData.
     */
    public MutableLiveData<Resource<RatingsOrderResponse>> getRatingsLiveData() {
        return ratingsLiveData;
    }
    
    public MutableLiveData<Resource<Product>> getProductLiveData() {
        return productLiveData;
    }
    
    public MutableLiveData<Resource<List<Question>>> getQuestionsLiveData() {
        return questionsLiveData;
    }
    
    public MutableLiveData<Resource<RatingsThankYouResponse>> getSendRatingResponseLiveData() {
        return sendRatingResponseLiveData;
    }
    
    public MutableLiveData<Resource<BaseResponse>> getSendNpsLiveData() {
        return sendNPSLiveData;
    }
    
    public MutableLiveData<Resource<Void>> getSaveRatingsInCacheLiveData() {
        return saveRatingsInCacheLiveData;
    }

    /**
     * This is the LiveData that saveRating writes; saveRatingsInCache reports on
     * getSaveRatingsInCacheLiveData instead.
     */
    public MutableLiveData<Resource<Void>> getRatingSavedLiveData() {
        return ratingSavedLiveData;
    }
    
    public MutableLiveData<Resource<NPSResponse>> getCreateNpsLiveData() {
        return createNPSLiveData;
    }
    
    public MutableLiveData<Resource<List<HeaderData>>> getHeaderLiveData() {
        return getHeaderLiveData;
    }
    
    public MutableLiveData<Resource<ReviewRatingRequest>> getSendRatingLiveData() {
        return getSendRatingLiveData;
    }
    
    public MutableLiveData<Resource<Void>> getClearAllRatingsLiveData() {
        return clearAllRatingsLiveData;
    }
    
    public MutableLiveData<Resource<Void>> getSaveNpsInCacheLiveData() {
        return saveNPSInCacheLiveData;
    }
    
    public MutableLiveData<Resource<Void>> getSaveRatingsResponseLiveData() {
        return saveRatingsResponseLiveData;
    }
    
    public MutableLiveData<Resource<RatingDetailsRequest>> getSavedNpsLiveData() {
        return getSavedNpsLiveData;
    }
    
    @Override
    public void onCleared() {
        // Disposes each of the thirteen use cases, then lets the base class finish clearing.
        getRatings.dispose();
        getProduct.dispose();
        getQuestions.dispose();
        sendRatings.dispose();
        saveRatingsInCache.dispose();
        sendNPS.dispose();
        createNPS.dispose();
        clearAllRatingsData.dispose();
        saveRatingsResponseInCache.dispose();
        getHeaderData.dispose();
        getSendRatingsData.dispose();
        saveNPSInCache.dispose();
        getSavedNPSData.dispose();
        
        super.onCleared();
    }
    
    /**
     * The raw DisposableSingleObserver hands onSuccess an Object, which is cast to List<Question>;
     * the generic cast is unchecked, so element types are only checked where items are read.
     */
    public final class QuestionsObserver extends io.reactivex.observers.DisposableSingleObserver {
        
        @Override
        public void onSuccess(Object value) {
            questionsLiveData.postValue(new Resource<List<Question>>(LoadState.SUCCESS, (List<Question>) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            // getMessage() can return null, in which case the ERROR Resource carries no message;
            // the same holds for every onError below.
            questionsLiveData.postValue(new Resource<List<Question>>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves loadProduct; its result can land after resetState's null if it was posted but not yet
     * dispatched when the reset ran.
     */
    public final class ProductObserver extends io.reactivex.observers.DisposableSingleObserver {
        
        @Override
        public void onSuccess(Object value) {
            productLiveData.postValue(new Resource<Product>(LoadState.SUCCESS, (Product) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            productLiveData.postValue(new Resource<Product>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Posts the loaded RatingsOrderResponse, the value a caller can pass to
     * saveRatingsResponseInCache.
     */
    public final class RatingsObserver extends io.reactivex.observers.DisposableSingleObserver {
        
        @Override
        public void onSuccess(Object value) {
            ratingsLiveData.postValue(new Resource<RatingsOrderResponse>(LoadState.SUCCESS, (RatingsOrderResponse) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            ratingsLiveData.postValue(new Resource<RatingsOrderResponse>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves sendRatings; its SUCCESS or ERROR replaces the LOADING value on
     * sendRatingResponseLiveData.
     */
    public final class SubmitRatingsObserver extends io.reactivex.observers.DisposableSingleObserver {
        
        @Override
        public void onSuccess(Object value) {
            sendRatingResponseLiveData.postValue(new Resource<RatingsThankYouResponse>(LoadState.SUCCESS, (RatingsThankYouResponse) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            sendRatingResponseLiveData.postValue(new Resource<RatingsThankYouResponse>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Completable observers get onComplete instead of onSuccess, so SUCCESS carries null data;
     * this one serves only saveRatingsInCache.
     */
    public final class SaveRatingsCacheObserver extends io.reactivex.observers.DisposableCompletableObserver {
        
        @Override
        public void onComplete() {
            saveRatingsInCacheLiveData.postValue(new Resource<Void>(LoadState.SUCCESS, null, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            saveRatingsInCacheLiveData.postValue(new Resource<Void>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Handles results the same way as SaveRatingsCacheObserver but writes ratingSavedLiveData,
     * keeping the two save paths off each other's observers.
     */
    public final class RatingSavedObserver extends io.reactivex.observers.DisposableCompletableObserver {

        @Override
        public void onComplete() {
            ratingSavedLiveData.postValue(new Resource<Void>(LoadState.SUCCESS, null, null, null));
        }

        @Override
        public void onError(Throwable e) {
            ratingSavedLiveData.postValue(new Resource<Void>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }

    /**
     * Serves sendNps and casts the emitted value to BaseResponse.
     */
    public final class SendNpsObserver extends io.reactivex.observers.DisposableSingleObserver {
        @Override
        public void onSuccess(Object value) {
            sendNPSLiveData.postValue(new Resource<BaseResponse>(LoadState.SUCCESS, (BaseResponse) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            sendNPSLiveData.postValue(new Resource<BaseResponse>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves createNps, whose use case runs with null params, and casts the emitted value to
     * NPSResponse.
     */
    public final class CreateNpsObserver extends io.reactivex.observers.DisposableSingleObserver {
        @Override
        public void onSuccess(Object value) {
            createNPSLiveData.postValue(new Resource<NPSResponse>(LoadState.SUCCESS, (NPSResponse) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            createNPSLiveData.postValue(new Resource<NPSResponse>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves loadSendRatingsData and casts the emitted value to ReviewRatingRequest.
     */
    public final class SendRatingsDataObserver extends io.reactivex.observers.DisposableSingleObserver {
        
        @Override
        public void onSuccess(Object value) {
            getSendRatingLiveData.postValue(new Resource<ReviewRatingRequest>(LoadState.SUCCESS, (ReviewRatingRequest) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            getSendRatingLiveData.postValue(new Resource<ReviewRatingRequest>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves loadHeaderData; as with QuestionsObserver, the cast to List<HeaderData> is unchecked.
     */
    public final class HeaderObserver extends io.reactivex.observers.DisposableSingleObserver {
        @Override
        public void onSuccess(Object value) {
            getHeaderLiveData.postValue(new Resource<List<HeaderData>>(LoadState.SUCCESS, (List<HeaderData>) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            getHeaderLiveData.postValue(new Resource<List<HeaderData>>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves clearAllRatings; the use case completes without a value.
     */
    public final class ClearRatingsObserver extends io.reactivex.observers.DisposableCompletableObserver {
        
        @Override
        public void onComplete() {
            clearAllRatingsLiveData.postValue(new Resource<Void>(LoadState.SUCCESS, null, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            clearAllRatingsLiveData.postValue(new Resource<Void>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves saveRatingsResponseInCache; SUCCESS only confirms the store finished.
     */
    public final class SaveRatingsResponseObserver extends io.reactivex.observers.DisposableCompletableObserver {
        @Override
        public void onComplete() {
            saveRatingsResponseLiveData.postValue(new Resource<Void>(LoadState.SUCCESS, null, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            saveRatingsResponseLiveData.postValue(new Resource<Void>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves saveNpsInCache; its LiveData is also set to null by resetState.
     */
    public final class SaveNpsCacheObserver extends io.reactivex.observers.DisposableCompletableObserver {
        @Override
        public void onComplete() {
            saveNPSInCacheLiveData.postValue(new Resource<Void>(LoadState.SUCCESS, null, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            saveNPSInCacheLiveData.postValue(new Resource<Void>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
    
    /**
     * Serves loadSavedNps and casts the emitted value to RatingDetailsRequest.
     */
    public final class SavedNpsObserver extends io.reactivex.observers.DisposableSingleObserver {
        @Override
        public void onSuccess(Object value) {
            getSavedNpsLiveData.postValue(new Resource<RatingDetailsRequest>(LoadState.SUCCESS, (RatingDetailsRequest) value, null, null));
        }
        
        @Override
        public void onError(Throwable e) {
            getSavedNpsLiveData.postValue(new Resource<RatingDetailsRequest>(LoadState.ERROR, null, e.getMessage(), null));
        }
    }
}
