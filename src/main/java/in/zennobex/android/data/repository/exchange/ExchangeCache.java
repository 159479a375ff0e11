package in.zennobex.android.data.repository.exchange;

/**
 * Marker type with no members, used as the exchange cache dependency.
 */
public interface ExchangeCache {
}
