/*
 * Holds the event and the caller's observer. On every change it hands both, with the value, to
 * SingleLiveEvent.dispatchPendingValue, which decides whether the caller's observer runs.
 */
package in.zennobex.android.core.util;

import androidx.lifecycle.Observer;

/**
 * Observer that SingleLiveEvent registers in place of the caller's: each value reaches the
 * caller's observer only while the event still has it pending.
 */
public final class PendingObserver<T> implements Observer<T> {
    private final SingleLiveEvent<T> event;
    private final Observer<? super T> observer;

    public PendingObserver(SingleLiveEvent<T> event, Observer<? super T> observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        SingleLiveEvent.dispatchPendingValue(event, observer, value);
    }
}
