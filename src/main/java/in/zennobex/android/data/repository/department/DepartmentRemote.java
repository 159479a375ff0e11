/*
 * Declares one call that returns a Single DepartmentResponse for a non-null abTest string.
 */
package in.zennobex.android.data.repository.department;

import in.zennobex.android.domain.response.department.DepartmentResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface DepartmentRemote {
    @NotNull
    Single<DepartmentResponse> fetchDepartment(@NotNull String abTest);
}
