package in.zennobex.android.remote.impl.brands;

import in.zennobex.android.data.repository.brands.BrandsRemote;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.brands.FavBrandsResponse;
import in.zennobex.android.remote.service.ZennobexApiServiceFactory;

import io.reactivex.Single;

public final class BrandsRemoteRepository implements BrandsRemote {

    private final ZennobexApiServiceFactory zennobexApiServiceFactory;

    public BrandsRemoteRepository(ZennobexApiServiceFactory zennobexApiServiceFactory) {
        this.zennobexApiServiceFactory = zennobexApiServiceFactory;
    }

    public final Single<BaseResponse> addFavoriteBrand(final int brandId) {
        return this.zennobexApiServiceFactory.getBrandsService().favoriteBrand(brandId);
    }

    public final Single<BaseResponse> removeFavoriteBrand(final int brandId) {
        return this.zennobexApiServiceFactory.getBrandsService().deleteFavoriteBrand(brandId);
    }

    /**
     * Returns the service call as is; no caching or mapping happens in this layer.
     */
    public final Single<FavBrandsResponse> getFavoriteBrands2() {
        return this.zennobexApiServiceFactory.getBrandsService().getFavoriteBrands();
    }

    /**
     * The page size is fixed at 20 and offset is sent as pageNo, the page number from 1, so callers
     * step it by one per page. The return type is raw, with no element type.
     */
    public final Single getBrands(final int offset) {
        return this.zennobexApiServiceFactory.getBrandsService().getAllBrands(offset, 20);
    }
}
