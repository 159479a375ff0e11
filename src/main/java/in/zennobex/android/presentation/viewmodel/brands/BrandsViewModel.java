/*
 * Keeps the three brand use cases handed to its constructor alongside two LiveData holders, and
 * disposes those use cases when the view model is cleared.
 */
package in.zennobex.android.presentation.viewmodel.brands;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.brands.BrandsCombinedResponse;
import in.zennobex.android.domain.usecase.brands.GetBrandDetailUseCase;
import in.zennobex.android.domain.usecase.brands.GetBrandPageUseCase;
import in.zennobex.android.domain.usecase.brands.GetBrandProductsUseCase;
import in.zennobex.android.presentation.state.Resource;

public final class BrandsViewModel extends ViewModel {
    private final MutableLiveData<Resource<BrandsCombinedResponse>> brandsLiveData = new MutableLiveData<>();
    
    private final GetBrandPageUseCase getBrands;
    
    private final MutableLiveData<Resource<BaseResponse>> addRemoveLiveData = new MutableLiveData<>();
    
    private final GetBrandDetailUseCase addFavBrand;
    private final GetBrandProductsUseCase removeFavBrand;
    
    public BrandsViewModel(GetBrandPageUseCase getBrands, GetBrandDetailUseCase addFavBrand, GetBrandProductsUseCase removeFavBrand) {
        this.getBrands = getBrands;
        this.addFavBrand = addFavBrand;
        this.removeFavBrand = removeFavBrand;
    }
    
    @Override
    public void onCleared() {
        // The framework calls onCleared once the owning screen is finished for good; each of the
        // three use cases is disposed before the base class finishes clearing.
        getBrands.dispose();
        addFavBrand.dispose();
        removeFavBrand.dispose();
        super.onCleared();
    }
}
