package in.zennobex.android.data.repository.department;

import in.zennobex.android.domain.response.department.DepartmentResponse;

import io.reactivex.Single;

/**
 * The department API as the remote data store reads it.
 */
public interface DepartmentRepository {

    Single<DepartmentResponse> fetchDepartmentCategories(String name);
}
