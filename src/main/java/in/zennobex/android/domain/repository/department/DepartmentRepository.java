package in.zennobex.android.domain.repository.department;

/**
 * Empty marker interface; callers depend on the concrete implementation for any operation.
 */
public interface DepartmentRepository {
}
