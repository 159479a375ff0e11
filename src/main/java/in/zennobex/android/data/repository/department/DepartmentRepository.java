package in.zennobex.android.data.repository.department;

/**
 * Marker type with no members, used to type department repository dependencies.
 */
public interface DepartmentRepository {
}
