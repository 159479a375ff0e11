package in.zennobex.android.data.repository.department;

import in.zennobex.android.domain.response.department.DepartmentResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The department categories cached by name, as the cache data store and the repository read them.
 */
public interface DepartmentCache {

    Completable saveDepartmentCategory(String name, DepartmentResponse departmentCategoryResponse);

    Single<Boolean> isCacheExpired(String name);

    Single<DepartmentResponse> loadDepartmentCategory(String name);

    Completable clearDepartmentCategory(String name);
}
