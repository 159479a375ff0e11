/*
 * Use case that fetches the product list for one brand and returns it as a Single. The brand id
 * travels in BrandDetailParams, which has the same shape as BrandIdParams but is a distinct type,
 * so each use case accepts only its own params class.
 */
package in.zennobex.android.domain.usecase.brands;

import in.zennobex.android.data.impl.brands.BrandsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.brands.BrandRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetBrandProductsUseCase extends SingleUseCase {
    private final BrandRepository brandsRepository;

    @Override
    public final Single buildSingle(Object params) {
        // Passing BrandIdParams here throws ClassCastException, even though both types hold only a
        // brand id.
        BrandDetailParams brandParams = (BrandDetailParams) params;
        if (brandParams == null ) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        if (this.brandsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        // Any int brand id, including 0 or a negative number, is forwarded to fetchBrandList
        // unchecked.
        return ((BrandsRepositoryImpl) this.brandsRepository).fetchBrandList(BrandDetailParams.getBrandId(brandParams));
    }

    public GetBrandProductsUseCase(PostExecutionThread postExecutionThread, BrandRepository brandsRepository) {
        super(postExecutionThread);
        this.brandsRepository = brandsRepository;
    }

    public static final class BrandDetailParams {
        private final int brandId;

        public BrandDetailParams(int brandId) {
            this.brandId = brandId;
        }
        public static int getBrandId(BrandDetailParams params) {
            return params.brandId;
        }
    }
}
