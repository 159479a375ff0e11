/*
 * Brand repository that passes each id unchanged to a store taken from the injected factory on
 * every call. Each method returns that store's Single without adding operators.
 */
package in.zennobex.android.data.impl.brands;

import in.zennobex.android.data.store.brands.BrandsDataStores;
import in.zennobex.android.data.store.brands.BrandsRemoteStore;
import in.zennobex.android.domain.repository.brands.BrandRepository;
import in.zennobex.android.domain.response.base.BaseResponse;

import io.reactivex.Single;

public final class BrandsRepositoryImpl implements BrandRepository {
    private final BrandsDataStores brandsDataStoreFactory;

    public BrandsRepositoryImpl(BrandsDataStores brandsDataStoreFactory) {
        this.brandsDataStoreFactory = brandsDataStoreFactory;
    }

    public final Single<BaseResponse> fetchBrand(int id) {
        return this.brandsDataStoreFactory.getBrandsRemoteStore().getBrand(id);
    }

    public final Single fetchCachedBrand(int id) {
        // Unlike the other two methods, this one reads getBrandsRepository and casts it to
        // BrandsRemoteStore, so the factory must return that type; the result is a raw Single.
        return ((BrandsRemoteStore) this.brandsDataStoreFactory.getBrandsRepository()).getBrandsAndCategories(id);
    }

    public final Single<BaseResponse> fetchBrandList(int id) {
        return this.brandsDataStoreFactory.getBrandsRemoteStore().getBrandDetails(id);
    }
}
