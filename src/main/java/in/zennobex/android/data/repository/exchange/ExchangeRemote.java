package in.zennobex.android.data.repository.exchange;

/**
 * Marker type with no members, used as the exchange remote dependency.
 */
public interface ExchangeRemote {
}
