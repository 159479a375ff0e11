/*
 * Dagger factory that builds a new DepartmentPageAdapter on every get call.
 */
package in.zennobex.android.adapter;

import dagger.internal.Factory;

public final class DepartmentPageAdapter_Factory implements Factory<DepartmentPageAdapter> {
    @Override
    public DepartmentPageAdapter get() {
        return new DepartmentPageAdapter();
    }
}
