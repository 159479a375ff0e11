package in.zennobex.android.cache.impl.exchange;

import java.util.concurrent.Callable;

/**
 * Exchange callable.
 */

public final class ExchangeCallable implements Callable {
    // region Properties

    // 0 runs the order item lookup, any other value the exchange data lookup
    public final int type;
    public final ExchangeCache cache;
    public final String key;

    // endregion

    // region Constructor

    public ExchangeCallable(ExchangeCache cache, String key, int type) {
        this.type = type;
        this.cache = cache;
        this.key = key;
    }

    // endregion

    @Override
    public final Object call() {
        // Any type other than 0 falls through to the exchange data lookup, so unknown values never
        // fail here.
        switch (type) {
            case 0:
                return ExchangeCache.getOrderItem(cache, key);
            default:
                return ExchangeCache.getExchangeData(cache, key);
        }
    }
}
