package in.zennobex.android.data.repository.department;

/**
 * Marker type with no members, used as the department cache dependency.
 */
public interface DepartmentCache {
}
