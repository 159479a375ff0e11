/*
 * Builds a new AgeSectionAdapter on every get call, with no dependencies.
 */
package in.zennobex.android.ui.department;

import dagger.internal.Factory;

public final class AgeSectionAdapter_Factory implements Factory<AgeSectionAdapter> {
    @Override
    public AgeSectionAdapter get() {
        return new AgeSectionAdapter();
    }
}
