/*
 * A Callable that always produces a Single emitting false.
 */
package in.zennobex.android.cache.impl.department;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Department default callable.
 */

public final class DepartmentDefaultCallable implements Callable<Single<Boolean>> {
    @Override
    public final Single<Boolean> call() {
        return Single.just(Boolean.FALSE);
    }
}
