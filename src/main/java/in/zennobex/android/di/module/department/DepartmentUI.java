/*
 * Declares an abstract class with no members, only its type name.
 */
package in.zennobex.android.di.module.department;

public abstract class DepartmentUI {
}
