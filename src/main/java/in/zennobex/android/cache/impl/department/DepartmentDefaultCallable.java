package in.zennobex.android.cache.impl.department;

import io.reactivex.t;

import java.util.concurrent.Callable;

/**
 * Department default callable.
 */

public final class DepartmentDefaultCallable implements Callable<t<Boolean>> {
    @Override
    public final t<Boolean> call() {
        // Always emits false, whatever the stored department state is.
        return t.c(Boolean.FALSE);
    }
}
