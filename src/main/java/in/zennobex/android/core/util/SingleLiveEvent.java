package in.zennobex.android.core.util;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData that hands each value set on it to an observer only once,
 * even when the observer becomes active again later.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Every observer is wrapped in a PendingObserver built with this event.
        super.observe(owner, new PendingObserver<>(this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag is set before super.setValue so that it is already up when observers are notified.
        mPending.set(true);
        super.setValue(value);
    }

    public static void dispatchPendingValue(SingleLiveEvent self, Observer observer, Object value) {
        // Only the first call after setValue delivers; later calls find the flag cleared until the next
        // setValue.
        if (self.mPending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
