package in.zennobex.android.domain.repository.exchange;

/**
 * Empty marker interface; no operations are declared here.
 */
public interface ExchangeRepository {
}
