package in.zennobex.android.domain.repository.department;

import in.zennobex.android.domain.response.department.DepartmentResponse;

import io.reactivex.Single;

/**
 * Loads a department's categories, from the cache while it is fresh, else from the API.
 */
public interface DepartmentRepository {

    Single<DepartmentResponse> loadDepartments(int departmentId);
}
