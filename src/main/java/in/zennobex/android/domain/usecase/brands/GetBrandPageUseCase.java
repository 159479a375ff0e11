/*
 * Use case that loads one page of brands through the repository's cached-brand lookup and returns
 * a Single. The page number comes in PageNoParams and is checked before the repository is touched.
 */
package in.zennobex.android.domain.usecase.brands;

import in.zennobex.android.data.impl.brands.BrandsRepositoryImpl;
import in.zennobex.android.domain.executor.PostExecutionThread;
import in.zennobex.android.domain.repository.brands.BrandRepository;
import in.zennobex.android.domain.usecase.SingleUseCase;

import io.reactivex.Single;

public final class GetBrandPageUseCase extends SingleUseCase {
    private final BrandRepository brandsRepository;

    @Override
    public final Single buildSingle(Object params) {
        // A null params casts without error and is rejected by the next check.
        PageNoParams pageNo = (PageNoParams) params;
        if (pageNo == null ) {
            throw new IllegalArgumentException("Params cannot be null or empty.");
        }
        // Only 0 is rejected here. Negative page numbers pass and reach the repository unchanged,
        // so PageNoParams(-1) leads to fetchCachedBrand(-1).
        if (PageNoParams.getPageNo(pageNo) == 0) {
            throw new IllegalArgumentException("Page number cannot be 0.");
        }
        if (this.brandsRepository == null) {
            throw new IllegalArgumentException("Repository cannot be null.");
        } else {
            // Requires a BrandsRepositoryImpl instance, because fetchCachedBrand is called on that
            // class.
            return ((BrandsRepositoryImpl) this.brandsRepository).fetchCachedBrand(PageNoParams.getPageNo(pageNo));
        }
    }

    public GetBrandPageUseCase(PostExecutionThread postExecutionThread, BrandRepository brandsRepository) {
        super(postExecutionThread);
        this.brandsRepository = brandsRepository;
    }

    public static final class PageNoParams {
        private final int pageNo;

        public PageNoParams(int pageNo) {
            this.pageNo = pageNo;
        }

        public static int getPageNo(PageNoParams params) {
            return params.pageNo;
        }
    }
}
