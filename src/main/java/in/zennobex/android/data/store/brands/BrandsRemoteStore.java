/*
 * Gives BrandsRepository callers reactive brand calls backed by a BrandsRemote. The constructor
 * rejects null, and every method casts the remote to BrandsRemoteRepository, so any other
 * BrandsRemote implementation fails with ClassCastException on first use. getBrandsAndCategories
 * merges one brands page with the favourite brands into a BrandsCombinedResponse. The two
 * single-brand methods return the remote's BaseResponse Single unchanged.
 */
package in.zennobex.android.data.store.brands;


import in.zennobex.android.domain.response.brands.BrandListResponse;
import in.zennobex.android.domain.response.brands.BrandsCombinedResponse;
import in.zennobex.android.data.repository.brands.BrandsRemote;
import in.zennobex.android.data.repository.brands.BrandsRepository;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.brands.FavBrandsResponse;
import in.zennobex.android.remote.impl.brands.BrandsRemoteRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleZipArray;

import java.util.Objects;

public final class BrandsRemoteStore implements BrandsRepository {
    private final BrandsRemote brandsRemote;

    public BrandsRemoteStore(BrandsRemote brandsRemote) {
        if (brandsRemote == null) {
            throw new IllegalArgumentException("Remote cannot be null.");
        } else {
            this.brandsRemote = brandsRemote;
        }
    }

    // Zips the requested brands page with the favourite brands response
    public final Single getBrandsAndCategories(int onboardingPage) {
        // This Single is raw, so the combiner has to cast its item to BrandListResponse to read
        // the brand list and the total.
        Single source1 = ((BrandsRemoteRepository)this.brandsRemote).getBrands(onboardingPage);
        // The favourites request takes no page argument, so every page is zipped with the same
        // favourites call.
        Single<FavBrandsResponse> source2 = ((BrandsRemoteRepository)this.brandsRemote).getFavoriteBrands2();
        // Source order here fixes the order of arguments the combiner receives. Emits once both
        // sources succeed; an error from either fails the whole Single.
        return Single.zip(source1, source2, (brands, favourites) -> new BrandsCombinedResponse(
                ((FavBrandsResponse) favourites).getFavBrands(), ((BrandListResponse) brands).getBrands(),
                ((BrandListResponse) brands).getTotal()));
    }

    public final Single<BaseResponse> getBrand(int brandId) {
        // Delegates to addFavoriteBrand with the given id and returns its Single unchanged.
        return ((BrandsRemoteRepository)this.brandsRemote).addFavoriteBrand(brandId);
    }

    public final Single<BaseResponse> getBrandDetails(int brandId) {
        // Delegates to removeFavoriteBrand with the given id and returns its Single unchanged.
        return ((BrandsRemoteRepository)this.brandsRemote).removeFavoriteBrand(brandId);
    }


}
