/*
 * Loads department categories for a division and publishes each stage as a Resource on one
 * LiveData. A fetch posts LOADING, then hands a new inner observer to the use case. That observer
 * posts SUCCESS or ERROR. Clearing the ViewModel disposes the use case.
 */
package `in`.zennobex.android.presentation.viewmodel.department

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import `in`.zennobex.android.domain.usecase.department.GetDepartmentUseCase
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource
import io.reactivex.observers.DisposableSingleObserver

class DepartmentViewModel(private val getDepartmentCategories: GetDepartmentUseCase) : ViewModel() {

    val departmentCategoryLiveData = MutableLiveData<Resource<DepartmentResponse>>()

    fun fetchDepartmentCategories(divisonId: Int) {
        // postValue can be called off the main thread, but values posted in quick succession may
        // reach observers only as the latest one.
        departmentCategoryLiveData.postValue(Resource(LoadState.LOADING, null, null, null))
        getDepartmentCategories.execute(DepartmentCategorySubscriber(), GetDepartmentUseCase.Params(divisonId))
    }


    inner class DepartmentCategorySubscriber : DisposableSingleObserver<Any>(){
        override fun onError(e: Throwable) {
            departmentCategoryLiveData.postValue(Resource(LoadState.ERROR, null, e.message,null))

        }

        override fun onSuccess(data: Any) {
            val departmentResponse = data as DepartmentResponse
            // A response counts as success only when action equals "success", ignoring case.
            // Otherwise its message becomes the error text and data stays null.
            if (departmentResponse.action.equals("success", true)){
                departmentCategoryLiveData.postValue(Resource(LoadState.SUCCESS, departmentResponse, null,null))
            }
            else{
                departmentCategoryLiveData.postValue(Resource(LoadState.ERROR, null, departmentResponse.message,null))
            }
        }

    }

    override fun onCleared() {
        getDepartmentCategories.dispose()
    }
}
