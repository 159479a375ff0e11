/*
 * Pairs a brands cache store with a brands remote store. Both getters return the same remote store
 * object, one of them typed as BrandsRepository; that cast cannot fail because BrandsRemoteStore
 * implements the interface.
 */
package in.zennobex.android.data.store.brands;

import in.zennobex.android.data.repository.brands.BrandsRepository;

public final class BrandsDataStores {

    private final BrandsCacheStore brandsCacheDataStore;
    private final BrandsRemoteStore brandsRemoteDataStore;

    public final BrandsRepository getBrandsRepository() {
        return (BrandsRepository)this.brandsRemoteDataStore;
    }

    public final BrandsRemoteStore getBrandsRemoteStore() {
        return this.brandsRemoteDataStore;
    }

    public BrandsDataStores(BrandsCacheStore brandsCacheDataStore, BrandsRemoteStore brandsRemoteDataStore) {
        super();
        this.brandsCacheDataStore = brandsCacheDataStore;
        this.brandsRemoteDataStore = brandsRemoteDataStore;
    }
}
