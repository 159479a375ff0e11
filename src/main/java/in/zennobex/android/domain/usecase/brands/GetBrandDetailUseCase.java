/*
 * Use case that turns a brand id into a Single by asking the brand repository to fetch that brand.
 * Callers wrap the id in BrandIdParams and pass it to buildSingle, and the post-execution thread
 * goes to SingleUseCase.
 */
package in.zennobex.android.domain.usecase.brands;

import in.zennobex.android.data.impl.brands.BrandsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.brands.BrandRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetBrandDetailUseCase extends SingleUseCase {
    private final BrandRepository brandsRepository;

    @Override
    public final Single buildSingle(Object params) {
        // The cast runs first, so params of any other type throw ClassCastException before the
        // null check. Null itself casts without error and is rejected below.
        BrandIdParams brandParams = (BrandIdParams) params;
        if (brandParams == null ) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        if (this.brandsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        }
        // Requires the repository to be a BrandsRepositoryImpl, since fetchBrand is called on that
        // class.
        return ((BrandsRepositoryImpl) this.brandsRepository).fetchBrand(BrandIdParams.getBrandId(brandParams));
    }

    public GetBrandDetailUseCase(PostExecutionThread postExecutionThread, BrandRepository brandsRepository) {
        super(postExecutionThread);
        this.brandsRepository = brandsRepository;
    }

    public static final class BrandIdParams {
        private final int brandId;

        public BrandIdParams(int brandId) {
            this.brandId = brandId;
        }
        public static int getBrandId(BrandIdParams params) {
            return params.brandId;
        }
    }
}
